/*
 * Room DAO for the work_price table of named prices. It reads all rows or one row by id and writes
 * rows by id; WorkPriceDaoImpl implements each method.
 */
package app.worktime.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

import java.util.List;

@Dao
public interface WorkPriceDao {

    @Query("SELECT * FROM work_price")
    public List<WorkPrice> findAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM work_price where id = :id")
    public WorkPrice findById(int id);

    @Insert
    public void insert(WorkPrice... workPrices);

    @Update
    public void update(WorkPrice... workPrices);

    @Query("DELETE FROM work_price where id = :id")
    public void delete(int id);
}
