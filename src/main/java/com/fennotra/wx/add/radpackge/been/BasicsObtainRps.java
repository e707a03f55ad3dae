/*
 * Holds a response made of a code, an is_over flag and a nested BasicsObtainRp, and makes it
 * Parcelable so it can travel in Intents or Bundles. Only code and is_over are written and read
 * back, in that order, so rest is null after unparceling.
 */
package com.fennotra.wx.add.radpackge.been;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicsObtainRps implements Parcelable {

    int code;
    BasicsObtainRp rest;
    int is_over;

    /**
     * Reads the two ints in the same order writeToParcel writes them; swapping the order on either
     * side would mix up the two values.
     */
    protected BasicsObtainRps(Parcel in) {
        code = in.readInt();
        is_over = in.readInt();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public BasicsObtainRp getRest() {
        return rest;
    }

    public void setRest(BasicsObtainRp rest) {
        this.rest = rest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(is_over);

    }

    public static final Creator<BasicsObtainRps> CREATOR = new Creator<BasicsObtainRps>() {
        @Override
        public BasicsObtainRps createFromParcel(Parcel in) {
            return new BasicsObtainRps(in);
        }

        @Override
        public BasicsObtainRps[] newArray(int size) {
            return new BasicsObtainRps[size];
        }
    };
}
