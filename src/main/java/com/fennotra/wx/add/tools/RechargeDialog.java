/*
 * Transaction-password dialog that shows an amount and a hint, reports a six-character password to
 * a LilyToString callback, and then closes. The amount, hint and callback are set before showing.
 * onCreate reads the display width, binds the views, and connects the password field and the
 * cancel image to this dialog. It then fills the title, amount and hint labels.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToString;
import com.fennotra.wx.add.wallet.been.BankItem;

import java.util.List;

public class RechargeDialog extends Dialog implements PwdEditText.OnTextChangeListener, View.OnClickListener {
    LilyToString lilyToString;
    PwdEditText input_ver;
    ImageView cancel;
    ConstraintLayout pssword;
    LinearLayout page;
    TextView title, textView27, textView31, textView32;
    ListView cardItem;
    List<BankItem> bankList;
    String money;
    String bankLog, bankName;
    private int width;
    private ImageView imageView15;
    private String hint;
    private String TAG = getClass().getName();
    private TextView textView;

    public RechargeDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    public void setLilyToString(LilyToString lilyToString) {
        this.lilyToString = lilyToString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_recharge_dialog);
        WindowManager wm = this.getWindow().getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        // initView must come before initEvent and initData, because both use the views it looks
        // up.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        title.setText("请输入交易密码");
        textView27.setText(money);
        textView31.setText(hint);

    }

    private void initView() {
        title = (TextView) findViewById(R.id.textView30);
        input_ver = (PwdEditText) findViewById(R.id.input_ver);
        cancel = (ImageView) findViewById(R.id.cancel);
        pssword = (ConstraintLayout) findViewById(R.id.input_pay_password);
        page = (LinearLayout) findViewById(R.id.page);
        textView27 = (TextView) findViewById(R.id.textView27);
        imageView15 = (ImageView) findViewById(R.id.imageView15);

        textView31 = (TextView) findViewById(R.id.textView31);


    }

    private void initEvent() {
        input_ver.setOnTextChangeListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Empty or null values are ignored and any earlier amount is kept. The value is shown only if
     * it is set before onCreate.
     */
    public void setMoney(String money) {
        if (!TextUtils.isEmpty(money))
            this.money = money;
    }

    public void setHint(String text) {
        if (!TextUtils.isEmpty(text))
            hint = text;
    }

    /**
     * Only gives the field focus; it does not open the soft keyboard, and it needs the views bound
     * in onCreate.
     */
    public void setFocus() {
        input_ver.setFocusable(true);
        input_ver.setFocusableInTouchMode(true);
        input_ver.requestFocus();

    }

    public PwdEditText getEidttext() {
        return input_ver;
    }

    @Override
    public void onTextChange(String text) {
        // Fires once the entry reaches exactly six characters, that is, after the sixth digit. The
        // callback runs before the dialog is dismissed.
        if (text.length() == 6) {
            lilyToString.onClickBackString(text);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel image is registered with this listener, so any click that reaches here
        // closes the dialog without calling the callback.
        dismiss();
    }
}
