/*
 * Room DAO for month_subsidy_fine rows keyed by an integer targetMonth, with each query fixing the
 * type column to either 0 or 1; MonthSubsidyFineDaoImpl implements each method.
 */
package app.worktime.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;

import java.util.List;

@Dao
public interface MonthSubsidyFineDao {

    /**
     * Unlike the selected-only queries below, this one has no ORDER BY, so rows come back in
     * whatever order SQLite yields them.
     */
    @Query("SELECT * FROM month_subsidy_fine where type = 0 and targetMonth = :targetMonth")
    public List<MonthSubsidyFine> findTypeZeroByMonth(int targetMonth);

    @Query("SELECT * FROM month_subsidy_fine where type = 1 and targetMonth = :targetMonth")
    public List<MonthSubsidyFine> findTypeOneByMonth(int targetMonth);

    /**
     * Keeps only rows whose isSelected column is 1, with the highest id first; the type 1 variant
     * below differs only in its type literal.
     */
    @Query("SELECT * FROM month_subsidy_fine where isSelected = 1 and type = 0 and targetMonth = :targetMonth  ORDER BY id desc")
    public List<MonthSubsidyFine> findSelectedTypeZeroByMonth(int targetMonth);

    @Query("SELECT * FROM month_subsidy_fine where isSelected = 1 and type = 1 and targetMonth = :targetMonth  ORDER BY id desc")
    public List<MonthSubsidyFine> findSelectedTypeOneByMonth(int targetMonth);

    @Insert
    public void insert(MonthSubsidyFine... fines);

    @Update
    public void update(MonthSubsidyFine... fines);

    @Query("DELETE FROM month_subsidy_fine where id = :id")
    public void delete(int id);
}
