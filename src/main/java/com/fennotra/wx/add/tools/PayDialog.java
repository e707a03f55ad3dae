/*
 * Password-entry dialog that shows an amount and reports a six-character entry to a LilyToString
 * callback. Callers set the amount and the callback before showing, because onCreate reads the
 * amount only once. onCreate then binds the views, fills the amount label, and wires the cancel
 * button and the password field to this dialog. When the field's text reaches six characters, the
 * whole string goes to the callback and the dialog stays open; only the cancel button dismisses it
 * here.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToString;

public class PayDialog extends Dialog implements View.OnClickListener, PwdEditText.OnTextChangeListener {
    private ImageView cancel;
    private String mNumber;
    private TextView number;
    private PwdEditText pws;
    private LilyToString lilyToString;

    public void setLilyToString(LilyToString lilyToString) {
        this.lilyToString = lilyToString;
    }

    public PayDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_pay_dialog);
        initView();
        initData();
        initEvent();
    }

    /**
     * A null argument is ignored and the previous amount is kept. The value is shown only if it is
     * set before onCreate runs.
     */
    public void setNumber(String number) {
        if (number != null) {
            this.mNumber = number;
        }
    }

    private void initData() {
        number.setText(mNumber);
    }

    private void initEvent() {
        cancel.setOnClickListener(this);
        pws.setOnTextChangeListener(this);
    }

    private void initView() {
        this.cancel = (ImageView) findViewById(R.id.pd_recharge_cancel);
        this.number = (TextView) findViewById(R.id.pd_recharge_number);
        this.pws = (PwdEditText) findViewById(R.id.pd_recharge_pws);
    }

    /**
     * Works only after the dialog has been shown, because pws is assigned in onCreate.
     */
    public void showKeyboard() {
        pws.setFocusable(true);
        pws.setFocusableInTouchMode(true);
        pws.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(pws, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pd_recharge_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onTextChange(String text) {
        if (text.length() == 6)
            lilyToString.onClickBackString(text);
    }
}
