/*
 * Room DAO for work_time rows keyed by an integer target_date. It reads the rows for one date or
 * for an inclusive date range, and writes or deletes rows by id.
 */
package app.worktime.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import java.util.List;

@Dao
public interface WorkTimeDao {

    @Query("SELECT * FROM work_time where target_date = :targetDate")
    public List<WorkTime> findByDate(int targetDate);

    @Query("SELECT * FROM work_time where target_date >= :startDate AND target_date <= :endDate")
    public List<WorkTime> findByDateRange(int startDate, int endDate);

    /**
     * OnConflictStrategy.REPLACE makes an insert whose key already exists delete the old row and
     * store the new one, whereas the other DAOs here abort on a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(WorkTime... workTimes);

    @Update
    public void update(WorkTime... workTimes);

    @Query("DELETE FROM work_time where id = :id")
    public void delete(int id);
}
