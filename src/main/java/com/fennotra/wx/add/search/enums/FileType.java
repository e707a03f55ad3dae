/*
 * Two chat record kinds, each carrying the string returned by getmType: "image" or "file".
 */
package com.fennotra.wx.add.search.enums;

/**
 * 聊天记录类型 image 图片视频记录 file 文件记录
 */
public enum FileType {
    IMAGE("image"), FILE("file");

    private String mType;

    FileType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }
}
