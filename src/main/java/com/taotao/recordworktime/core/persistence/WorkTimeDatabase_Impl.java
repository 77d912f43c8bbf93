/*
 * Implements the abstract database: it supplies the open helper that creates, opens, migrates and
 * checks the schema, the table change tracker, a full data wipe and lazily built DAO objects.
 * createOpenHelper wraps a RoomOpenHelper delegate for version 2 that creates the four entity
 * tables plus room_master_table, turns on foreign key enforcement on each open and, after a
 * migration, compares every table with its expected layout. The identity hash written into
 * room_master_table is the first string passed to RoomOpenHelper, which compares the two on open.
 * Each DAO getter caches one object per database instance.
 */
package com.taotao.recordworktime.core.persistence;

import app.worktime.persistence.DaySubsidyFineDao;
import app.worktime.persistence.DaySubsidyFineDaoImpl;
import app.worktime.persistence.MonthSubsidyFineDao;
import app.worktime.persistence.MonthSubsidyFineDaoImpl;
import app.worktime.persistence.WorkPriceDao;
import app.worktime.persistence.WorkPriceDaoImpl;
import app.worktime.persistence.WorkTimeDao;
import dao.WorkTimeDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkTimeDatabase_Impl extends WorkTimeDatabase {
    // Cached DAO, volatile so the unlocked null check in its getter sees a fully constructed
    // object; the three fields below follow the same rule.
    private volatile WorkPriceDao workPriceDao;

    private volatile WorkTimeDao workTimeDao;

    private volatile MonthSubsidyFineDao monthSubsidyFineDao;

    private volatile DaySubsidyFineDao daySubsidyFineDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version given to the delegate must equal the one in the @Database annotation, and
        // the first hash after the delegate must equal the value inserted into room_master_table
        // in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // createAllTables runs only when the file is first created; IF NOT EXISTS keeps
                // each statement from failing if a table is already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `work_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `price` REAL NOT NULL)");
                // work_price_id references work_price.id with NO ACTION, so once onOpen enables
                // foreign keys, inserting a work_time row whose work_price_id has no matching
                // price row fails, as does deleting a price row that work_time rows still point
                // to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `work_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rank` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `work_price_id` INTEGER NOT NULL, `mark` TEXT, `target_date` INTEGER NOT NULL, `create_date` INTEGER, FOREIGN KEY(`work_price_id`) REFERENCES `work_price`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Non-unique index on the foreign key column; validateMigration expects it under
                // exactly this name.
                _db.execSQL("CREATE  INDEX `index_work_time_work_price_id` ON `work_time` (`work_price_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `month_subsidy_fine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `targetMonth` INTEGER NOT NULL, `name` TEXT, `value` REAL NOT NULL, `type` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `day_subsidy_fine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` REAL NOT NULL, `target_date` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                // The master table keeps a single row at id 42, and INSERT OR REPLACE overwrites
                // that row instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"51160da2eddeba2602664b4c595a7c23\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables, leaving room_master_table in place.
                _db.execSQL("DROP TABLE IF EXISTS `work_price`");
                _db.execSQL("DROP TABLE IF EXISTS `work_time`");
                _db.execSQL("DROP TABLE IF EXISTS `month_subsidy_fine`");
                _db.execSQL("DROP TABLE IF EXISTS `day_subsidy_fine`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was added to the builder; otherwise each
                // registered callback runs once, in order, when the file is first created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores this connection as mDatabase, then enables foreign key checks, which
                // SQLite applies per connection and keeps off unless asked, so the work_time
                // reference to work_price is enforced after every open.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares this connection for the invalidation tracker before any builder
                // callback runs, so changes they make are also seen.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's full text search sync triggers ahead of the migration steps.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after migrations: for each table it builds the expected columns, foreign keys
            // and indices, reads the real layout with TableInfo.read and throws
            // IllegalStateException at the first table that differs. Column arguments are name,
            // type, not-null flag and primary key position, 1 for id and 0 otherwise. For example,
            // if value in day_subsidy_fine had been created as nullable REAL, its not-null flag
            // would read false against the expected true and the open fails here.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Map capacity equals the number of columns put into it.
                final HashMap<String, TableInfo.Column> _columnsWorkPrice = new HashMap<String, TableInfo.Column>(3);
                _columnsWorkPrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWorkPrice.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsWorkPrice.put("price", new TableInfo.Column("price", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkPrice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkPrice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkPrice = new TableInfo("work_price", _columnsWorkPrice, _foreignKeysWorkPrice, _indicesWorkPrice);
                final TableInfo _existingWorkPrice = TableInfo.read(_db, "work_price");
                if (!_infoWorkPrice.equals(_existingWorkPrice)) {
                    throw new IllegalStateException("Migration didn't properly handle work_price(com.taotao.recordworktime.core.persistence.db.bean.WorkPrice).\n"
                            + " Expected:\n" + _infoWorkPrice + "\n"
                            + " Found:\n" + _existingWorkPrice);
                }
                final HashMap<String, TableInfo.Column> _columnsWorkTime = new HashMap<String, TableInfo.Column>(7);
                _columnsWorkTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWorkTime.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
                _columnsWorkTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsWorkTime.put("work_price_id", new TableInfo.Column("work_price_id", "INTEGER", true, 0));
                _columnsWorkTime.put("mark", new TableInfo.Column("mark", "TEXT", false, 0));
                _columnsWorkTime.put("target_date", new TableInfo.Column("target_date", "INTEGER", true, 0));
                _columnsWorkTime.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTime = new HashSet<TableInfo.ForeignKey>(1);
                // Must mirror the clause in createAllTables: work_price_id to id, NO ACTION on
                // both update and delete.
                _foreignKeysWorkTime.add(new TableInfo.ForeignKey("work_price", "NO ACTION", "NO ACTION", Arrays.asList("work_price_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWorkTime = new HashSet<TableInfo.Index>(1);
                _indicesWorkTime.add(new TableInfo.Index("index_work_time_work_price_id", false, Arrays.asList("work_price_id")));
                final TableInfo _infoWorkTime = new TableInfo("work_time", _columnsWorkTime, _foreignKeysWorkTime, _indicesWorkTime);
                final TableInfo _existingWorkTime = TableInfo.read(_db, "work_time");
                if (!_infoWorkTime.equals(_existingWorkTime)) {
                    throw new IllegalStateException("Migration didn't properly handle work_time(com.taotao.recordworktime.core.persistence.db.bean.WorkTime).\n"
                            + " Expected:\n" + _infoWorkTime + "\n"
                            + " Found:\n" + _existingWorkTime);
                }
                final HashMap<String, TableInfo.Column> _columnsMonthSubsidyFine = new HashMap<String, TableInfo.Column>(6);
                _columnsMonthSubsidyFine.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMonthSubsidyFine.put("targetMonth", new TableInfo.Column("targetMonth", "INTEGER", true, 0));
                _columnsMonthSubsidyFine.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMonthSubsidyFine.put("value", new TableInfo.Column("value", "REAL", true, 0));
                _columnsMonthSubsidyFine.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsMonthSubsidyFine.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMonthSubsidyFine = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMonthSubsidyFine = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMonthSubsidyFine = new TableInfo("month_subsidy_fine", _columnsMonthSubsidyFine, _foreignKeysMonthSubsidyFine, _indicesMonthSubsidyFine);
                final TableInfo _existingMonthSubsidyFine = TableInfo.read(_db, "month_subsidy_fine");
                if (!_infoMonthSubsidyFine.equals(_existingMonthSubsidyFine)) {
                    throw new IllegalStateException("Migration didn't properly handle month_subsidy_fine(com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine).\n"
                            + " Expected:\n" + _infoMonthSubsidyFine + "\n"
                            + " Found:\n" + _existingMonthSubsidyFine);
                }
                // This is the table migration1To2 creates, so an upgrade from version 1 whose SQL
                // drifts from this layout is caught here.
                final HashMap<String, TableInfo.Column> _columnsDaySubsidyFine = new HashMap<String, TableInfo.Column>(4);
                _columnsDaySubsidyFine.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDaySubsidyFine.put("value", new TableInfo.Column("value", "REAL", true, 0));
                _columnsDaySubsidyFine.put("target_date", new TableInfo.Column("target_date", "INTEGER", true, 0));
                _columnsDaySubsidyFine.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDaySubsidyFine = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDaySubsidyFine = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDaySubsidyFine = new TableInfo("day_subsidy_fine", _columnsDaySubsidyFine, _foreignKeysDaySubsidyFine, _indicesDaySubsidyFine);
                final TableInfo _existingDaySubsidyFine = TableInfo.read(_db, "day_subsidy_fine");
                if (!_infoDaySubsidyFine.equals(_existingDaySubsidyFine)) {
                    throw new IllegalStateException("Migration didn't properly handle day_subsidy_fine(com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine).\n"
                            + " Expected:\n" + _infoDaySubsidyFine + "\n"
                            + " Found:\n" + _existingDaySubsidyFine);
                }
            }
        }, "51160da2eddeba2602664b4c595a7c23", "9c2c9b4f08a28a4ba4ce8fb3956c1623");
        // The helper is named after configuration.name, which is "work_time" as set in
        // buildDatabase, and is driven by the Room callback built above; the factory taken from
        // the configuration creates the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has full text search shadow tables and no
        // views are declared; the tracker watches the four entity tables named after them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "work_price","work_time","month_subsidy_fine","day_subsidy_fine");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks until commit so the deletes inside the transaction are not
            // checked one statement at a time; because both work_time and work_price end up empty,
            // the check at commit passes.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `work_time`");
            _db.execSQL("DELETE FROM `work_price`");
            _db.execSQL("DELETE FROM `month_subsidy_fine`");
            _db.execSQL("DELETE FROM `day_subsidy_fine`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction has ended: a full WAL checkpoint, then VACUUM
            // to shrink the file, which is skipped while an enclosing transaction is still open
            // because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WorkPriceDao workPriceDao() {
        // Lazy creation with double-checked locking: the unlocked read returns the cached DAO,
        // otherwise the lock on this database is taken and the field re-checked, so concurrent
        // first callers share one WorkPriceDaoImpl. The three getters below follow the same
        // pattern.
        if (workPriceDao != null) {
            return workPriceDao;
        } else {
            synchronized(this) {
                if(workPriceDao == null) {
                    workPriceDao = new WorkPriceDaoImpl(this);
                }
                return workPriceDao;
            }
        }
    }

    @Override
    public WorkTimeDao workTimeDao() {
        if (workTimeDao != null) {
            return workTimeDao;
        } else {
            synchronized(this) {
                if(workTimeDao == null) {
                    workTimeDao = new WorkTimeDaoImpl(this);
                }
                return workTimeDao;
            }
        }
    }

    @Override
    public MonthSubsidyFineDao monthSubsidyFineDao() {
        if (monthSubsidyFineDao != null) {
            return monthSubsidyFineDao;
        } else {
            synchronized(this) {
                if(monthSubsidyFineDao == null) {
                    monthSubsidyFineDao = new MonthSubsidyFineDaoImpl(this);
                }
                return monthSubsidyFineDao;
            }
        }
    }

    @Override
    public DaySubsidyFineDao daySubsidyFineDao() {
        if (daySubsidyFineDao != null) {
            return daySubsidyFineDao;
        } else {
            // All four getters lock on this same database object, so building one DAO briefly
            // blocks the first call to any other.
            synchronized(this) {
                if(daySubsidyFineDao == null) {
                    daySubsidyFineDao = new DaySubsidyFineDaoImpl(this);
                }
                return daySubsidyFineDao;
            }
        }
    }
}
