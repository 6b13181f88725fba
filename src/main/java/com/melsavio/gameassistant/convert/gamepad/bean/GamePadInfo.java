/*
 * A gamepad description that the key-map service keeps and hands out in lists; it carries no
 * fields of its own yet.
 */
package com.melsavio.gameassistant.convert.gamepad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GamePadInfo implements Parcelable {
    public GamePadInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GamePadInfo> CREATOR = new Creator<GamePadInfo>() {
        @Override
        public GamePadInfo createFromParcel(Parcel in) {
            return new GamePadInfo();
        }

        @Override
        public GamePadInfo[] newArray(int size) {
            return new GamePadInfo[size];
        }
    };
}
