// Stand-in for the IM UIKit's avatar view: an ImageView that loads an account's avatar from its user info.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class HeadImageView extends ImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        NimUserInfo info = NimServerSide.get().users.get(account);
        Glide.with(getContext()).load(info == null ? null : (String) info.fields.get(UserInfoFieldEnum.AVATAR)).into(this);
    }
}
