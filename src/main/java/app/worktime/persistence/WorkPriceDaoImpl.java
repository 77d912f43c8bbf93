/*
 * Implements WorkPriceDao on a RoomDatabase. The constructor prepares an insert adapter, an update
 * adapter and a reusable DELETE statement. The two reads map rows through one shared cursor
 * converter, and the three writes each run inside a transaction that commits only when no
 * exception occurs. Every cursor and pooled statement is released in a finally block.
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

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkPriceDaoImpl implements WorkPriceDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfWorkPrice;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkPrice;

    private final SharedSQLiteStatement __preparedStmOfDelete;

    public WorkPriceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkPrice = new EntityInsertionAdapter<WorkPrice>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) inserts an id of 0 as NULL, so SQLite assigns the key, while a
                // non-zero id is stored as given. OR ABORT makes a duplicate id throw.
                return "INSERT OR ABORT INTO `work_price`(`id`,`name`,`price`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkPrice value) {
                stmt.bindLong(1, value.getId());
                // A null name becomes SQL NULL because bindString does not accept null.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // getValue is stored in the column named price, and the converter reads price back
                // into setValue, so the field and column names differ.
                stmt.bindDouble(3, value.getValue());
            }
        };
        this.__updateAdapterOfWorkPrice = new EntityDeletionOrUpdateAdapter<WorkPrice>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and as the WHERE key, so an update keeps
                // the row's key and touches nothing when no row has that id.
                return "UPDATE OR ABORT `work_price` SET `id` = ?,`name` = ?,`price` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkPrice value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindDouble(3, value.getValue());
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM work_price where id = ?";
            }
        };
    }

    private WorkPrice __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanWorkPrice(
            Cursor cursor) {
        // Index -1 marks a column missing from the result set; the matching field then keeps its
        // default.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfValue = cursor.getColumnIndex("price");
        final WorkPrice _entity = new WorkPrice();
        if (_cursorIndexOfId != -1) {
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _entity.setId(_tmpId);
        }
        if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            _entity.setName(_tmpName);
        }
        if (_cursorIndexOfValue != -1) {
            final float _tmpValue;
            _tmpValue = cursor.getFloat(_cursorIndexOfValue);
            _entity.setValue(_tmpValue);
        }
        return _entity;
    }

    @Override
    public WorkPrice findById(int id) {
        final String _sql = "SELECT * FROM work_price where id = ?";
        // There is one placeholder; the pooled query is returned through release in the finally
        // block, even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final WorkPrice _result;
            // Only the first row is converted; when no row has the id, the result is null.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanWorkPrice(_cursor);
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
    public List<WorkPrice> findAll() {
        final String _sql = "SELECT * FROM work_price";
        // There are no placeholders, and the query has no ORDER BY, so the list holds every row in
        // the order SQLite yields them, or is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<WorkPrice> _result = new ArrayList<WorkPrice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkPrice _item;
                _item = __entityCursorConverter_comTaotaoRecordworktimeCorePersistenceDbBeanWorkPrice(_cursor);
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
        // The compiled DELETE is shared and handed back in the finally block. An id with no row
        // deletes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmOfDelete.release(_stmt);
        }
    }

    @Override
    public void insert(WorkPrice... workPrices) {
        __db.beginTransaction();
        try {
            // All prices in the varargs share one transaction. A conflict on the third of five
            // throws before setTransactionSuccessful, so the first two are rolled back too.
            __insertionAdapterOfWorkPrice.insert(workPrices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(WorkPrice... workPrices) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity and ignores the count of changed
            // rows.
            __updateAdapterOfWorkPrice.handleMultiple(workPrices);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
