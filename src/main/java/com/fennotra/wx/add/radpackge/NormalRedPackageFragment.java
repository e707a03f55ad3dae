/*
 * Lets the user set a per-packet amount and a packet count, shows their product as the total,
 * collects a payment password through a RechargeDialog, and sends the red packet. The packet id
 * and details go back to the host activity as a result. The shared moneyt field is kept up to date
 * by afterTextChanged, and the pay click hands it to the dialog. The dialog passes the password to
 * onClickBackString, which sends the packet and posts the reply to the handler. The handler waits
 * until the soft keyboard is gone, then sets the result and finishes the activity. Picking
 * recipients through ChooseRadBelongToActivity fills idList, the name list and the count.
 */
package com.fennotra.wx.add.radpackge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseFragment;
import com.fennotra.wx.add.abs.LilyToString;
import com.fennotra.wx.add.been.RedBean;
import com.fennotra.wx.add.radpackge.chooseuser.ChooseRadBelongToActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.RechargeDialog;
import com.fennotra.wx.add.tools.ShowDialog;
import com.fennotra.wx.add.tools.SoftKeyboardUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送红包
 */

public class NormalRedPackageFragment extends BaseFragment implements TextWatcher, ShowDialog.DialogCallBack, LilyToString {

    @BindView(R.id.change_choose_to_assign)
    TextView change_choose_to_assign;

    @BindView(R.id.hint_change_desc)
    TextView hint_change_desc;

    @BindView(R.id.normal_redPackageNumber)
    EditText redPackageNumber;  //红包个数

    @BindView(R.id.normal_input_number)
    EditText redPackageSize;    //红包金额

    @BindView(R.id.show_input_money_number)
    TextView showMoney;         //显示金额


    @BindView(R.id.textView21)
    EditText textView21;

    @BindView(R.id.relativeLayout3)
    RelativeLayout selectUser;


    @BindView(R.id.textView22)
    TextView nameList;

    /**
     * Read from SaveUserData under "app_uid" in init and sent as the sender.
     */
    private String userId;
    private String teamId;
    /**
     * The raw field texts captured at the pay click; size is only logged, while the send rereads
     * both fields.
     */
    private String money;
    private String size;
    /**
     * Bracketed id list built by ObtainUidList, for example "[12, 34]"; when it is empty the host
     * intent's UID_LIST is sent instead.
     */
    private String idList;
    /**
     * Sent unchanged with every packet; nothing in this class reassigns it.
     */
    private String redType = "1";
    private String state = "1";         // 1群红包  2个人专属红包
    /**
     * Recipient ids from the last chooser result; they are kept here but not sent.
     */
    private ArrayList<String> list;
    private StringBuilder nameBuilder;

    /**
     * Set from the reply's "title" only when is_send is 1, otherwise it keeps its earlier value,
     * and it is passed back in the result.
     */
    private String isErr;

    /**
     * Total formatted with two decimals by afterTextChanged; it stays at the last total when a
     * field is cleared.
     */
    private String moneyt;

    private  int  isLei;

    private ShowDialog showDialog;


    @Override
    protected void init(Bundle savedInstanceState) {

        // Both fields share this watcher, so editing either one recomputes the total.
        redPackageSize.addTextChangedListener(this);
        redPackageNumber.addTextChangedListener(this);

        // The fragment's arguments must carry CURRENT_ACTIVITY. When it names the one-to-one
        // screen, the controls for switching to assigned packets are hidden.
        if (getArguments().getString("CURRENT_ACTIVITY").equals("PtoPRedPackageActivity")) {
            hint_change_desc.setVisibility(View.GONE);
            change_choose_to_assign.setVisibility(View.GONE);
        }else{
            redPackageNumber.setHint("本群共好" + ((RadPackageMainActivity)getActivity()).getTeamSize()+"人");
        }

        // Runs in both branches, so the host activity must always be a RadPackageMainActivity.
        teamId = ((RadPackageMainActivity) getActivity()).GetTeamID();
        SaveUserData saveUserData = new SaveUserData(getContext());
        // The uid is also written to the static DefaultConfiguration.uid so other code can read
        // it.
        DefaultConfiguration.uid = saveUserData.Output("app_uid");
        this.userId = saveUserData.Output("app_uid");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_normal_redpackage;
    }


