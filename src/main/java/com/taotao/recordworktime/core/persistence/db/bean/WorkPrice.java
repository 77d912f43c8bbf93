package com.taotao.recordworktime.core.persistence.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "work_price")
public class WorkPrice implements Parcelable {
    /**
     * Stays 0 for a price built by the two-argument constructor until Room inserts it; WorkTime
     * rows point at this id through work_price_id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    // 单纯的字符串
    private String name;
    // 数字
    @ColumnInfo(name = "price")
    private float value;
    public WorkPrice(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public WorkPrice() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, name, value; the Parcel constructor reads them back in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeFloat(this.value);
    }


    protected WorkPrice(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.value = in.readFloat();
    }

    public static final Parcelable.Creator<WorkPrice> CREATOR = new Parcelable.Creator<WorkPrice>() {
        @Override
        public WorkPrice createFromParcel(Parcel source) {
            return new WorkPrice(source);
        }

        @Override
        public WorkPrice[] newArray(int size) {
            return new WorkPrice[size];
        }
    };
}
