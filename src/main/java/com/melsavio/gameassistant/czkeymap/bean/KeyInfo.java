/*
 * One key in a mode's key list of a key-map config: a key mapping as the config stores it, with a
 * copy constructor for copying modes and value equality for comparing them.
 */
package com.melsavio.gameassistant.czkeymap.bean;

import android.os.Parcel;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;

public class KeyInfo extends KeyMappingInfo {

    public KeyInfo() {
    }

    public KeyInfo(KeyInfo keyInfo) {
        keyCode = keyInfo.keyCode;
        direction = keyInfo.direction;
        x = keyInfo.x;
        y = keyInfo.y;
        radius = keyInfo.radius;
    }

    protected KeyInfo(Parcel in) {
        super(in);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyInfo that = (KeyInfo) o;
        return keyCode == that.keyCode && direction == that.direction && x == that.x && y == that.y
                && radius == that.radius;
    }

    @Override
    public int hashCode() {
        int result = keyCode;
        result = 31 * result + direction;
        result = 31 * result + Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(radius);
        return result;
    }

    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {
        @Override
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };
}
