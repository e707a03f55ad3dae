/*
 * Takes a single amount for a one-to-one red packet, collects a payment password through a
 * RechargeDialog, and sends the packet through OperationRedpackage. On success it returns the
 * packet id to the caller with RESULT_OK. start launches it for a result with a session type, and
 * init maps "RED_ZHI" to type 1 and every other value to type 2. afterTextChanged keeps the parsed
 * amount in nm, which the pay click checks and onClickBackString sends.
 */
package com.fennotra.wx.add.radpackge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.abs.LilyToString;
import com.fennotra.wx.add.network.OperationRedpackage;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.RechargeDialog;
import com.fennotra.wx.utils.KeyboardUtils;

public class PtoPRedPackageActivity extends BaseActivity implements  TextWatcher, LilyToString {

    /**
     * Intent extra key under which start passes the session type.
     */
    private static String SESSION_TYPE = "SESSION_TYPE";
    private final String TAG = getClass().getName();

    String type;

    @BindView(R.id.back)
    ImageView back;


    @BindView(R.id.show_input_money_number)
    TextView show_input_money_number;  // 显示金额


    @BindView(R.id.textView21)
    EditText textView21;       //红包描述

    @BindView(R.id.yun_input_number)
    EditText yun_input_number; //实际金额

    /**
     * Set only by afterTextChanged. The pay click reads it after checking that the field is not
     * empty, so by then it has been parsed.
     */
    private Float nm;
    private RechargeDialog rechargeDialog;

    /**
     * Launches this screen for a result, so onClickBackString's setResult reaches the caller under
     * requestCode.
     */
    public static void start(Activity context,String type,int requestCode){
        Intent starter = new Intent();
        starter.putExtra(SESSION_TYPE,type);
        starter.setClass(context,PtoPRedPackageActivity.class);
        context.startActivityForResult(starter,requestCode);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initStatusBar();
        // The SESSION_TYPE extra must be present, as start ensures.
        if(getIntent().getStringExtra(SESSION_TYPE).equals("RED_ZHI")){
            type = "1";
        }else{
            type = "2";
        }
        yun_input_number.addTextChangedListener(this);
    }

    private void initStatusBar(){
        Window w = getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds is required for
        // setStatusBarColor to take effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.red_packet_bg));
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_pto_pred_package;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    @OnClick({R.id.back,R.id.yun_pay_money})
    public void onClick(View view){
        // The keyboard is hidden first for both buttons.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()){

            case R.id.back:
                    finish();
                break;


            case R.id.yun_pay_money:

                if(TextUtils.isEmpty(yun_input_number.getText().toString())){
                    ToastData("红包金额不能为空");
                }else{

                    if(nm<0.01f){
                        ToastData("单个红包金额不得少于0.01元");
                        // Resetting the text fires afterTextChanged again, which sets nm to 0,
                        // shows the toast a second time and shows "￥ 0.00".
                        yun_input_number.setText("0");
                        return;
                    }

                    if(TextUtils.isEmpty(textView21.getText().toString())){
                        // The default blessing is written into the field so that onClickBackString
                        // reads and sends it.
                        textView21.setText("恭喜发财,大吉大利");
                    }

                    rechargeDialog = new RechargeDialog(this);
                    rechargeDialog.setLilyToString(this);
                    rechargeDialog.setHint("普通红包");
                    // Shows the raw typed text, not a formatted amount.
                    rechargeDialog.setMoney("￥ "+yun_input_number.getText().toString());
                    // The keyboard is raised 300 ms after the dialog shows and hidden 300 ms after
                    // it is dismissed.
                    rechargeDialog.setOnShowListener(dialogInterface -> new Handler().postDelayed(() -> {
                        showKeyboard(rechargeDialog.getEidttext());
                    },300));
                    rechargeDialog.setOnDismissListener(dialogInterface -> new Handler().postDelayed(() -> {
                        KeyboardUtils.hideSoftInput(rechargeDialog.getEidttext());
                    },300));
                    rechargeDialog.show();
                }


                break;
        }
    }


    public void showKeyboard(EditText editText){
        if(editText!=null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // The input method service is fetched through NimUIKitImpl's current activity rather
            // than this one.
            InputMethodManager imm = (InputMethodManager) NimUIKitImpl.getActivity().getSystemService(NimUIKitImpl.getActivity().INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Example: "2.5" sets nm to 2.5 and shows "￥ 2.5"; "0.001" shows the toast and "￥ 0.00".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // An input below 0.01 still leaves nm at that value, and the pay click rejects it; a lone
        // "." counts as 0.
        String t1 = yun_input_number.getText().toString();
        if(!TextUtils.isEmpty(t1)){
            nm = ".".equals(t1) ? 0f : new Float(t1);
            if(nm<0.01f){
                ToastData("单个红包金额不得少于0.01元");
            }else{
                show_input_money_number.setText("￥ "+t1);
                return;
            }
        }
        show_input_money_number.setText("￥ "+"0.00");
    }

    @Override
    public void onClickBackString(String psw) {

        // Hides the dialog's keyboard 100 ms later, after the dialog has handed over the password.
        new Handler().postDelayed(() -> KeyboardUtils.hideSoftInput(rechargeDialog.getEidttext()),100);

        String de = textView21.getText().toString();

        // String concatenation of the Float, so input "2" is sent as "2.0" and "2.50" as "2.5".
        String money = nm+"";

        OperationRedpackage redpackage = new OperationRedpackage();

        Log.e(TAG,"send red "+type+" "+money+" "+de);

        // Synchronous call with the type, amount, description and password; it returns the raw
        // JSON reply.
        String redStr = redpackage.SendPackage(type,money,de,psw);

        // The server's message is shown whether the send succeeds or fails.
        ToastData(JsonUtil.JsonMessage(redStr));

        if(JsonUtil.JsonStatus(redStr)==1){

             // The reply's "data" value is used as the packet id.
             String redId = JsonUtil.JsonCtString(redStr,"data");

            Intent intent = new Intent();
            intent.putExtra("title","普通红包");
            intent.putExtra("content",de);
            intent.putExtra("redPacketId",redId);
            setResult(RESULT_OK,intent);
            // The result is set at once, but finishing waits 300 ms.
            new Handler().postDelayed(this::finish,300);
        }
    }
}
