package com.fennotra.wx.add.search.enums;

/**
 * 聊天记录类型：image图片视频 file文件 空为全部
 */
public enum FileType {
    ALL(""), IMAGE("image"), FILE("file");

    private String mType;

    FileType(String type) {
        this.mType = type;
    }

    public String getmType() {
        return mType;
    }
}
