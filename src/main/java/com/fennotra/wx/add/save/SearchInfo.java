/*
 * Contract for the NIM team-member lookup implemented by SearchConfiguration.
 */
package com.fennotra.wx.add.save;

public interface SearchInfo {

    //云信查询群成员列表
    String SearchChatRoomItem(final String teamId);
}
