package com.brivoro.android.name.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of a sort id and key. Its write and read paths must stay in the same order for a
 * Parcel to read back.
 */
public class SortInfo implements Parcelable {
    public Long sortId;
    public String sortKey;

    /**
     * Same order as writeToParcel: the id first through readValue, so null stays null, then the
     * key.
     */
    private SortInfo(Parcel in) {
        sortId = (Long) in.readValue(Long.class.getClassLoader());
        sortKey = in.readString();
    }

    public static final Parcelable.Creator<SortInfo> CREATOR = new Parcelable.Creator<SortInfo>() {
        @Override
        public SortInfo createFromParcel(Parcel in) {
            return new SortInfo(in);
        }

        @Override
        public SortInfo[] newArray(int size) {
            return new SortInfo[size];
        }
    };

    /**
     * Leaves both fields null.
     */
    public SortInfo() {
    }

    public SortInfo(Long sortId, String sortKey) {
        this.sortId = sortId;
        this.sortKey = sortKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sortId);
        dest.writeString(sortKey);
    }
}
