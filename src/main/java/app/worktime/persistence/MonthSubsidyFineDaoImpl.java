/*
 * Implements MonthSubsidyFineDao on a RoomDatabase. The constructor prepares an insert adapter, an
 * update adapter and a reusable DELETE statement. Each of the four list queries binds the month
 * into a pooled RoomSQLiteQuery and maps every row through one shared cursor converter. Inserts,
 * updates and deletes run inside a transaction that rolls back on any exception, and every cursor
 * and pooled statement is released in a finally block.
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

import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthSubsidyFineDaoImpl implements MonthSubsidyFineDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfMonthSubsidyFine;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMonthSubsidyFine;

    private final SharedSQLiteStatement __preparedStmOfDelete;

    public MonthSubsidyFineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is compiled once per DAO instance and reused by every insert call.
        this.__insertionAdapterOfMonthSubsidyFine = new EntityInsertionAdapter<MonthSubsidyFine>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the key for a new
                // entity, while a non-zero id is kept. OR ABORT makes a duplicate id throw instead
                // of overwriting the row.
                return "INSERT OR ABORT INTO `month_subsidy_fine`(`id`,`targetMonth`,`name`,`value`,`type`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MonthSubsidyFine value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTargetMonth());
                // A null name is stored as SQL NULL because bindString does not accept null; the
                // converter reads it back as null through getString.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getValue());
                stmt.bindLong(5, value.getType());
                // getSelected is stored in the isSelected column. The selected queries match only
                // the value 1, so any other number counts as not selected.
                stmt.bindLong(6, value.getSelected());
            }
        };
        this.__updateAdapterOfMonthSubsidyFine = new EntityDeletionOrUpdateAdapter<MonthSubsidyFine>(__db) {
            @Override
            public String createQuery() {
                // The id appears both in SET and in WHERE. Position 1 writes back the same id, and
                // position 7 picks the row, so an update can change every other column but never
                // the key.
                return "UPDATE OR ABORT `month_subsidy_fine` SET `id` = ?,`targetMonth` = ?,`name` = ?,`value` = ?,`type` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MonthSubsidyFine value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTargetMonth());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getValue());
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getSelected());
                // This WHERE key must stay equal to position 1; otherwise the row matched by this
                // id would be given a different id.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM month_subsidy_fine where id = ?";
            }
        };
    }

    private MonthSubsidyFine __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanMonthSubsidyFine(
            Cursor cursor) {
        // A column missing from the cursor gives index -1, and its field then keeps the default of
        // a new MonthSubsidyFine.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfTargetMonth = cursor.getColumnIndex("targetMonth");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfValue = cursor.getColumnIndex("value");
        final int _cursorIndexOfType = cursor.getColumnIndex("type");
        final int _cursorIndexOfSelected = cursor.getColumnIndex("isSelected");
        final MonthSubsidyFine _entity = new MonthSubsidyFine();
        if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfTargetMonth != -1) {
            final int _tmpTargetMonth;
            _tmpTargetMonth = cursor.getInt(_cursorIndexOfTargetMonth);
            _entity.setTargetMonth(_tmpTargetMonth);
        }
        if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            _entity.setName(_tmpName);
        }
        if (_cursorIndexOfValue != -1) {
            final float _tmpValue;
            // The value was bound as a double but is read as a float, so values round-trip at
            // float precision.
            _tmpValue = cursor.getFloat(_cursorIndexOfValue);
            _entity.setValue(_tmpValue);
        }
        if (_cursorIndexOfType != -1) {
            final int _tmpType;
            _tmpType = cursor.getInt(_cursorIndexOfType);
            _entity.setType(_tmpType);
        }
        if (_cursorIndexOfSelected != -1) {
            final int _tmpSelected;
            _tmpSelected = cursor.getInt(_cursorIndexOfSelected);
            _entity.setSelected(_tmpSelected);
        }
        return _entity;
    }

    @Override
    public List<MonthSubsidyFine> findTypeZeroByMonth(int targetMonth) {
        final String _sql = "SELECT * FROM month_subsidy_fine where type = 0 and targetMonth = ?";
        // There is one placeholder for the month. The pooled query goes back to the pool through
        // release in the finally block, even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetMonth);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // With no matching rows the result is an empty list, never null.
            final List<MonthSubsidyFine> _result = new ArrayList<MonthSubsidyFine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MonthSubsidyFine _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanMonthSubsidyFine(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MonthSubsidyFine> findTypeOneByMonth(int targetMonth) {
        // Same steps as findTypeZeroByMonth; only the type literal in the SQL is 1.
        final String _sql = "SELECT * FROM month_subsidy_fine where type = 1 and targetMonth = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetMonth);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<MonthSubsidyFine> _result = new ArrayList<MonthSubsidyFine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MonthSubsidyFine _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanMonthSubsidyFine(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MonthSubsidyFine> findSelectedTypeZeroByMonth(int targetMonth) {
        // ORDER BY id desc puts the row with the largest id first, so the order here is fixed,
        // unlike the unselected queries.
        final String _sql = "SELECT * FROM month_subsidy_fine where isSelected = 1 and type = 0 and targetMonth = ?  ORDER BY id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetMonth);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<MonthSubsidyFine> _result = new ArrayList<MonthSubsidyFine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MonthSubsidyFine _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanMonthSubsidyFine(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MonthSubsidyFine> findSelectedTypeOneByMonth(int targetMonth) {
        final String _sql = "SELECT * FROM month_subsidy_fine where isSelected = 1 and type = 1 and targetMonth = ?  ORDER BY id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetMonth);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<MonthSubsidyFine> _result = new ArrayList<MonthSubsidyFine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MonthSubsidyFine _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanMonthSubsidyFine(_cursor);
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
        // The compiled DELETE is shared across calls and handed back in the finally block. An id
        // with no row deletes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If an exception skips this call, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmOfDelete.release(_stmt);
        }
    }

    @Override
    public void insert(MonthSubsidyFine... fines) {
        __db.beginTransaction();
        try {
            // The whole batch shares one transaction. If the third of five entities aborts on a
            // key conflict, the exception skips setTransactionSuccessful, and the two inserts
            // before it are undone.
            __insertionAdapterOfMonthSubsidyFine.insert(fines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(MonthSubsidyFine... fines) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity; the count of changed rows it returns
            // is discarded.
            __updateAdapterOfMonthSubsidyFine.handleMultiple(fines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
