/*
 * Shows a red packet's details screen, choosing what to show from the SEND_TYPE extra. Types "4"
 * and "3" fill the header only from intent extras. Type "2" asks OperationRedpackage for one
 * packet and adds at most one receiver row. Any other value loads the receiver history through
 * RedPackageBasicsFunction.PackageDetails and adds a row per receiver. initView must run first,
 * because every branch writes into the views it looks up. JsonUtil parses each server reply:
 * status 1 means success, and any other status is shown as a toast.
 */
package com.fennotra.wx.add.radpackge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ToastHelper;
import com.fennotra.wx.R;
import com.fennotra.wx.add.RadDetailsItem;
import com.fennotra.wx.add.abs.LilyToBack;
import com.fennotra.wx.add.network.OperationRedpackage;
import com.fennotra.wx.add.radpackge.been.BasicsObtainRp;
import com.fennotra.wx.add.radpackge.been.HistoryDetails;
import com.fennotra.wx.add.radpackge.been.HistoryItem;
import com.fennotra.wx.add.radpackge.been.ObtainHistory;
import com.fennotra.wx.add.radpackge.been.ObtainRp;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;

import java.util.List;

/**
 * 红包详情
 */
public class RadPackageDetailsActivity extends Activity {

    /**
     * Intent extra key shared by start() and onCreate(). start() puts only these three keys, while
     * the branches also read literal keys such as "Money", "Remark" and "RpId", which start() does
     * not set.
     */
    public static String SEND_TYPE = "SEND_TYPE";

    public static String USER_ID = "USER_ID";

    public static String RED_ID = "RED_ID";
    private String TAG = getClass().getName();
    LilyToBack lilyToBack;
    TextView nameTxt;
    private boolean test = false;
    TextView showDetails;
    TextView package_belong_to, package_remark, package_content;
    LinearLayout itemList;
    /**
     * Filled only in the type "2" branch: obtainRps is the whole parsed response and obtainRp is
     * its data.rest part, which the header and the receiver row read from.
     */
    private BasicsObtainRp obtainRp;
    private ObtainRp obtainRps;
    private TextView open_money;
    private LinearLayout self_open_red;

    public void setLilyToBack(LilyToBack lilyToBack) {
        this.lilyToBack = lilyToBack;
    }

    /**
     * SendType picks the rendering branch in onCreate, and RedID is the key the history lookup
     * sends to the server.
     */
    public static void start(Context context, String RedID, String UserID, String SendType) {
        Intent intent = new Intent();
        intent.setClass(context, RadPackageDetailsActivity.class);
        intent.putExtra(SEND_TYPE, SendType);
        intent.putExtra(RED_ID, RedID);
        intent.putExtra(USER_ID, UserID);
        context.startActivity(intent);
    }

    ObtainHistory history;