    @OnClick({R.id.change_choose_to_assign, R.id.normal_pay_money
                    ,R.id.relativeLayout3})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.change_choose_to_assign:
                ((RadPackageMainActivity) getActivity()).getViewPager().setCurrentItem(0);
                break;

            case R.id.relativeLayout3:
                // Request code 0 is the one onActivityResult matches.
                ChooseRadBelongToActivity.start(this,0,teamId);
                break;

            case R.id.normal_pay_money:
                money = redPackageSize.getText().toString();
                size  = redPackageNumber.getText().toString();
                if(TextUtils.isEmpty(money)){
                    ToastData("输入金额为空");
                }else if(TextUtils.isEmpty(size)){
                    ToastData("未设置红包个数");
                }else{

                    // This checks the per-packet amount, not the total; a lone "." counts as 0.
                    if(new Float(".".equals(money) ? "0" : money)<0.01f){
                        ToastData("单个红包金额不得小于0.01元");
                        return;
                    }

                    // The dialog calls onClickBackString with the password because this fragment
                    // is set as its LilyToString.
                    RechargeDialog rechargeDialog = new RechargeDialog(getContext());
                    rechargeDialog.setLilyToString(this);
                    rechargeDialog.setHint("普通红包");
                    rechargeDialog.setMoney("￥ "+moneyt);
                    rechargeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            // Waits 300 ms after the dialog appears before focusing its field and
                            // raising the keyboard.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showKeyboard(rechargeDialog.getEidttext());
                                }
                            },300);
                        }
                    });
                    rechargeDialog.show();
                    rechargeDialog.setFocus();
                    SoftKeyboardUtils.showSoftKeyboard(getActivity());
                }
                break;


        }
    }

    /**
     * Does nothing for a null field. Otherwise it makes the field focusable in touch mode before
     * requesting focus, so the input method has a target to attach to.
     */
    public void showKeyboard(EditText editText){
        if(editText!=null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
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
     * Example: amount "0.5" and count "3" give 1.5, shown as "￥ 1.50". With the count empty, the
     * raw amount text is shown, so "2" shows "￥ 2". With both fields empty it shows "￥ 0.0".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String t1 = redPackageSize.getText().toString();

        if (!TextUtils.isEmpty(redPackageNumber.getText().toString()) && !TextUtils.isEmpty(redPackageSize.getText().toString())) {
            // A lone ".", the one non-number the decimal field lets through, counts as 0.
            moneyt  = SaveTo(new Float(".".equals(t1) ? "0" : t1) * new Float(redPackageNumber.getText().toString()));
            showMoney.setText("￥ " + moneyt);
        } else {
            if (!TextUtils.isEmpty(t1)) {
                showMoney.setText("￥ " + t1);
            } else {
                showMoney.setText("￥ " + "0.0");
            }

        }
    }

    @Override
    public void onCancel() {
        showDialog.dismiss();
    }

    @Override
    public void onSure() {
        showDialog.dismiss();

    }

    /**
     * 接收参数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as from a chooser closed without a choice, leaves the selection
        // unchanged.
        if (data == null) return;
        if (requestCode == 0) {
            // Entries are comma-separated "id_name" pairs, and each must contain an underscore.
            // Example: "12_a,34_b" gives idList "[12, 34]", names "a,b," and a count of 2.
            String str = data.getStringExtra("ReportResult");
           Log.e(TAG,"tag select user id is:"+str);
            String[] strings = str.split(",");
            if (strings.length > 0) {
                state = "2";
            } else {
                state = "1";
            }

            idList = ObtainUidList(strings);
            list = new ArrayList<>();
            nameBuilder = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                String[] s = strings[i].split("_");
                nameBuilder.append(s[1] + ",");
                list.add(s[0]);
            }
            // Setting the count fires afterTextChanged, so the total is recomputed for the number
            // of recipients.
            redPackageNumber.setText("" + strings.length);
            nameList.setText(nameBuilder.toString());
            hint_change_desc.setText("当前指定"+strings.length+"人领取，");

        }
    }

    /**
     * Relies on List.toString, so the result is bracketed and comma-space separated.
     */
    private String ObtainUidList(String[] strings) {
        List l = new ArrayList<String>();
        for (int i = 0; i < strings.length; i++) {
            String[] s = strings[i].split("_");
            l.add(s[0]);
        }
        return l.toString();
    }

    /**
     * Runs with the password from the dialog. It sends the packet on the calling thread and hands
     * a successful reply to the handler.
     */
    @Override
    public void onClickBackString(String psw) {


        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
        SoftKeyboardUtils.hideSystemSoftKeyboard(getActivity());

        String toYou = "";
        // A fixed blessing is used when the message field is empty.
        if(TextUtils.isEmpty(textView21.getText())){
            toYou = "恭喜发财,大吉大利";
        }else{
            toYou = textView21.getText().toString();
        }

        String uidList = "";

        if(TextUtils.isEmpty(idList)){
            uidList = getActivity().getIntent().getStringExtra("UID_LIST");
        }else{
            uidList = idList;
        }

        // Sends the current texts of the count and amount fields, not the money and size captured
        // at the click, and returns the raw JSON reply.
        String redInfo = new RedPackageBasicsFunction().SendPackage(userId,
                teamId,
                redType,
                redPackageNumber.getText().toString(),
                redPackageSize.getText().toString(),
                state,
                uidList,
                toYou,
                psw);


       Log.e(TAG,"发送红包数据:"+ userId+" "+teamId+" "+redType+" "+size+" "+money+" "+state+" "+uidList+" "+toYou);

        Log.e(TAG,"发送红包返回:"+ redPackageSize.getText().toString()+"  "+redPackageNumber.getText().toString());


        Log.e(TAG,"发送红包返回:"+redInfo);


        if(TextUtils.isEmpty(redInfo)){
            ToastData("红包发送失败,请求无数据");
        }else{

            // A JsonStatus of 1 takes the success path; any other value shows the server's
            // message.
            if(JsonUtil.JsonStatus(redInfo)==1){

                try {
                    JSONObject jsonObject = new JSONObject(redInfo);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String returnRedPackageId = data.getString("red_id");       //red_id

                    if(returnRedPackageId==null){
                        ToastData("红包发送失败,红包id为空");
                        return;
                    }
                    int isSend = data.getInt("is_send");
                    if(isSend==1){
                        isErr = data.getString("title");
                    }

                    RedBean redBean = null;

                    if(!TextUtils.isEmpty(redInfo)) {
                         // The whole reply is parsed a second time into RedBean to read is_lei and
                         // the grab-user list for the result.
                         redBean = new Gson().fromJson(redInfo, RedBean.class);
                         isLei = redBean.getData().getIs_lei();
                    }

                    // The bundle carries the packet id, blessing and bean across the delay to the
                    // handler.
                    Bundle bundle = new Bundle();
                    bundle.putString("red_id",returnRedPackageId);      //红包的id
                    bundle.putString("toYou",toYou);   //恭喜发财,大吉大利
                    if(redBean!=null){
                        bundle.putParcelable("bean", redBean);
                    }

                    Message message = new Message();
                    message.setData(bundle);
                    // The result is delivered after one second so the soft keyboard has time to
                    // close; while it still shows, the handler hides it and looks again later.
                    handler.sendMessageDelayed(message,1000);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                ToastData(JsonUtil.JsonMessage(redInfo));
            }
        }

    }

    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // When the keyboard is still up it is asked to hide again and the message is reposted
            // for 300 ms later.
            if(!SoftKeyboardUtils.isSoftShowing(getActivity())) {

                Bundle data = msg.getData();
                RedBean redBean = data.getParcelable("bean");

                // Assumes "bean" was put in the bundle; on a missing bean, redBean is null and this
                // throws.
                String[] strings = new String[redBean.getData().getGrap_users().size()];
                for (int i = 0; i < redBean.getData().getGrap_users().size(); i++) {
                    strings[i] = String.valueOf(redBean.getData().getGrap_users().get(i));
                }

                // The result carries the packet id, blessing, a fixed title, grab users, isLei and
                // isErr.
                Intent intent = new Intent();
                intent.putExtra("redPacketId", data.getString("red_id"));
                intent.putExtra("content", data.getString("toYou"));
                intent.putExtra("title", "随机红包");
                intent.putExtra("bean",strings);
                intent.putExtra("isLei",isLei);
                intent.putExtra("isErr",isErr);

                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                // The copy is needed because the original message is recycled once handleMessage
                // returns and cannot be sent again.
                sendMessageDelayed(Message.obtain(msg), 300);
            }
        }
    };

    /**
     * The "0.00" pattern always gives two decimals, so 0.1f × 3 = 0.3000000119 becomes "0.30" and
     * 1.5 becomes "1.50".
     */
    private String SaveTo(float nm){
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(nm);
    }

}
