/*
 * A screen for sending a red packet to a group chat, optionally limited to picked members. init
 * reads the team size and id from the host RadPackageMainActivity and the user id from saved data.
 * The pick area starts ChooseRadBelongToActivity with request code 0, and onActivityResult turns
 * the returned id_name entries into ids, names and a count. The pay button checks the amount and
 * count, then opens a RechargeDialog whose string callback, onClickBackString, posts the packet
 * through RedPackageBasicsFunction. On status 1 the parsed response goes to the handler, which
 * sets it as the activity result and finishes.
 */
package com.fennotra.wx.add.radpackge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignRedPackageFragment extends BaseFragment implements TextWatcher, ShowDialog.DialogCallBack, LilyToString {
    //切换到普通红包
    @BindView(R.id.change_choose_to_normal)
    TextView change_choose_to_normal;

    //指定人领取
    @BindView(R.id.assign_user)
    TextView assign_user;

    //显示金钱变化
    @BindView(R.id.show_input_money_number)
    TextView inputMoney;

    //选择领取人区域
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout;

    //名字列表
    @BindView(R.id.textView22)
    TextView names;

    //输入红包金额
    @BindView(R.id.assign_input_number)
    EditText assignSize;

    //选择领取的人数
    @BindView(R.id.editText3)
    EditText assignNumber;

    /**
     * Greeting text; when it is empty, onClickBackString sends a default greeting instead.
     */
    @BindView(R.id.assign_textView21)
    EditText editText;

    //当群聊的人数
    private int teamSize;


    /**
     * Picked ids in List.toString form, e.g. "[12, 34]"; null until a pick returns.
     */
    private String idList;

    //显示对话框
    private ShowDialog showDialog;

    //领取人名字
    private StringBuilder nameBuilder;

    /**
     * Picked ids, one per chosen member, in pick order.
     */
    private ArrayList<String> list;

    //红包金额
    private String money;

    //红包的个数
    private String size;

    //红包的类型
    private String redType = "2";

    /**
     * Set to the response title when is_send is 1, otherwise left null; it is returned in the
     * result intent either way.
     */
    private String isErr;

    //群id
    private String teamId;

    //用户id
    private String userId;

    //是否指定领取人：1 否，2 是
    private String state = "1";
    /**
     * Copied from the parsed response's is_lei and returned in the result intent.
     */
    private int isLei;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the soft keyboard still shows, it is asked to hide again and the message is
            // looked at once more 300 ms later, so the paid packet is always returned.
            if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {

                Bundle data = msg.getData();
                RedBean redBean = data.getParcelable("bean");
                // The grab-user list from the parsed response becomes a String array so it can
                // travel as an intent extra.
                String[] grabUsers = new String[redBean.getData().getGrap_users().size()];
                for (int i = 0; i < redBean.getData().getGrap_users().size(); i++) {
                    grabUsers[i] = String.valueOf(redBean.getData().getGrap_users().get(i));
                    Log.i("handleMessage", "println grabUsers:" + grabUsers[i]);
                }

                Intent intent = new Intent();
                //返回发送的值
                intent.putExtra("redPacketId", data.getString("red_id"));
                intent.putExtra("content", data.getString("toYou"));
                intent.putExtra("title", "随机红包");
                intent.putExtra("bean", grabUsers);
                intent.putExtra("isLei", isLei);
                intent.putExtra("isErr",isErr);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                // Message.obtain(msg) copies the message, since the one being handled is recycled
                // once this method returns.
                sendMessageDelayed(Message.obtain(msg), 300);
            }
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The casts require the host to be RadPackageMainActivity; the team size fills the count
        // hint, e.g. 8 gives "本群共8人".
        teamSize = ((RadPackageMainActivity) getActivity()).getTeamSize();
        assignNumber.setHint("本群共" + teamSize + "人");
        assignSize.addTextChangedListener(this);
        teamId = ((RadPackageMainActivity) getActivity()).GetTeamID();

        SaveUserData saveUserData = new SaveUserData(getContext());
        // Also writes the uid into the static DefaultConfiguration.uid, which other code reading
        // it will see.
        DefaultConfiguration.uid = saveUserData.Output("app_uid");
        userId = saveUserData.Output("app_uid");
    }


    @OnClick({R.id.relativeLayout2, R.id.change_choose_to_normal, R.id.assign_pay_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_choose_to_normal:
                //切换到普通红包界面
                RadPackageMainActivity activity = (RadPackageMainActivity) getActivity();
                activity.getViewPager().setCurrentItem(1);
                break;

            case R.id.relativeLayout2:
                //选择领取对象
                ChooseRadBelongToActivity.start(AssignRedPackageFragment.this, 0,
                        ((RadPackageMainActivity) getActivity()).GetTeamID());
                break;

            case R.id.assign_pay_money:
                // Both values are kept in fields because onClickBackString sends them later, when
                // the dialog returns.
                money = assignSize.getText().toString();
                size = assignNumber.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastData("输入金额为空");
                    return;
                } else if (TextUtils.isEmpty(size)) {
                    ToastData("未设置红包个数");
                    return;
                } else {
                    // A lone "." is the one non-number the decimal field lets through; it counts
                    // as 0.
                    float amount = new Float(".".equals(money) ? "0" : money);
                    // Decimal places are counted from Float.toString: "1.234" yields 3 places and
                    // is rejected, while "5" becomes "5.0" with 1 place.
                    String sf = Float.toString(amount);
                    String substring = sf.substring(sf.lastIndexOf(".") + 1);
                    int length = substring.length();//小数点后的位数
                    // Compared as floats, so an input of exactly 0.01 passes.
                    if (amount < 0.01f) {
                        ToastData("单个红包金额不得小于0.01元");
                        return;
                    } else if (length > 2) {
                        ToastData("单个红包金额最多只能拥有两位小数");
                        return;
                    }
                    final RechargeDialog rechargeDialog = new RechargeDialog(getContext());
                    // Makes this fragment the receiver of the dialog's text, which arrives in
                    // onClickBackString.
                    rechargeDialog.setLilyToString(this);
                    rechargeDialog.setHint("随机红包");
                    rechargeDialog.setMoney("￥ " + money);
                    rechargeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The 300 ms delay gives the dialog time to show before its field
                            // takes focus and the keyboard opens.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //焦点对准
                                    showKeyboard(rechargeDialog.getEidttext());
                                }
                            }, 300);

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
     * 显示控制输入法
     *
     * @param v 绑定的视图
     */
    public void showKeyboard(EditText v) {
        // Does nothing for null; otherwise also makes v focusable in touch mode so that
        // requestFocus can succeed before the input method is asked to show.
        if (v != null) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data changes nothing.
        if (data == null) {
            return;
        }

        // Request code 0 is the one onClick uses to start ChooseRadBelongToActivity.
        if (requestCode == 0) {
            //获取领取人的指定
            String result = data.getStringExtra("ReportResult");
            // The entries are comma-separated, e.g. "12_a,34_b" gives a count of 2, idList "[12,
            // 34]" and the names "a,b,".
            String[] split = result.split(",");
            int length = split.length;
            if (length > 0) assignNumber.setText("" + length);
            if (length > 0) state = "2";
            else
                state = "1";

            idList = ObtainUidList(split);
            list = new ArrayList<>();
            nameBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // Each entry must contain "_", since part 1 is read as the shown name and part 0
                // as the id.
                String[] split1 = s.split("_");
                nameBuilder.append(split1[1] + ",");
                list.add(split1[0]);
            }
            names.setText(nameBuilder.toString());

            assign_user.setText("当前指定" + split.length + "人领取，");
        }
    }

    /**
     * Keeps part 0 of each entry and returns List.toString, so "12_a","34_b" gives "[12, 34]".
     */
    private String ObtainUidList(String[] arr) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            String s = arr[i];
            String[] split1 = s.split("_");
            list.add(split1[0]);
        }
        return list.toString();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_assign_redpackage;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors the typed amount into the preview and falls back to "￥ 0.00" when the field is
        // empty.
        if (!TextUtils.isEmpty(assignSize.getText().toString())) {
            inputMoney.setText("￥ " + assignSize.getText().toString());
        } else {
            inputMoney.setText("￥ 0.00");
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

    @Override
    public void onClickBackString(String content) {

        // Both keyboards are hidden first, because the handler waits for the keyboard to close
        // before returning the result.
        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
        SoftKeyboardUtils.hideSystemSoftKeyboard(getActivity());

        String toYou = "";
        if (TextUtils.isEmpty(editText.getText())) {
            toYou = "恭喜发财,大吉大利";
        } else {
            toYou = editText.getText().toString();
        }

        String uidList;
        if (TextUtils.isEmpty(idList)) {
            //未选择领取人时使用启动参数中的列表
            uidList = getActivity().getIntent().getStringExtra("UID_LIST");
        } else {
            uidList = idList;
        }

        RedPackageBasicsFunction redBasic = new RedPackageBasicsFunction();
        // Sends the money and size captured on the pay click, the fixed redType, and a state of
        // "2" only after members were picked.
        String sendPackage = redBasic.SendPackage(userId, teamId, redType, size, money, state, uidList, toYou, content);

        Log.e(TAG, "发送红包数据:" + userId + " " + teamId + " " + redType + " " + size + " " + money + " " + state + " " + uidList + " " + toYou);
        Log.e(TAG, "发送红包返回:" + sendPackage);
        Log.i(TAG, "onClickBackString: " + sendPackage);
        if (TextUtils.isEmpty(sendPackage)) {
            ToastData("红包发送失败,请求无数据");
            return;
        }
        // JsonStatus decides the outcome: 1 means success, and any other status shows the server's
        // message.
        int status = JsonUtil.JsonStatus(sendPackage);
        if (status == 1) {
            try {
                JSONObject dataJSONObject = new JSONObject(sendPackage).getJSONObject("data");
                String red_id = dataJSONObject.getString("red_id");
                if (red_id == null) {
                    ToastData("红包发送失败,红包id为空");
                    return;
                }

                // getInt throws JSONException when is_send is missing, and the catch below only
                // prints it.
                if (dataJSONObject.getInt("is_send")==1) {
                    isErr = dataJSONObject.getString("title");
                }
                RedBean redBean = null;
                if (!TextUtils.isEmpty(sendPackage)) {
                    // The whole response is parsed a second time with Gson into RedBean so it can
                    // travel in the Bundle as a Parcelable.
                    redBean = new Gson().fromJson(sendPackage, RedBean.class);
                    Log.i("sendRpMessage", "onClickBackString: " + (redBean == null) + "   " + redBean.getData().getGrap_users());
                    isLei = redBean.getData().getIs_lei();
                }
                Bundle bundle = new Bundle();
                bundle.putString("red_id", red_id);
                bundle.putString("toYou", toYou);
                if (redBean != null) {
                    bundle.putParcelable("bean", redBean);
                }
                Message message = new Message();
                message.setData(bundle);
                // The 1000 ms delay, plus the handler's own 300 ms retries, gives the keyboard
                // time to close before the result is returned.
                handler.sendMessageDelayed(message, 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String message = JsonUtil.JsonMessage(sendPackage);
            ToastData(message);
        }
    }
}
