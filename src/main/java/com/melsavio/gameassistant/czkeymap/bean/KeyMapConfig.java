/*
 * One game's key map: its package and its modes. The first mode holds the main mappings, the
 * second (if any) the layer that the thumbstick toggle switches to. Read by Gson from the key-map
 * config files, and Parcelable for the key-map service.
 */
package com.melsavio.gameassistant.czkeymap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;

import java.util.ArrayList;
import java.util.List;

public class KeyMapConfig implements Parcelable {
    public String packageName;
    public List<ModeConfig> modeList = new ArrayList<>();

    public KeyMapConfig() {
    }

    protected KeyMapConfig(Parcel in) {
        packageName = in.readString();
        List modes = in.readArrayList(ModeConfig.class.getClassLoader());
        if (modes != null) {
            modeList.addAll(modes);
        }
    }

    /** The mappings of the mode at index, or null when the config has no such mode. */
    public List<KeyMappingInfo> layer(int index) {
        if (modeList == null || index >= modeList.size()) {
            return null;
        }
        return new ArrayList<KeyMappingInfo>(modeList.get(index).keyList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeList(modeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyMapConfig> CREATOR = new Creator<KeyMapConfig>() {
        @Override
        public KeyMapConfig createFromParcel(Parcel in) {
            return new KeyMapConfig(in);
        }

        @Override
        public KeyMapConfig[] newArray(int size) {
            return new KeyMapConfig[size];
        }
    };
}
