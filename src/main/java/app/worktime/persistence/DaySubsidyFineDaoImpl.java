/*
 * Implements DaySubsidyFineDao on a RoomDatabase. The constructor prepares an insert adapter, an
 * update adapter and a reusable DELETE statement. Read methods bind their arguments into pooled
 * RoomSQLiteQuery objects and turn each row into an entity with one shared cursor converter. Write
 * methods run inside a database transaction, so a batch either commits whole or rolls back, and
 * every cursor and pooled statement is released in a finally block.
 */
package app.worktime.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaySubsidyFineDaoImpl implements DaySubsidyFineDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDaySubsidyFine;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDaySubsidyFine;

    private final SharedSQLiteStatement __preparedStmOfDelete;

    public DaySubsidyFineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDaySubsidyFine = new EntityInsertionAdapter<DaySubsidyFine>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity that still has id 0
                // lets SQLite assign the key, while any non-zero id is inserted as given. OR ABORT
                // makes a duplicate key throw instead of replacing the row.
                return "INSERT OR ABORT INTO `day_subsidy_fine`(`id`,`value`,`target_date`,`type`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaySubsidyFine value) {
                stmt.bindLong(1, value.getId());
                // The value is bound as a double but read back with getFloat in the converter, so
                // it round-trips at float precision.
                stmt.bindDouble(2, value.getValue());
                stmt.bindLong(3, value.getTargetDate());
                stmt.bindLong(4, value.getType());
            }
        };
        this.__updateAdapterOfDaySubsidyFine = new EntityDeletionOrUpdateAdapter<DaySubsidyFine>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: position 1 rewrites id to the same value and position 5
                // selects the row. An update therefore never moves a row to another key, and an
                // entity whose id matches no row changes nothing.
                return "UPDATE OR ABORT `day_subsidy_fine` SET `id` = ?,`value` = ?,`target_date` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaySubsidyFine value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getValue());
                stmt.bindLong(3, value.getTargetDate());
                stmt.bindLong(4, value.getType());
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM day_subsidy_fine where id = ?";
            }
        };
    }

    private DaySubsidyFine __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanDaySubsidyFine(
            Cursor cursor) {
        // getColumnIndex returns -1 for a column absent from the result set; such fields are
        // skipped and keep the value a new DaySubsidyFine starts with.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfValue = cursor.getColumnIndex("value");
        final int _cursorIndexOfTargetDate = cursor.getColumnIndex("target_date");
        final int _cursorIndexOfType = cursor.getColumnIndex("type");
        final DaySubsidyFine _entity = new DaySubsidyFine();
        if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfValue != -1) {
            final float _tmpValue;
            _tmpValue = cursor.getFloat(_cursorIndexOfValue);
            _entity.setValue(_tmpValue);
        }
        if (_cursorIndexOfTargetDate != -1) {
            final int _tmpTargetDate;
            _tmpTargetDate = cursor.getInt(_cursorIndexOfTargetDate);
            _entity.setTargetDate(_tmpTargetDate);
        }
        if (_cursorIndexOfType != -1) {
            final int _tmpType;
            _tmpType = cursor.getInt(_cursorIndexOfType);
            _entity.setType(_tmpType);
        }
        return _entity;
    }

    @Override
    public DaySubsidyFine findByDateAndType(int targetDate, int type) {
        final String _sql = "SELECT * FROM day_subsidy_fine where target_date =? and type = ?";
        // The second argument is the number of placeholders. The query may come from a pool, and
        // release in the finally block returns it there.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final DaySubsidyFine _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanDaySubsidyFine(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DaySubsidyFine> findByDateRangeAndType(int startDate, int endDate, int type) {
        final String _sql = "SELECT * FROM day_subsidy_fine where target_date >= ? AND target_date <= ? AND type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // The list is sized by getCount so it never has to grow; with no matching rows the
            // result is an empty list, never null.
            final List<DaySubsidyFine> _result = new ArrayList<DaySubsidyFine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DaySubsidyFine _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanDaySubsidyFine(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(int id) {
        // The compiled DELETE is shared across calls, and release in the finally block returns it
        // even if execution throws. Deleting an id that does not exist affects zero rows and
        // raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If this call is never reached, endTransaction rolls back, which is what happens when
            // executeUpdateDelete throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmOfDelete.release(_stmt);
        }
    }

    @Override
    public void insert(DaySubsidyFine... fines) {
        __db.beginTransaction();
        try {
            // All entities in the varargs go into one transaction. If the third of five aborts on
            // a key conflict, the exception skips setTransactionSuccessful, and the first two
            // inserts are rolled back as well.
            __insertionAdapterOfDaySubsidyFine.insert(fines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DaySubsidyFine... fines) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity; the count of changed rows it returns
            // is discarded.
            __updateAdapterOfDaySubsidyFine.handleMultiple(fines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
