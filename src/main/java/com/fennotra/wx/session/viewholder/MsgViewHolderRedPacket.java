/*
 * Draws a red-packet chat bubble and, when it is tapped, fetches the packet's state from a backend
 * and opens a dialog or the details screen to match. onItemClick reads the attachment, builds an
 * NIMOpenRpCallback for the message's session and then branches on session type: P2P goes to
 * sendSingleRed and Team goes to sendGroupRed. After either branch the message is marked opened.
 * The dialogs report back through onBackUserEvent and onCickToLilyToBack, which reuse the fields
 * that onItemClick set (attachment, rpId, cb, currentUid). The opened flag is stored in the
 * message's local extension, and bindContentView reads it to choose the selected look.
 */
package com.fennotra.wx.session.viewholder;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToBack;
import com.fennotra.wx.add.network.OperationRedpackage;
import com.fennotra.wx.add.radpackge.ClickBackUserEvent;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;
import com.fennotra.wx.add.radpackge.RedPackageBasicsFunction;
import com.fennotra.wx.add.radpackge.been.BasicsObtain;
import com.fennotra.wx.add.radpackge.been.BasicsObtainRp;
import com.fennotra.wx.add.radpackge.been.ObtainRp;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.RadPackageDialog;
import com.fennotra.wx.add.tools.RedGroupPackage;
import com.fennotra.wx.redpacket.NIMOpenRpCallback;
import com.fennotra.wx.session.extension.RedPacketAttachment;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderRedPacket extends MsgViewHolderBase implements ClickBackUserEvent,LilyToBack {

    /**
     * Key in the message's local extension map. Only its presence is checked, never its value.
     */
    private static final String KEY_OPENED = "key_opened";
    private TextView titleTxt;
    private TextView timeTxt;
    private TextView luckyTxt;
    private Button redpacketBut;
    private ConstraintLayout parent;
    private RedPacketAttachment attachment;
    private NIMOpenRpCallback cb;
    private String attId;
    private String rpId;
    private String send_avatar;
    private String remark;
    private BasicsObtainRp obtainRp;
    private BasicsObtain obtain;
    private String currentUid;

    /**
     * These are static, so each holder sees the same dialog of each kind. The isShowing checks use
     * them so a second dialog is not opened over one that is still up.
     */
    private static RadPackageDialog radPackageDialog;
    private static RedGroupPackage redGroupPackage;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        parent = findViewById(R.id.cl_red_packet_parent);
        titleTxt = findViewById(R.id.txt_red_packet_title);
        timeTxt = findViewById(R.id.txt_red_packet_time);
        luckyTxt = findViewById(R.id.txt_red_packet_lucky);
        redpacketBut = findViewById(R.id.red_packet);

        // The content box is 104dp tall and 2.4 times that wide. On a density-2 screen that gives
        // 208px by 499px, because 499.2 is cut to an int.
        int width = ScreenUtil.dip2px(104);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (width * 2.4), width);
        contentContainer.setLayoutParams(params);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            parent.setBackgroundResource(R.drawable.red_packet_item_left_bg);
        } else {
            parent.setBackgroundResource(R.drawable.red_packet_item_right_bg);
        }

        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // The bubble is selected and the button enabled only when the opened key is present. A
        // null map counts as unopened.
        if (message.getLocalExtension() != null && message.getLocalExtension().containsKey(KEY_OPENED)) {
            parent.setSelected(true);
            redpacketBut.setEnabled(true);
        } else {
            parent.setSelected(false);
            redpacketBut.setEnabled(false);
        }
        timeTxt.setText(TimeUtil.getTimeShowString(message.getTime(),false));
        titleTxt.setText(message.getFromNick());
        luckyTxt.setText(attachment.getRpContent());
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.red_packet_item;
    }



    /**
     * Copies the proxy of the adapter's container into the static NimApplication.proxy. Adapters
     * of any other type leave it as it was. onItemClick passes this static value to
     * NIMOpenRpCallback.
     */
    @Override
    protected void test() {
            super.test();
            BaseMultiItemFetchLoadAdapter adapter = getAdapter();
            if (adapter instanceof MsgAdapter) {
                NimApplication.proxy = ((MsgAdapter) adapter).getContainer().proxy;
            }else if(adapter instanceof ChatRoomMsgAdapter){
                NimApplication.proxy  = ((ChatRoomMsgAdapter) adapter).getContainer().proxy;
            }
    }

    @Override
    protected void onItemClick() {
        attachment = (RedPacketAttachment) message.getAttachment();
        attId = message.getFromAccount();
        rpId = attachment.getRpId();
        // attachment, rpId, cb and currentUid are kept in fields because the dialog callbacks run
        // later and read them.
        cb = new NIMOpenRpCallback(attId,message.getSessionId(),message.getSessionType(),NimApplication.proxy);
        currentUid = getUid();
        System.out.println("结果是好多哈ohaodh:" +attId +"  "+ message.getSessionId());
        /**
         * 单聊
         */
        if(this.message.getSessionType() == SessionTypeEnum.P2P){
            sendSingleRed(attachment);
        }else if(this.message.getSessionType() == SessionTypeEnum.Team){ /////群聊
            sendGroupRed(attachment);
        }
        // Runs after either branch, even when that branch stopped early on a failed request. It
        // also runs when the session is neither P2P nor Team.
        updateRedPackOpenedStatus();

    }

    private void sendGroupRed(RedPacketAttachment attachment) {
        // Blocking call that returns a JSON string. An empty result shows a toast and stops. A
        // status other than 1 shows the server's message and stops.
        String package1 = new RedPackageBasicsFunction().ObtainPackage(DefaultConfiguration.uid, attachment.getRpId());
        if(TextUtils.isEmpty(package1)){
            ToastHelper.showToast(context, "开红包时,请求结果为空");
            return;
        }
        if(JsonUtil.JsonStatus(package1) == 1){
            obtain = JsonUtil.JsonObject(package1, BasicsObtain.class);
        }else {
            ToastHelper.showToast(context, JsonUtil.JsonMessage(package1));
            return;
        }
        System.out.println("领取结果是:"+package1);
        // Only the exact value "yes" enables the detail link.
        boolean canDetail = obtain.getData().getCan_detail().equals("yes");
        String substring = null;
        // Drops the last character of the message. An empty or null message leaves substring null.
        if(!TextUtils.isEmpty(obtain.getData().getMessage()))
            substring  = obtain.getData().getMessage().substring(0 ,obtain.getData().getMessage().length()-1);
        // On the first tap redGroupPackage is still null, so isShowing throws and the empty catch
        // lets a new dialog be built. If an earlier dialog is still showing, the method returns
        // without opening another.
        try {
            if(redGroupPackage.isShowing()) return;
        } catch (Exception e) {}
        // A who value of 1 picks the first label, and any other value picks the second.
        String type = obtain.getData().getWho() == 1?"普":"专";
        redGroupPackage = new RedGroupPackage(context,obtain.getData().getFrom_user_avatar() ,attId,obtain.getData().getTitle());
        // This holder is the listener, so button codes from the dialog arrive at onBackUserEvent.
        redGroupPackage.setBackUserEvent(this);
        redGroupPackage.setDesc(obtain.getData().getFrom_user_name()).setZh(obtain.getData().getTitle()).setData(substring).setType(type)
                .setStatus(obtain.getData().getMoney(),obtain.getData().getCan_grab(),obtain.getData().getMessage(),attachment.getRpId());
        redGroupPackage.show();
        redGroupPackage.setCanDetail(canDetail);
    }

    private void sendSingleRed(RedPacketAttachment attachment) {
        // The single-chat request sends only the packet id, while the group request also sends the
        // uid.
        String package1 = new OperationRedpackage().ObtainPackage(attachment.getRpId());
        System.out.println("红包发送获得结果是:"+package1+"  "+attachment.getRpId());
        if(JsonUtil.JsonStatus(package1) == 1){
            ObtainRp obtain = JsonUtil.JsonObject(package1, ObtainRp.class);
            try {
                // The same null-and-catch pattern as the group branch: build a dialog unless one
                // is still showing.
                if(radPackageDialog.isShowing()) return;
            } catch (Exception e) {}
            obtainRp = obtain.getData().getRest();
            send_avatar = obtainRp.getSend_user_avatar();
            remark = obtainRp.getTitle();
            radPackageDialog = new RadPackageDialog(context,obtainRp.getSend_user_avatar() ,attachment.getRpId());
            radPackageDialog.setForm(obtainRp.getSend_user_name());
            System.out.println("sfjaodfhaoejweofa:"+obtain.getData().getIs_over());
            // An is_over value of 2 shows a fixed notice with the tag on. Its link comes back
            // through onCickToLilyToBack, which opens the details.
            if(obtain.getData().getIs_over() == 2){
                radPackageDialog.setLucky("该红包已超过24小时。如已领取,可以在我的红包中查看");
                radPackageDialog.setShowTag(true);
                radPackageDialog.setLilyToBack(this);
                radPackageDialog.show();
            }else {
                // For code 1, if the sender's uid (made a string) equals the current uid, the
                // details activity opens directly with SEND_TYPE "4" and the money, title and
                // avatar. Otherwise the open dialog is shown. Code 2 goes straight to the details,
                // and any other code does nothing.
                if(obtain.getData().getCode() == 1){
                    if((obtain.getData().getRest().getSend_uid()+"").equals(DefaultConfiguration.uid)){
                        Intent intent = new Intent();
                        intent.putExtra("SEND_TYPE","4");
                        intent.putExtra("Money",obtain.getData().getRest().getMoney());
                        intent.putExtra("Remark",obtain.getData().getRest().getTitle());
                        intent.putExtra("URL",obtain.getData().getRest().getSend_user_avatar());
                        intent.setClass(context, RadPackageDetailsActivity.class);
                        context.startActivity(intent);
                    }else {
                        radPackageDialog.setLucky(obtainRp.getTitle());
                        radPackageDialog.setBackUserEvent(this);
                        radPackageDialog.setSucce(false);
                        radPackageDialog.setLilyToBack(this);
                        radPackageDialog.show();
                    }
                }else if(obtain.getData().getCode() ==2){
                    JumpDetails();
                }
            }
        }else {
            ToastHelper.showToast(context, JsonUtil.JsonMessage(package1));
        }
    }


    /**
     * Fills DefaultConfiguration.uid from the NimUIKit account the first time it is null, then
     * returns the stored value on later calls.
     */
    private String getUid() {
        if(DefaultConfiguration.uid == null){
            DefaultConfiguration.uid = NimUIKit.getAccount();
        }
        return DefaultConfiguration.uid;
    }

    /**
     * Code 0 sends a message through cb with the current uid and the packet id. Code 1 opens the
     * details with the uid and dismisses the group dialog. Code 2 opens the details. Any other
     * code is ignored.
     */
    @Override
    public void onBackUserEvent(int code) {
        switch (code){
            case 0:
                System.out.println("结果是;"+ DefaultConfiguration.uid+"  "+rpId);
                cb.sendMessage(DefaultConfiguration.uid , rpId ,false);
                break;
            case 1:
                // This local variable shadows the rpId field and is read fresh from the stored
                // attachment.
                String rpId = attachment.getRpId();
                System.out.println("结果是;"+ (attachment ==null)+"  "+rpId);
                RadPackageDetailsActivity.start(context,rpId,currentUid,1+"");
                // Dismisses redGroupPackage, the static group dialog, and not radPackageDialog.
                redGroupPackage.dismiss();
                break;
            case 2:
                JumpDetails();
                break;
        }
    }

    /**
     * Creates a map with capacity 1 when the message has none. It then saves the message through
     * MsgService so the flag is still there on later binds. The views are updated at once rather
     * than waiting for a rebind.
     */
    private void updateRedPackOpenedStatus() {
        Map<String, Object> localExtension = message.getLocalExtension();
        if(localExtension==null){
            localExtension = new HashMap<>(1);
        }
        localExtension.put(KEY_OPENED, true);
        message.setLocalExtension(localExtension);
        NIMClient.getService(MsgService.class).updateIMMessage(message);

        parent.setSelected(true);
        redpacketBut.setEnabled(true);
    }

    /**
     * Opens the details with only the packet id and SEND_TYPE "2". The id comes from the
     * attachment field that the last onItemClick set.
     */
    private void JumpDetails(){
        Log.i("RpDetailClickableSpan", "onClick:"+attachment.getRpId() +"   "+DefaultConfiguration.uid);
        Intent intent = new Intent();
        intent.putExtra("SEND_TYPE","2");
        intent.putExtra("RpId",attachment.getRpId());
        intent.setClass(context, RadPackageDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The single-chat dialog's link leads here, and it goes to the same details screen as code 2.
     */
    @Override
    public void onCickToLilyToBack() {
        JumpDetails();
    }
}
