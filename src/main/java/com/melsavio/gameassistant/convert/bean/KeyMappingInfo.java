/*
 * One key mapping of a game: the key (or pseudo key) it is bound to, its kind (the direction codes
 * in DirectionUtils) and the screen point it touches, with a radius for the kinds that move around
 * that point. x and radius are fractions of the screen width, y a fraction of its height, so one
 * mapping fits every screen of the same ratio. Parcelable, so the key-map service can hand lists of
 * them across processes; Gson reads them from the key-map configs.
 */
package com.melsavio.gameassistant.convert.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyMappingInfo implements Parcelable {
    public int keyCode;
    public int direction;
    public float x;
    public float y;
    public float radius;

    public KeyMappingInfo() {
    }

    protected KeyMappingInfo(Parcel in) {
        keyCode = in.readInt();
        direction = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
        radius = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyCode);
        dest.writeInt(direction);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(radius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "KeyMappingInfo{keyCode=" + keyCode + ", direction=" + direction + ", x=" + x + ", y=" + y
                + ", radius=" + radius + '}';
    }

    public static final Creator<KeyMappingInfo> CREATOR = new Creator<KeyMappingInfo>() {
        @Override
        public KeyMappingInfo createFromParcel(Parcel in) {
            return new KeyMappingInfo(in);
        }

        @Override
        public KeyMappingInfo[] newArray(int size) {
            return new KeyMappingInfo[size];
        }
    };
}
