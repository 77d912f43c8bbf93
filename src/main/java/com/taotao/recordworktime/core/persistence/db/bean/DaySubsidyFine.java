/*
 * Room entity for table day_subsidy_fine holding one amount against an integer day key plus an
 * integer kind, with getters and setters for Room and a Parcelable form so instances can travel in
 * an Intent or Bundle. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.taotao.recordworktime.core.persistence.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "day_subsidy_fine")
public class DaySubsidyFine implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private float value;
    /**
     * Stored under column target_date rather than the field name.
     */
    @ColumnInfo(name = "target_date")
    private int targetDate;
    private int type;

    public DaySubsidyFine() {
    }

    public int getId() {
        return id;
    }

    public int getTargetDate() {
        return targetDate;
    }

    public float getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetDate(int targetDate) {
        this.targetDate = targetDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DaySubsidyFine{" +
                "id=" + id +
                ", value=" + value +
                ", target_date=" + targetDate +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, value, targetDate, type; the Parcel constructor must read in
        // exactly this order or each field would receive another field's bytes.
        dest.writeInt(this.id);
        dest.writeFloat(this.value);
        dest.writeInt(this.targetDate);
        dest.writeInt(this.type);
    }


    protected DaySubsidyFine(Parcel in) {
        this.id = in.readInt();
        this.value = in.readFloat();
        this.targetDate = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<DaySubsidyFine> CREATOR = new Parcelable.Creator<DaySubsidyFine>() {
        @Override
        public DaySubsidyFine createFromParcel(Parcel source) {
            return new DaySubsidyFine(source);
        }

        @Override
        public DaySubsidyFine[] newArray(int size) {
            return new DaySubsidyFine[size];
        }
    };
}
