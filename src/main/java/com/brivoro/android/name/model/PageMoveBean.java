/*
 * Carries the details of moving a page between Android components as a Parcelable. The public
 * no-arg constructor plus public fields let callers fill it directly. writeToParcel and the
 * private Parcel constructor must keep the same field order, since a Parcel is read back by
 * position, not by name.
 */
package com.brivoro.android.name.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PageMoveBean implements Parcelable {

    public Long movePageId;
    public boolean prevPage;
    public boolean nextPage;

    public Long totalPages;
    public Long targetOrdering;

    /**
     * Reads in the exact order writeToParcel writes; swapping two reads on either side silently
     * gives values to the wrong fields.
     */
    private PageMoveBean(Parcel in) {
        // readValue gives back null when null was written, so the boxed Long fields survive the
        // trip even when unset.
        movePageId = (Long) in.readValue(Long.class.getClassLoader());
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        prevPage = in.readByte() != 0;
        nextPage = in.readByte() != 0;
        totalPages = (Long) in.readValue(Long.class.getClassLoader());
        targetOrdering = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PageMoveBean> CREATOR = new Parcelable.Creator<PageMoveBean>() {
        @Override
        public PageMoveBean createFromParcel(Parcel in) {
            return new PageMoveBean(in);
        }

        @Override
        public PageMoveBean[] newArray(int size) {
            return new PageMoveBean[size];
        }
    };

    /**
     * All Long fields start null and both flags start false.
     */
    public PageMoveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // totalPages and targetOrdering are left out of this text.
        return "PageMoveBean{" +
                "movePageId=" + movePageId +
                ", prevPage=" + prevPage +
                ", nextPage=" + nextPage +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(movePageId);
        dest.writeByte((byte) (prevPage ? 1 : 0));
        dest.writeByte((byte) (nextPage ? 1 : 0));
        dest.writeValue(totalPages);
        dest.writeValue(targetOrdering);
    }
}
