/*
 * Stores and reads WorkTime rows through Room. The constructor builds an insert adapter, an update
 * adapter and a shared delete statement once, and each write runs in its own transaction. Reads
 * bind their dates into a pooled RoomSQLiteQuery and pass it to query, which maps every cursor row
 * to a WorkTime. bindColumns serves both insert and update, so both SQL texts must keep the same
 * seven columns in the same order.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.worktime.persistence.WorkTimeDao;

import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

import converter.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Column names and parameter positions follow the work_time table that WorkTimeDatabase_Impl
 * creates; create_date goes through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkTimeDaoImpl implements WorkTimeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfWorkTime;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkTime;

    // One compiled delete statement shared by all calls: delete acquires it and must release it
    // after each use.
    private final SharedSQLiteStatement __preparedStmOfDelete;

    public WorkTimeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkTime = new EntityInsertionAdapter<WorkTime>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved WorkTime is not stored under id
                // 0. A row whose id already exists is replaced rather than raising a conflict.
                return "INSERT OR REPLACE INTO `work_time`(`id`,`rank`,`duration`,`work_price_id`,`mark`,`target_date`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkTime value) {
                bindColumns(stmt, value);
            }
        };
        this.__updateAdapterOfWorkTime = new EntityDeletionOrUpdateAdapter<WorkTime>(__db) {
            @Override
            public String createQuery() {
                // The eighth parameter is the WHERE id. With OR ABORT a constraint failure stops
                // the statement and throws, and an id that matches no row changes nothing.
                return "UPDATE OR ABORT `work_time` SET `id` = ?,`rank` = ?,`duration` = ?,`work_price_id` = ?,`mark` = ?,`target_date` = ?,`create_date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkTime value) {
                bindColumns(stmt, value);
                // The same id fills both SET and WHERE, so update can never move a row to a
                // different id.
                stmt.bindLong(8, value.getId());
            }
        };
        this.__preparedStmOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM work_time where id = ?";
            }
        };
    }

    // Fills positions 1 to 7 in the column order of both queries. A null mark or create date is
    // bound as NULL, and a create date is otherwise bound as its epoch milliseconds.
    private static void bindColumns(SupportSQLiteStatement stmt, WorkTime value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRank());
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getWorkPriceId());
        if (value.getMark() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getMark());
        }
        stmt.bindLong(6, value.getTargetDate());
        final Long _tmp = Converters.dateToTimestamp(value.getCreateDate());
        if (_tmp == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, _tmp);
        }
    }

    // Looks columns up by name; a column the cursor lacks (index -1) leaves that field at
    // WorkTime's default instead of throwing.
    private WorkTime __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanWorkTime(
            Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfRank = cursor.getColumnIndex("rank");
        final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
        final int _cursorIndexOfWorkPriceId = cursor.getColumnIndex("work_price_id");
        final int _cursorIndexOfMark = cursor.getColumnIndex("mark");
        final int _cursorIndexOfTargetDate = cursor.getColumnIndex("target_date");
        final int _cursorIndexOfCreateDate = cursor.getColumnIndex("create_date");
        final WorkTime _entity = new WorkTime();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getInt(_cursorIndexOfId));
        }
        if (_cursorIndexOfRank != -1) {
            _entity.setRank(cursor.getInt(_cursorIndexOfRank));
        }
        if (_cursorIndexOfDuration != -1) {
            _entity.setDuration(cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursorIndexOfWorkPriceId != -1) {
            _entity.setWorkPriceId(cursor.getInt(_cursorIndexOfWorkPriceId));
        }
        if (_cursorIndexOfMark != -1) {
            _entity.setMark(cursor.getString(_cursorIndexOfMark));
        }
        if (_cursorIndexOfTargetDate != -1) {
            _entity.setTargetDate(cursor.getInt(_cursorIndexOfTargetDate));
        }
        if (_cursorIndexOfCreateDate != -1) {
            // NULL is checked first, so it comes back as a null Date rather than whatever getLong
            // would read for NULL.
            final Long _tmp = cursor.isNull(_cursorIndexOfCreateDate) ? null : cursor.getLong(_cursorIndexOfCreateDate);
            final Date _tmpCreateDate = Converters.fromTimestamp(_tmp);
            _entity.setCreateDate(_tmpCreateDate);
        }
        return _entity;
    }

    private List<WorkTime> query(RoomSQLiteQuery _statement) {
        // The finally block closes the cursor and releases the statement to Room's pool even when
        // conversion throws, so callers must not touch the statement afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<WorkTime> _result = new ArrayList<WorkTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanWorkTime(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkTime> findByDate(int targetDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM work_time where target_date = ?", 1);
        _statement.bindLong(1, targetDate);
        return query(_statement);
    }

    @Override
    public List<WorkTime> findByDateRange(int startDate, int endDate) {
        // Both ends are inclusive: start 5 and end 10 return rows dated 5 through 10, while a
        // start above the end returns nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM work_time where target_date >= ? AND target_date <= ?", 2);
        _statement.bindLong(1, startDate);
        _statement.bindLong(2, endDate);
        return query(_statement);
    }

    @Override
    public void insert(WorkTime... workTimes) {
        // All given entities go in one transaction: if one insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkTime.insert(workTimes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(WorkTime... workTimes) {
        __db.beginTransaction();
        try {
            __updateAdapterOfWorkTime.handleMultiple(workTimes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        // Bound before the transaction and released only after endTransaction, whether or not the
        // delete succeeded; an id with no row deletes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmOfDelete.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmOfDelete.release(_stmt);
        }
    }
}
