/*
 * Holds one key-mapping mode (ids, names, type, visibility, sensitivity, device names, offered key
 * names and placed KeyInfo entries) and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, so any
 * new field needs matching lines in both. The copy constructor gives an editable duplicate with
 * new KeyInfo objects, and equals and hashCode cover every field, so an edited copy can be
 * compared with its source.
 */
package com.melsavio.gameassistant.czkeymap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModeConfig implements Parcelable {

    public int mode;
    public String modeName;
    public String modeHidden;
    public String modeNameZh;
    /**
     * Starts at -1 before any constructor body runs; only a config made with the no-argument
     * constructor keeps -1 until it is set.
     */
    public int modeType = -1;
    public String visibility;
    public int sensitivity;

    /**
     * The three lists start empty, but they are public and can be replaced or set to null, which
     * is why copy, equals and hashCode check for null.
     */
    public List<String> deviceName = new ArrayList<>();
    public List<String> availableKeyList = new ArrayList<>();
    public List<KeyInfo> keyList = new ArrayList<>();

    public ModeConfig(Parcel in) {
        mode = in.readInt();
        modeName = in.readString();
        modeHidden = in.readString();
        modeNameZh = in.readString();
        modeType = in.readInt();
        visibility = in.readString();
        sensitivity = in.readInt();

        // readArrayList returns null when a null list was written, so the check leaves the field
        // as an empty list rather than null; the KeyInfo list below is read with KeyInfo's own
        // class loader so its elements can be rebuilt.
        List deviceNames = in.readArrayList(String.class.getClassLoader());
        deviceName.clear();
        if (deviceNames != null && deviceNames.size() > 0) {
            deviceName.addAll(deviceNames);
        }

        List keyNames = in.readArrayList(String.class.getClassLoader());
        availableKeyList.clear();
        if (keyNames != null && keyNames.size() > 0) {
            availableKeyList.addAll(keyNames);
        }

        List keyInfos = in.readArrayList(KeyInfo.class.getClassLoader());
        keyList.clear();
        if (keyInfos != null && keyInfos.size() > 0) {
            keyList.addAll(keyInfos);
        }
    }

    /**
     * Scalars and Strings are assigned, and the String lists are copied into this object's own
     * lists. Each KeyInfo is rebuilt through its copy constructor rather than shared, so edits to
     * the copy leave the source untouched. A null list in the source leaves the matching list here
     * empty.
     */
    public ModeConfig(ModeConfig modeConfig) {
        this.mode = modeConfig.mode;
        this.modeName = modeConfig.modeName;
        this.modeHidden = modeConfig.modeHidden;
        this.modeNameZh = modeConfig.modeNameZh;
        this.modeType = modeConfig.modeType;
        this.visibility = modeConfig.visibility;
        this.sensitivity = modeConfig.sensitivity;
        if (modeConfig.deviceName != null && modeConfig.deviceName.size() > 0) {
            this.deviceName.addAll(modeConfig.deviceName);
        }
        if (modeConfig.availableKeyList != null && modeConfig.availableKeyList.size() > 0) {
            this.availableKeyList.addAll(modeConfig.availableKeyList);
        }
        if (modeConfig.keyList != null && modeConfig.keyList.size() > 0) {
            for (KeyInfo keyInfo : modeConfig.keyList) {
                this.keyList.add(new KeyInfo(keyInfo));
            }
        }

    }

    public ModeConfig() {
    }

    @Override
    public String toString() {
        return "ModeConfig{" +
                "mode=" + mode +
                ", modeName='" + modeName + '\'' +
                ", modeHidden='" + modeHidden + '\'' +
                ", modeNameZh='" + modeNameZh + '\'' +
                ", modeType=" + modeType +
                ", visibility='" + visibility + '\'' +
                ", sensitivity='" + sensitivity + '\'' +
                ", deviceName=" + deviceName +
                ", availableKeyList=" + availableKeyList +
                ", keyList=" + keyList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModeConfig that = (ModeConfig) o;

        // List fields compare their contents in order, so two configs whose keyList holds the same
        // keys in a different order are unequal.
        if (mode != that.mode) return false;
        if (modeType != that.modeType) return false;
        if (modeName != null ? !modeName.equals(that.modeName) : that.modeName != null)
            return false;
        if (modeHidden != null ? !modeHidden.equals(that.modeHidden) : that.modeHidden != null)
            return false;
        if (modeNameZh != null ? !modeNameZh.equals(that.modeNameZh) : that.modeNameZh != null)
            return false;
        if (visibility != null ? !visibility.equals(that.visibility) : that.visibility != null) {
            return false;
        }
        if (sensitivity != that.sensitivity) return false;
        if (deviceName != null ? !deviceName.equals(that.deviceName) : that.deviceName != null)
            return false;
        if (availableKeyList != null ? !availableKeyList.equals(that.availableKeyList) : that.availableKeyList != null)
            return false;
        return keyList != null ? keyList.equals(that.keyList) : that.keyList == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal configs hash alike; each step multiplies by 31
        // and adds the next field, with null counting as 0, e.g. mode 2 and a null modeName give
        // 31*2+0 = 62 after the second line.
        int result = mode;
        result = 31 * result + (modeName != null ? modeName.hashCode() : 0);
        result = 31 * result + (modeHidden != null ? modeHidden.hashCode() : 0);
        result = 31 * result + (modeNameZh != null ? modeNameZh.hashCode() : 0);
        result = 31 * result + modeType;
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        result = 31 * result + sensitivity;
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 31 * result + (availableKeyList != null ? availableKeyList.hashCode() : 0);
        result = 31 * result + (keyList != null ? keyList.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order in the Parcel constructor; writeList records each element's
        // type, which lets the KeyInfo entries be rebuilt on read.
        dest.writeInt(this.mode);
        dest.writeString(this.modeName);
        dest.writeString(this.modeHidden);
        dest.writeString(this.modeNameZh);
        dest.writeInt(this.modeType);
        dest.writeString(this.visibility);
        dest.writeInt(this.sensitivity);

        dest.writeList(deviceName);
        dest.writeList(availableKeyList);
        dest.writeList(keyList);
    }

    public static final Creator<ModeConfig> CREATOR = new Creator<ModeConfig>() {
        @Override
        public ModeConfig createFromParcel(Parcel in) {
            return new ModeConfig(in);
        }

        @Override
        public ModeConfig[] newArray(int size) {
            return new ModeConfig[size];
        }
    };
}
