/*
 * Room entity for month_subsidy_fine: one named subsidy (type 0) or fine (type 1) for a month,
 * with a value and a 0/1 selected flag. The static factories build unsaved items, and the default
 * ones come preselected with the names held by SubsidyFineManager.otherFine and otherSubsidy.
 * Identity for equals and hashCode is the name alone. isBuiltIn and isDefault compare that name
 * against SubsidyFineManager's lists and entries. Parcelable support lets items travel between
 * screens.
 */
package com.taotao.recordworktime.core.persistence.db.bean;

import app.payroll.SubsidyFineManager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

@Entity(tableName = "month_subsidy_fine")
public class MonthSubsidyFine implements Parcelable {

    /**
     * Builds a fine (type 1) named after SubsidyFineManager.otherFine, with selected set to 1;
     * isDefault returns true for it.
     */
    public static MonthSubsidyFine newDefaultFine() {
        final MonthSubsidyFine monthSubsidyFine = MonthSubsidyFine.newFine(SubsidyFineManager.otherFine.name);
        monthSubsidyFine.setSelected(1);
        return monthSubsidyFine;
    }

    public static MonthSubsidyFine newDefaultSubsidy() {
        final MonthSubsidyFine monthSubsidyFine = newSubsidy(SubsidyFineManager.otherSubsidy.name);
        monthSubsidyFine.setSelected(1);
        return monthSubsidyFine;
    }

    /**
     * Sets the fields directly. id and targetMonth stay 0, and selected stays 0 until the caller
     * changes it, so an id of 0 marks the item as not yet stored.
     */
    public static MonthSubsidyFine newFine(String name) {
        final MonthSubsidyFine entity = new MonthSubsidyFine();
        entity.name = name;
        entity.type = 1;
        return entity;
    }

    public static MonthSubsidyFine newSubsidy(String name) {
        final MonthSubsidyFine entity = new MonthSubsidyFine();
        entity.name = name;
        entity.type = 0;
        return entity;
    }

    /**
     * 0 until Room assigns one on insert; callers treat id > 0 as an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int targetMonth;
    // 这里作为key/id, 不能重复
    private String name;
    private float value;
    /**
     * 0 means subsidy and 1 means fine, as set by the factories; isBuiltIn throws for any other
     * value.
     */
    private int type;
    /**
     * The column keeps the name isSelected; the values used here are 1 for selected and 0 for not.
     */
    @ColumnInfo(name = "isSelected")
    private int selected;

    public MonthSubsidyFine() {
    }

    public int getId() {
        return id;
    }

    /**
     * Equality looks at name only, so two items with different ids or months but the same name are
     * equal, which matches hashCode below; name must be non-null on this side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MonthSubsidyFine that = (MonthSubsidyFine) o;
        return name.equals(that.name);
    }

    public int getSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    public int getTargetMonth() {
        return targetMonth;
    }

    public float getValue() {
        return value;
    }

    /**
     * 判断自己是否是默认的补贴类型和扣款类型，就是其他
     */
    public boolean isDefault() {
        return TextUtils.equals(name, SubsidyFineManager.otherSubsidy.name)
                || TextUtils.equals(name, SubsidyFineManager.otherFine.name);
    }

    /**
     * 判断自己的name是否是系统内置的
     */
    public boolean isBuiltIn() {
        // Picks the built-in list by type and scans it for an item whose name matches. For
        // example, a subsidy named the same as an entry in subsidyTypes returns true.
        // TextUtils.equals treats two nulls as equal.
        if (type == 0) {
            for (MonthSubsidyFine subsidyItem : (List<MonthSubsidyFine>) SubsidyFineManager.subsidyTypes) {
                if (TextUtils.equals(subsidyItem.getName(), name)) {
                    return true;
                }
            }
            return false;

        } else if (type == 1) {
            for (MonthSubsidyFine fineItem : (List<MonthSubsidyFine>) SubsidyFineManager.fineTypes) {
                if (TextUtils.equals(fineItem.getName(), name)) {
                    return true;
                }
            }
            return false;
        } else {
            throw new IllegalArgumentException("Not known type");
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MonthSubsidyFine{" + "id=" + id + ", targetMonth=" + targetMonth + ", name='" + name + '\''
                + ", value=" + value + ", type=" + type + ", isSelected=" + selected + '}';
    }

    public void setTargetMonth(int targetMonth) {
        this.targetMonth = targetMonth;
    }

    public void setType(int type) {
        this.type = type;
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
        // The write order id, targetMonth, name, value, type, selected must match the read order
        // in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.targetMonth);
        dest.writeString(this.name);
        dest.writeFloat(this.value);
        dest.writeInt(this.type);
        dest.writeInt(this.selected);
    }


    protected MonthSubsidyFine(Parcel in) {
        this.id = in.readInt();
        this.targetMonth = in.readInt();
        this.name = in.readString();
        this.value = in.readFloat();
        this.type = in.readInt();
        this.selected = in.readInt();
    }

    public static final Parcelable.Creator<MonthSubsidyFine> CREATOR = new Parcelable.Creator<MonthSubsidyFine>() {
        @Override
        public MonthSubsidyFine createFromParcel(Parcel source) {
            return new MonthSubsidyFine(source);
        }

        @Override
        public MonthSubsidyFine[] newArray(int size) {
            return new MonthSubsidyFine[size];
        }
    };
}
