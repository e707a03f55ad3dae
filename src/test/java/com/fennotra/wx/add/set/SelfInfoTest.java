package com.fennotra.wx.add.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fennotra.wx.R;
import com.fennotra.wx.add.SelfItemView;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.UserConfiguration;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SelfInfoTest extends SignedInTest {

    /**
     * Builds and resumes the profile screen, then runs idle() so its loads finish before any row
     * is read.
     */
    private static SetSelfActivity open() {
        SetSelfActivity a = Robolectric.buildActivity(SetSelfActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Reads the text shown in a SelfItemView row.
     */
    private static String row(Activity a, int id) {
        return ((SelfItemView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileIsLoaded() throws Exception {
        NimUserInfo info = NimServerSide.get().users.get(user.uid);
        info.fields.put(UserInfoFieldEnum.EMAIL, "wang@example.com");
        info.fields.put(UserInfoFieldEnum.GENDER, 2);
        // The phone row comes from DefaultConfiguration.phone, and sl_status is cleared before the
        // screen opens.
        DefaultConfiguration.phone = user.mobile;
        DefaultConfiguration.sl_status = null;
        SetSelfActivity a = open();
        assertEquals(user.mobile, row(a, R.id.selfItem2));
        assertEquals("小王", row(a, R.id.selfItem3));
        assertEquals("女", row(a, R.id.selfItem6));
        assertEquals("wang@example.com", row(a, R.id.selfItem7));
        // Opening the profile also fills qrUrl from the backend base plus the uid, and sl_nummber
        // with the account number.
        assertEquals(BackendServer.base + "page/qrcode/" + user.uid, DefaultConfiguration.qrUrl);
        assertEquals(user.slId, DefaultConfiguration.sl_nummber);
        click(a, R.id.selfItem5);
        SetQrCodeActivity qr = follow(a, SetQrCodeActivity.class);
        assertEquals("小王", ((TextView) qr.findViewById(R.id.user_name)).getText().toString());
        ImageView code = qr.findViewById(R.id.user_qr);
        // Glide loads the code image asynchronously, so the test waits for a drawable before
        // reading its pixels.
        await(() -> code.getDrawable() != null);
        Bitmap shown = ((GlideBitmapDrawable) code.getDrawable().getCurrent()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // The shown bitmap is decoded with ZXing, and JsonQrCodeData must split the scanned text
        // into type "1" and the uid.
        Result scan = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))));
        assertEquals(Arrays.asList("1", user.uid), new UserConfiguration().JsonQrCodeData(scan.getText()));
    }

    @Test
    public void theProfileOpensBeforeTheUserIsCached() {
        // With the IM-side record removed, phone and nickname still appear, so these rows do not
        // depend on the IM user cache.
        NimServerSide.get().users.remove(user.uid);
        DefaultConfiguration.phone = user.mobile;
        SetSelfActivity a = open();
        assertEquals(user.mobile, row(a, R.id.selfItem2));
        assertEquals("小王", row(a, R.id.selfItem3));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        SetSelfActivity a = open();
        // Tapping the avatar starts a chooser for a result, and the test answers it with a
        // file_path extra naming a temp file.
        click(a, R.id.selfItem_relative);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picture = File.createTempFile("head", ".jpg");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", picture.getPath()));
        idle();
        // The new avatar is that path's file URI, stored in the backend record, in the IM user's
        // AVATAR field and in headUrl.
        String url = Uri.fromFile(picture).toString();
        assertEquals("头像设置成功", toast());
        assertEquals(url, me.avatar);
        assertEquals(url, NimServerSide.get().users.get(user.uid).fields.get(UserInfoFieldEnum.AVATAR));
        assertEquals(url, DefaultConfiguration.headUrl);
    }

    @Test
    public void theNicknameIsChanged() {
        SetSelfActivity a = open();
        click(a, R.id.selfItem3);
        SetNickNameActivity n = follow(a, SetNickNameActivity.class);
        assertEquals("小王", ((TextView) n.findViewById(R.id.input_nickName)).getText().toString());
        // Saving the cleared field must show the empty-nickname toast before a real name is
        // accepted.
        click(n, R.id.clear_eidtText);
        click(n, R.id.menu_text_three);
        assertEquals("输入昵称不能为空", toast());
        type(n, R.id.input_nickName, "老王");
        click(n, R.id.menu_text_three);
        assertEquals("老王", user.name);
        // back() passes the editor's result to the profile, which then shows the new nickname.
        back(a, n);
        assertEquals("老王", row(a, R.id.selfItem3));
    }

    @Test
    public void theAccountNumberIsSetOnceWithEightToFifteenCharacters() {
        SetSelfActivity a = open();
        click(a, R.id.selfItem4);
        SetSuLiaoNumberActivity s = follow(a, SetSuLiaoNumberActivity.class);
        // Seven characters fall below the 8 to 15 limit and are refused, while the
        // eleven-character value is accepted.
        type(s, R.id.input_suLiao, "wx12345");
        click(s, R.id.menu_text_three);
        assertEquals("输入账号限定8~15位", toast());
        type(s, R.id.input_suLiao, "wangxin2024");
        click(s, R.id.menu_text_three);
        assertEquals("wangxin2024", user.slId);
        back(a, s);
        assertEquals("wangxin2024", row(a, R.id.selfItem4));
        // A fresh profile shows the account row without its arrow icon, and tapping it starts
        // nothing, so the number can be set only once.
        SetSelfActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.selfItem4).findViewById(R.id.self_item_icon).getVisibility());
        click(again, R.id.selfItem4);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theEmailIsChanged() {
        SetSelfActivity a = open();
        click(a, R.id.selfItem7);
        SetEmailActivity e = follow(a, SetEmailActivity.class);
        type(e, R.id.input_email, "lao.wang@example.com");
        click(e, R.id.menu_text_three);
        assertEquals("lao.wang@example.com", me.email);
        back(a, e);
        assertEquals("lao.wang@example.com", row(a, R.id.selfItem7));
        // A newly opened profile also shows the new email, so it is reloaded and not kept only in
        // the first screen.
        assertEquals("lao.wang@example.com", row(open(), R.id.selfItem7));
    }

    @Test
    public void theSexIsChanged() {
        SetSelfActivity a = open();
        click(a, R.id.selfItem6);
        SetSexActivity s = follow(a, SetSexActivity.class);
        // Choosing the woman option saves gender as the string "2" on the backend and as the
        // integer 2 in the IM field; idle() lets the IM update run first.
        click(s, R.id.woman);
        click(s, R.id.menu_text_three);
        idle();
        assertEquals("2", me.gender);
        assertEquals(2, NimServerSide.get().users.get(user.uid).fields.get(UserInfoFieldEnum.GENDER));
        back(a, s);
        assertEquals("女", row(a, R.id.selfItem6));
    }
}
