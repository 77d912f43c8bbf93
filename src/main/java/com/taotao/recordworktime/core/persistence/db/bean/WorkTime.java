/*
 * Room entity for work_time: one recorded work entry with a rank, a duration, a note, the day it
 * belongs to as an eight-digit int and a creation timestamp. Each entry is linked by work_price_id
 * to a row in work_price. The foreign key makes the database reject an entry whose work_price_id
 * has no matching price, and the index on that column serves lookups by price. toDateInt turns a
 * Calendar into the same int form kept in target_date.
 */
package com.taotao.recordworktime.core.persistence.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Entity(tableName = "work_time",
        foreignKeys = {
        @ForeignKey(entity = WorkPrice.class,
                parentColumns = "id",
                childColumns = "work_price_id")},
        indices = {@Index("work_price_id")})
public class WorkTime implements Parcelable {
    // The pattern yyyyMMdd gives a four-digit year, two-digit month and two-digit day, so the
    // resulting ints sort in calendar order.
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int rank;
    private int duration;
    @ColumnInfo(name = "work_price_id")
    private int workPriceId;
    private String mark;
    @ColumnInfo(name = "target_date")
    private int targetDate;
    @ColumnInfo(name = "create_date")
    private Date createDate;

    // Formats the calendar's time as yyyyMMdd and parses the eight digits as an int. For example,
    // the fifth day of the third month of year Y gives Y*10000 + 305. A null calendar gives -1,
    // which no real day produces.
    public static int toDateInt(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        return Integer.parseInt(DATE_FORMAT.format(calendar.getTime()));
    }

    public WorkTime() {
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public int getRank() {
        return rank;
    }

    public int getTargetDate() {
        return targetDate;
    }

    public int getWorkPriceId() {
        return workPriceId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTargetDate(int targetDate) {
        this.targetDate = targetDate;
    }

    public void setWorkPriceId(int workPriceId) {
        this.workPriceId = workPriceId;
    }

    @Override
    public String toString() {
        return "WorkTime{" + "id=" + id + ", rank=" + rank + ", duration=" + duration + ", work_price_id=" + workPriceId
                + ", mark='" + mark + '\'' + ", target_date=" + targetDate + ", create_date=" + createDate + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Carries id, rank, duration, workPriceId and mark, in this order; the Parcel constructor
        // reads the same five fields in the same order.
        dest.writeInt(this.id);
        dest.writeInt(this.rank);
        dest.writeInt(this.duration);
        dest.writeInt(this.workPriceId);
        dest.writeString(this.mark);
    }


    protected WorkTime(Parcel in) {
        this.id = in.readInt();
        this.rank = in.readInt();
        this.duration = in.readInt();
        this.workPriceId = in.readInt();
        this.mark = in.readString();
    }

    public static final Parcelable.Creator<WorkTime> CREATOR = new Parcelable.Creator<WorkTime>() {
        @Override
        public WorkTime createFromParcel(Parcel source) {
            return new WorkTime(source);
        }

        @Override
        public WorkTime[] newArray(int size) {
            return new WorkTime[size];
        }
    };
}