    ImageView red_dt_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rad_package_details);
        // SendType picks the mode. initView runs before the branches so the view fields are
        // assigned before any of them sets text.
        String SendType = getIntent().getStringExtra(SEND_TYPE);
        initView();
        if (SendType.equals("4")) {
            ClickSelfSend();
        } else if (SendType.equals("3")) {
            ClickFirstSend();
        } else if (SendType.equals("2")) {
            // Type "2" reads the literal "RpId" extra rather than RED_ID. An empty response leaves
            // the layout's default text untouched.
            String RpId = getIntent().getStringExtra("RpId");
            String data = new OperationRedpackage().ObtainPackage(RpId);
            if (TextUtils.isEmpty(data)) {

            } else {
                if (JsonUtil.JsonStatus(data) == 1) {
                    obtainRps = JsonUtil.JsonObject(data, ObtainRp.class);
                    // getRest() holds the packet itself. The header shows the sender's name, and
                    // its first character stands in as the avatar text.
                    obtainRp = obtainRps.getData().getRest();
                    package_belong_to.setText(obtainRp.getSend_user_name() + "的红包");
                    nameTxt.setText(obtainRp.getSend_user_name().substring(0, 1));
                    if (!TextUtils.isEmpty(obtainRp.getTitle())) {
                        package_remark.setText(obtainRp.getTitle());
                    }
                    // The send_uid is concatenated with "" so it can be compared with the string
                    // uid. For example, send_uid 100, DefaultConfiguration.uid "100" and code 1
                    // show the amount as still waiting. Any other code or viewer shows it as
                    // received, with one receiver row.
                    if ((obtainRp.getSend_uid() + "").equals(DefaultConfiguration.uid) && (obtainRps.getData().getCode() == 1)) {
                        package_content.setText("红包金额" + obtainRp.getMoney() + "元,等待对方领取");
                    } else {
                        package_content.setText("对方已领取红包,共" + obtainRp.getMoney() + "元");
                        RadDetailsItem item = new RadDetailsItem(RadPackageDetailsActivity.this, obtainRp.getReceive_user_avatar());
                        item.setMoney(obtainRp.getMoney());
                        item.setTime(obtainRp.getReceive_time());
                        item.setName(obtainRp.getReceive_user_name());
                        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        itemList.addView(item);
                    }
                } else {
                    ToastHelper.showToast(this, JsonUtil.JsonMessage(data));
                }
            }
        } else {
            history = initDataToRedDtails();
            initData(history);
        }

    }

    //点击自己发的红包
    private void ClickSelfSend() {
        String money = getIntent().getStringExtra("Money");
        String remark = getIntent().getStringExtra("Remark");
        String url = getIntent().getStringExtra("URL");
        package_remark.setText(remark);
        // The count is fixed at 1 in the text. Nothing is requested; amount and remark come
        // straight from the extras.
        package_content.setText("发了1个红包共" + money + "元，等待对方领取");
        open_money.setText(money);
    }

    /**
     * Type "3" hides the receiver list and shows the opened-amount panel, filled only from the
     * "Money", "Url", "Name" and "Remark" extras. The first character of nickName becomes the
     * avatar text.
     */
    private void ClickFirstSend() {
        itemList.setVisibility(View.GONE);
        String money = getIntent().getStringExtra("Money");
        String iconUrl = getIntent().getStringExtra("Url");
        String nickName = getIntent().getStringExtra("Name");
        String remark = getIntent().getStringExtra("Remark");
        package_belong_to.setText(nickName + "的红包");
        nameTxt.setText(nickName.substring(0, 1));
        self_open_red.setVisibility(View.VISIBLE);
        package_remark.setText(remark);
        open_money.setText(money);
    }


    /**
     * Renders a history response. A null history, which comes from a failed request, leaves the
     * screen as laid out. Header fields are only overwritten when the server value is non-empty.
     */
    private void initData(ObtainHistory history) {
        if (history == null) return;
        HistoryDetails data = history.getData();
        if (!TextUtils.isEmpty(data.getFrom_user_name())) {
            package_belong_to.setText(data.getFrom_user_name() + "的红包");
            nameTxt.setText(data.getFrom_user_name().substring(0, 1));
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            package_remark.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getNote())) {
            package_content.setText(data.getNote());
        }
        List<HistoryItem> had_rec_users = data.getHad_rec_users();
        // No receivers yet: return before the loop, so itemList stays empty and self_open_red
        // keeps its layout visibility.
        if (had_rec_users.size() <= 0) {
            return;
        }
        for (int i = 0; i < had_rec_users.size(); i++) {
            // When a row belongs to the current user, the opened-amount panel is shown with that
            // user's share. That user still gets a list row like every other receiver.
            if ((had_rec_users.get(i).getUid() + "").equals(DefaultConfiguration.uid)) {
                self_open_red.setVisibility(View.VISIBLE);
                open_money.setText(had_rec_users.get(i).getReceive_money());
            }
            RadDetailsItem item = new RadDetailsItem(RadPackageDetailsActivity.this, had_rec_users.get(i).getUser_avatar());
            item.setMoney(had_rec_users.get(i).getReceive_money());

            item.setTime(had_rec_users.get(i).getReceive_time());

            item.setName(had_rec_users.get(i).getUser_name());

            // Flags the row whose uid matches data.best. For example, receivers 7 and 9 with best
            // 9 mark only the second row.
            if (had_rec_users.get(i).getUid() == history.getData().getBest()) {
                item.isBest(true);
            } else {
                item.isBest(false);
            }
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemList.addView(item);
        }

    }

    /**
     * Looks up every view the branches write to. The back arrow simply finishes the activity.
     */
    private void initView() {
        nameTxt = findViewById(R.id.txt_red_pack_details_name);
        package_belong_to = findViewById(R.id.package_belong_to);
        package_remark = findViewById(R.id.package_remark);
        itemList = findViewById(R.id.itemList);
        red_dt_back = findViewById(R.id.red_dt_backt);
        red_dt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        package_content = findViewById(R.id.package_content);
        self_open_red = findViewById(R.id.self_open_red);
        open_money = findViewById(R.id.open_money);
    }

    /**
     * Fetches the detail history for the RED_ID extra as the current user. On an empty response or
     * a status other than 1 it shows a toast and returns null, and initData then stops at its null
     * check.
     */
    private ObtainHistory initDataToRedDtails() {

        String data = new RedPackageBasicsFunction().PackageDetails(DefaultConfiguration.uid, getIntent().getStringExtra(RED_ID));
        if (TextUtils.isEmpty(data)) {
            ToastHelper.showToast(this, "查看失败,请求参数为空");
            return null;
        } else {
            Log.e("TAG", "open redpackage response 领取 :" + data + "  " + DefaultConfiguration.uid);
            if (JsonUtil.JsonStatus(data) == 1) {
                return JsonUtil.JsonObject(data, ObtainHistory.class);
            } else {
                ToastHelper.showToast(this, JsonUtil.JsonMessage(data));
                return null;
            }
        }
    }

}
