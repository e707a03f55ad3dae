/*
 * Search result whose sort order depends only on the priority string given to the constructor; the
 * other fields are display data filled in through setters.
 */
package com.fennotra.wx.add.been;

import android.support.annotation.NonNull;

/**
 * 搜索结果项，按优先级 A(名称) B(网信号) C(手机号) 排序
 */
public class CustomBeen implements Comparable<CustomBeen> {
    private String priority;
    private String desc;
    private String url;
    private String name;
    private String uid;
    private String searchKey;

    public CustomBeen(String priority) {
        this.priority = priority;
    }

    public String getPriority() {
        return priority;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int compareTo(@NonNull CustomBeen been) {
        // Plain String comparison, so priorities sort lexicographically: "A" before "B" before
        // "C". A null priority on either side makes it throw.
        return priority.compareTo(been.priority);
    }
}
