/*
 * Shows a dialog for claiming a group red packet. The caller builds it with a URL, an attachment
 * id and a remark, fills it through the chained setters, then shows it. onCreate then binds the
 * views, wires the clicks, copies the description and amount into the text views and sets the open
 * button's visibility from the obtain flag. Tapping open asks RedPackageBasicsFunction to open the
 * packet for the current user id. When the JSON status is 1, it reports event 0 to the
 * ClickBackUserEvent listener, starts the details activity and closes. Tapping details reports
 * event 1 instead, so the listener must be set before either tap.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.netease.nim.uikit.common.ToastHelper;
import com.fennotra.wx.R;
import com.fennotra.wx.add.radpackge.ClickBackUserEvent;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;
import com.fennotra.wx.add.radpackge.RedPackageBasicsFunction;
import com.fennotra.wx.add.radpackge.been.ObtainHistory;
import com.fennotra.wx.add.save.DefaultConfiguration;

/**
 * Group pocket to receive
 * <com.fennotra.wx.add.tools>
 */

public class RedGroupPackage extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private TextView nameTxt;
    private TextView fromTxt;
    private TextView luckyTxt;
    private TextView detailsTxt;
    private ImageButton closeIb;
    private ImageButton openIb;
    private ObtainHistory item;
    private String mData;
    String mZh;
    private String mDesc;
    private String mType;
    boolean canDetail;
    private String obtain;
    private String redId;
    private String attid;
    private String remark;
    ClickBackUserEvent backUserEvent;
    private final String url;
    public void setBackUserEvent(ClickBackUserEvent backUserEvent) {
        this.backUserEvent = backUserEvent;
    }
    String name,data,headUrl;

    public RedGroupPackage(@NonNull Context context, String url, String attid,String remark) {
        super(context, R.style.Custom_Dialog);
        mContext = context;
        this.url=url;
        // Defaults to the globally stored packet id; setStatus replaces it only when given a
        // non-null id.
        redId = DefaultConfiguration.rpId;
       this.attid= attid;
        this.remark = remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        initView();
        initEvent();
        // initData takes the first character of mDesc and shows mZh, so setDesc must have stored a
        // non-empty description before show().
        initData();
        updateOpenButton();
    }

    private void updateOpenButton() {
        // equals is called on obtain, so if setStatus never stored a value the exception is
        // swallowed and the button keeps its layout visibility; any value other than yes or no
        // also leaves it unchanged.
        try {
            if (obtain.equals("yes")) openIb.setVisibility(View.VISIBLE);
            else if (obtain.equals("no")) {
                openIb.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {
        }
    }

    public RedGroupPackage setStatus(float data, String obtain, String zh, String redId) {

        // Zero counts as no amount and keeps mData as it was; for example setStatus(1.5f, ...)
        // stores "1.5".
        if (data != 0.00f) {
            mData = data + "";
        }
        if (!TextUtils.isEmpty(obtain)) {
            this.obtain = obtain;
        }
        if (redId != null) {
            this.redId = redId;
        }
        return this;
    }

    private void initData() {
        // The name slot shows the first character of the description, e.g. "Lucky draw" shows "L".
        nameTxt.setText(mDesc.substring(0, 1));
        fromTxt.setText(mDesc);
        luckyTxt.setText(mZh);//自己的领取的金额
    }

    public RedGroupPackage setZh(String zh1) {
        if (!TextUtils.isEmpty(zh1)) {
            mZh = zh1;
        }
        return this;
    }

    public RedGroupPackage setCanDetail(boolean canDetail) {
        // detailsTxt exists only after onCreate has run initView, so this is called on a created
        // dialog; passing true leaves the link as the layout sets it.
        this.canDetail = canDetail;
        if (!canDetail) detailsTxt.setVisibility(View.INVISIBLE);
        return this;
    }

    public RedGroupPackage setType(String type) {
        if (!TextUtils.isEmpty(type)) {
            mType = type;
        }
        return this;
    }

    public RedGroupPackage setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            mDesc = desc;
        }
        return this;
    }

    public RedGroupPackage setData(String data) {
        if (!TextUtils.isEmpty(data)) {
            mData = data;
        }
        return this;
    }

    private void initEvent() {
        closeIb.setOnClickListener(v -> {
            dismiss();
        });
        openIb.setOnClickListener(this);
    }

    private void initView() {
        closeIb = (ImageButton) findViewById(R.id.ib_red_packet_dialog_close);
        nameTxt = (TextView) findViewById(R.id.txt_red_packet_dialog_name);
        fromTxt = (TextView) findViewById(R.id.txt_red_pack_dialog_from);
        luckyTxt = (TextView) findViewById(R.id.txt_red_pack_dialog_lucky);
        openIb = (ImageButton) findViewById(R.id.ib_red_packet_dialog_open);
        detailsTxt = (TextView) findViewById(R.id.txt_red_packet_dialog_details);
        detailsTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_red_packet_dialog_open:
                OpenRadpackage();
                break;
            case R.id.txt_red_packet_dialog_details:
                Log.e("TAG", "open redpackage response result :" + DefaultConfiguration.rpId);
                // The details tap sends code 1, which tells the listener apart from the code 0
                // sent after a successful open.
                backUserEvent.onBackUserEvent(1);
                break;
        }
    }

    private void OpenRadpackage() {
        RedPackageBasicsFunction function = new RedPackageBasicsFunction();
        // Uses the packet id held by this dialog and the global user id; the returned string is
        // parsed by JsonUtil below.
        String result = function.OpenPackage(DefaultConfiguration.uid, redId);
        Log.e("TAG", "open redpackage response result :" + result + "  " + redId + "  " + DefaultConfiguration.uid);
        // A null or empty response shows a failure toast and keeps the dialog open, so the user
        // can tap open again.
        if (TextUtils.isEmpty(result)) {
            ToastHelper.showToast(getContext(), "领取失败,网络请求为空");
            return;
        }
        int status = JsonUtil.JsonStatus(result);
        // Only status 1 counts as success; any other status leaves the dialog as it is, with no
        // message.
        if (status == 1) {
            openIb.setVisibility(View.INVISIBLE);
            backUserEvent.onBackUserEvent(0);
            fromTxt.setText(remark);
            ToastHelper.showToast(getContext(), JsonUtil.JsonMessage(result));
            // The details screen for this packet and user is started before this dialog is
            // dismissed.
            RadPackageDetailsActivity.start(getContext(), redId, DefaultConfiguration.uid, "1");
            dismiss();
        }
    }


}
