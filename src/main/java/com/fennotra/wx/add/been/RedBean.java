/*
 * Reply model for sending a group red packet that can also be passed through a Parcel. Only the
 * two Data fields are written, the int first and the list second, and the creator reads them back
 * in that order into a fresh Data.
 */
package com.fennotra.wx.add.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 发送群红包的返回 GroupRedPacket|send：是否中雷和已领取的用户
 */
public class RedBean implements Parcelable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int is_lei;
        private List<String> grap_users;

        public int getIs_lei() {
            return is_lei;
        }

        public List<String> getGrap_users() {
            return grap_users;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data must be non-null here; the read order in createFromParcel must match this write
        // order.
        dest.writeInt(data.is_lei);
        dest.writeStringList(data.grap_users);
    }

    public static final Creator<RedBean> CREATOR = new Creator<RedBean>() {
        @Override
        public RedBean createFromParcel(Parcel in) {
            RedBean bean = new RedBean();
            bean.data = new Data();
            bean.data.is_lei = in.readInt();
            // Rebuilds the list as an ArrayList, or null if a null list was written.
            bean.data.grap_users = in.createStringArrayList();
            return bean;
        }

        @Override
        public RedBean[] newArray(int size) {
            return new RedBean[size];
        }
    };
}
