/*
 * Declares the Room database over four entity tables at schema version 2 and hands out one shared
 * instance built on first request. getInstance builds it lazily through buildDatabase, which adds
 * a creation callback, allows queries on the main thread and registers the upgrade from version 1
 * to 2. The DAO getters are abstract and are supplied by the implementing subclass.
 */
package com.taotao.recordworktime.core.persistence;

import converter.Converters;

import app.worktime.persistence.DaySubsidyFineDao;
import app.worktime.persistence.MonthSubsidyFineDao;
import app.worktime.persistence.WorkPriceDao;
import app.worktime.persistence.WorkTimeDao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.MonthSubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;

@Database(entities = {WorkPrice.class, WorkTime.class, MonthSubsidyFine.class, DaySubsidyFine.class}, exportSchema = false, version = 2)
@TypeConverters({Converters.class})
public abstract class WorkTimeDatabase extends RoomDatabase {
    // Volatile so that a thread reading this outside the lock in getInstance sees either null or a
    // fully built database, never a partly published reference.
    private volatile static WorkTimeDatabase instance;

    // Double-checked locking: the outer check skips the lock once the database exists, and the
    // inner check stops two threads that both saw null from building two databases. Only the
    // context passed on the first successful call is used; later contexts are ignored.
    public static WorkTimeDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkTimeDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    private static WorkTimeDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, WorkTimeDatabase.class, "work_time")
                //设置数据库创建时的回调方法
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }
                })
                //允许在主线程中查询(默认不能在主线程中)
                .allowMainThreadQueries()
                //数据库升级迁移
                .addMigrations(migration1To2)
                //创建数据库
                .build();
    }


    // Upgrades a version 1 file by adding the day_subsidy_fine table. Its columns, types, NOT NULL
    // flags and primary key must match what validateMigration expects for that table, or opening
    // the upgraded file throws IllegalStateException.
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE day_subsidy_fine (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "value REAL NOT NULL, target_date INTEGER NOT NULL, " +
                    "type INTEGER NOT NULL)");
        }
    };

    public abstract WorkPriceDao workPriceDao();

    public abstract WorkTimeDao workTimeDao();

    public abstract MonthSubsidyFineDao monthSubsidyFineDao();

    public abstract DaySubsidyFineDao daySubsidyFineDao();


}
