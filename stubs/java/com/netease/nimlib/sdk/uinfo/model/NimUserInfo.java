// Stand-in for the IM SDK's user profile.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.Map;

public class NimUserInfo {
    private final String account;
    /**
     * Unlike the SDK's profile interface, fields sit in this public map, which updates write
     * straight into.
     */
    public final Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);

    public NimUserInfo(String account, String name) {
        this.account = account;
        fields.put(UserInfoFieldEnum.Name, name);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return (String) fields.get(UserInfoFieldEnum.Name);
    }

    public String getAvatar() {
        return (String) fields.get(UserInfoFieldEnum.AVATAR);
    }

    public String getEmail() {
        return (String) fields.get(UserInfoFieldEnum.EMAIL);
    }

    public GenderEnum getGenderEnum() {
        Object g = fields.get(UserInfoFieldEnum.GENDER);
        return GenderEnum.values()[g == null ? 0 : (Integer) g];
    }
}
