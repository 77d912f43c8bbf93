/*
 * Room DAO for the day_subsidy_fine table, queried by an integer target_date and an integer type;
 * DaySubsidyFineDaoImpl implements each method.
 */
package app.worktime.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;

import java.util.List;

@Dao
public interface DaySubsidyFineDao {

    /**
     * When several rows share the date and type, only the first one the cursor yields is returned;
     * when none match, the result is null.
     */
    @Query("SELECT * FROM day_subsidy_fine where target_date =:targetDate and type = :type")
    public DaySubsidyFine findByDateAndType(int targetDate, int type);

    /**
     * Both bounds are inclusive, so startDate 5 and endDate 5 return the rows for date 5 only.
     */
    @Query("SELECT * FROM day_subsidy_fine where target_date >= :startDate AND target_date <= :endDate AND type = :type")
    public List<DaySubsidyFine> findByDateRangeAndType(int startDate, int endDate, int type);

    @Insert
    public void insert(DaySubsidyFine... fines);

    @Update
    public void update(DaySubsidyFine... fines);

    @Query("DELETE FROM day_subsidy_fine where id = :id")
    public void delete(int id);
}
