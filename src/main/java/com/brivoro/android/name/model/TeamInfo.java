package com.brivoro.android.name.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of a team id and name. A Parcel round trip depends on the write and read orders
 * matching.
 */
public class TeamInfo implements Parcelable {
    public Long teamId;
    public String teamName;

    /**
     * Reads teamId, then teamName, matching writeToParcel; the id may come back null.
     */
    private TeamInfo(Parcel in) {
        teamId = (Long) in.readValue(Long.class.getClassLoader());
        teamName = in.readString();
    }

    public static final Parcelable.Creator<TeamInfo> CREATOR = new Parcelable.Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(Parcel in) {
            return new TeamInfo(in);
        }

        @Override
        public TeamInfo[] newArray(int size) {
            return new TeamInfo[size];
        }
    };

    /**
     * The only public constructor, so callers must supply both values.
     */
    public TeamInfo(Long teamId, String teamName) {
        this.teamId = teamId;
        this.teamName = teamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeString(teamName);
    }
}
