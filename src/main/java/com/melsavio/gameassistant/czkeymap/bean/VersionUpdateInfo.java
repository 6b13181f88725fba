/*
 * Carries an update's version number and its change lines across a Parcel; the Parcel constructor
 * reads them in the same order that writeToParcel writes them.
 */
package com.melsavio.gameassistant.czkeymap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VersionUpdateInfo implements Parcelable {
    public int version;
    public List<String> changes = new ArrayList<>();

    protected VersionUpdateInfo(Parcel in) {
        version = in.readInt();
        // createStringArrayList replaces the initial empty list and returns null if a null list
        // was written, so readers of changes should allow for null.
        changes = in.createStringArrayList();
    }

    public VersionUpdateInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeStringList(changes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VersionUpdateInfo> CREATOR = new Creator<VersionUpdateInfo>() {
        @Override
        public VersionUpdateInfo createFromParcel(Parcel in) {
            return new VersionUpdateInfo(in);
        }

        @Override
        public VersionUpdateInfo[] newArray(int size) {
            return new VersionUpdateInfo[size];
        }
    };
}
