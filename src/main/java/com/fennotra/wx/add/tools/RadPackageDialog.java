/*
 * Dialog for opening a single red packet. It shows the sender, the greeting and an animated open
 * button, and on a successful open it hands off to the details screen. The icon URL and packet id
 * come through the constructor; the sender, greeting, both flags and the callbacks must be set
 * before showing, because onCreate reads them once. Tapping open starts the animation and sends an
 * openSingRedPacket request with the packet id. A status of 1 leads to the details activity, and
 * any other status closes the dialog.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.netease.nim.uikit.common.ToastHelper;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToBack;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.radpackge.ClickBackUserEvent;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RadPackageDialog extends Dialog implements View.OnClickListener {
    private ImageButton openBut, closeBut;
    private TextView nameTxt, fromTxt, luckyTxt;
    private AnimationDrawable anim;
    private LilyToBack lilyToBack;
    private ClickBackUserEvent backUserEvent;
    private String from, lucky;
    /**
     * tag is set by setSucce and hides the open button when true. showTag is set by setShowTag and
     * hides both the open button and the greeting.
     */
    private boolean  tag = false, showTag = false;
    private String redId, iconUrl;

    public void setLilyToBack(LilyToBack lilyToBack) {
        this.lilyToBack = lilyToBack;
    }

    public void setBackUserEvent(ClickBackUserEvent backUserEvent) {
        this.backUserEvent = backUserEvent;
    }

    public RadPackageDialog(@NonNull Context context, String url, String id) {
        super(context, R.style.Custom_Dialog);
        iconUrl = url;
        redId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        initView();
        initData();
        initEvent();
        // setTag runs before setAllShow, so when showTag is true the open button ends up INVISIBLE
        // regardless of the succeeded flag; otherwise it follows that flag.
        setTag();
        setAllShow();
    }


    private void initEvent() {
        openBut.setOnClickListener(this);
        closeBut.setOnClickListener(this);
    }

    private void initData() {
        // The sender must be non-empty by now, because its first character becomes the avatar
        // text; for example, "abc" shows "a".
        nameTxt.setText(from.substring(0, 1));
        fromTxt.setText(from);
        luckyTxt.setText(lucky);
    }

    public void setForm(String from) {
        this.from = from;
    }

    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    private void initView() {
        closeBut = (ImageButton) findViewById(R.id.ib_red_packet_dialog_close);
        nameTxt = (TextView) findViewById(R.id.txt_red_packet_dialog_name);
        fromTxt = (TextView) findViewById(R.id.txt_red_pack_dialog_from);
        luckyTxt = (TextView) findViewById(R.id.txt_red_pack_dialog_lucky);
        openBut = (ImageButton) findViewById(R.id.ib_red_packet_dialog_open);
        findViewById(R.id.txt_red_packet_dialog_details).setVisibility(View.GONE);

        // The open button displays this frame animation, which stays on its first frame until a
        // click calls start.
        anim = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.open_animatin);
        openBut.setImageDrawable(anim);
    }

    public void setShowTag(boolean tag) {
        showTag = tag;
    }

    /**
     * Can be called again after the flags change on a showing dialog to reapply visibility. With
     * showTag false the button follows tag; for example, tag true leaves the button invisible but
     * the greeting visible.
     */
    public void setAllShow() {
        if (showTag) {
            openBut.setVisibility(View.INVISIBLE);
            luckyTxt.setVisibility(View.GONE);
        } else {
            openBut.setVisibility(tag ? View.INVISIBLE : View.VISIBLE);
            luckyTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_red_packet_dialog_open:
                anim.start();
                Open();
                break;
            case R.id.ib_red_packet_dialog_close:
                dismiss();
                break;
            case R.id.txt_red_packet_dialog_details:
                lilyToBack.onCickToLilyToBack();
                break;
        }
    }

    public void setTag() {
        if (tag) {
            openBut.setVisibility(View.INVISIBLE);
        } else {
            openBut.setVisibility(View.VISIBLE);
        }
    }

    public void setSucce(boolean tag) {
        this.tag = tag;
    }

    /**
     * Unlike dismiss, this does nothing when the dialog is not showing, so it can be called on any
     * failure path.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void Open() {
        HashMap<String, String> data = new HashMap<>();
        data.put("method", "RedPacket|openSingRedPacket");
        data.put("red_id", redId);
        // The request returns the response body as a string. An empty or null result is treated as
        // a network failure and leaves the dialog open.
        String oponString = NetWorkUserData.BasicHttp(data);

        if (TextUtils.isEmpty(oponString)) {
            ToastHelper.showToast(getContext(), "网络请求失败");
            return;
        }

        System.out.println("红包发送获得结果是:" + oponString);

        // Status 1 takes the success path, where the amount is read from data.money. A missing
        // field or malformed JSON falls into the catch, where nothing is dismissed or launched.
        if (JsonUtil.JsonStatus(oponString) == 1) {
            String money = null;
            try {
                JSONObject oponJson = new JSONObject(oponString);
                JSONObject oponJsonData = oponJson.getJSONObject("data");
                money = oponJsonData.getString("money");

                // The callback fires with 0 before dismiss and before the details activity starts.
                // The intent carries SEND_TYPE "3" plus the amount, icon URL, sender, packet id
                // and greeting.
                backUserEvent.onBackUserEvent(0);
                dismiss();
                Intent intent = new Intent();

                intent.putExtra("SEND_TYPE", "3");
                intent.putExtra("Money", money);
                intent.putExtra("Url", iconUrl);
                intent.putExtra("Name", from);
                intent.putExtra("RpId", redId);
                intent.putExtra("Remark", lucky);
                intent.setClass(getContext(), RadPackageDetailsActivity.class);
                getContext().startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            close();
            JsonUtil.JsonStatus(oponString);
        }
    }
}
