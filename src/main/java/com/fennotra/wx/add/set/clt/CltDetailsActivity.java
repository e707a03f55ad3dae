/*
 * Shows one saved item passed in through start(), either as text or as an image loaded by Glide,
 * under a header naming the sender and time. The more icon opens a bottom menu to forward the item
 * to a person, forward it to a group, or delete it. Forwarding opens a single-choice contact
 * selector, and onActivityResult hands the chosen id to doForwardMessage. Text is sent straight
 * away. An image is downloaded on a worker thread and saved to external storage, then the file
 * goes to a Handler that builds and sends an image message. Delete posts to the server and, on
 * status 1, returns the item's list position to the caller.
 */
package com.fennotra.wx.add.set.clt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.set.text.BottomMenuFragment;
import com.fennotra.wx.add.set.text.MenuItem;
import com.fennotra.wx.add.set.text.MenuItemOnClickListener;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CltDetailsActivity extends BaseActivity {

    /**
     * The two request codes tell onActivityResult whether the selector was opened for a person or
     * for a group.
     */
    private static final int REQUEST_CODE_FORWARD_PERSON = 1;
    private static final int REQUEST_CODE_FORWARD_TEAM = 2;
    /**
     * These keys are shared by start, which writes the extras, and by init, deleteClt and
     * doForwardMessage, which read them back from the intent.
     */
    private static String TYPE = "TYPE";
    private static String CONTENT = "CONTENT";
    private static String SEND_USER = "SEND_USER";
    private static String CREATE_TIME = "CREATE_TIME";
    private static String CONTENT_ID = "CONTENT_ID";
    private static String POSITION = "POSITION";
    @BindView(R.id.menu_image_zero)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.clt_img)
    ImageView clt_img;
    @BindView(R.id.clt_text)
    TextView clt_text;
    @BindView(R.id.menu_image_two)
    ImageView cancel_img;
    @BindView(R.id.head_clt)
    TextView head_clt;
    @BindView(R.id.clt_dt)
    LinearLayout clt_dt;

    private PopupWindow popWindow;
    /**
     * The item type from the TYPE extra, 0 for text and 1 for image, set in init and later passed
     * to doForwardMessage.
     */
    private int tag;
    /**
     * This field and sessionTypeEnum are set by urlToFile and doForwardMessage before the download
     * starts, and the handler reads them once the image file is ready.
     */
    private String sessionId;
    private SessionTypeEnum sessionTypeEnum;

    /**
     * Opens this screen with request code 0; after a successful delete the caller receives the
     * index given here back in the POSITION extra.
     */
    public static void start(Activity activity, int type, String content, String sendUser, String createTime, String contentId, int index) {
        Intent intent = new Intent();
        intent.setClass(activity, CltDetailsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(CONTENT, content);
        intent.putExtra(SEND_USER, sendUser);
        intent.putExtra(CREATE_TIME, createTime);
        intent.putExtra(CONTENT_ID, contentId);
        intent.putExtra(POSITION, index);
        activity.startActivityForResult(intent, 0);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_clt_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("详情");
        backImg.setImageResource(R.drawable.icon_left_back);
        backImg.setVisibility(View.VISIBLE);
        String sendUser = getIntent().getStringExtra(SEND_USER);
        String createTime = getIntent().getStringExtra(CREATE_TIME);
        // With sendUser "A" and createTime "B" the header reads "----------- 来自A B-----------"; a
        // missing extra is printed as "null".
        head_clt.setText("----------- 来自" + sendUser + " " + createTime + "-----------");
        cancel_img.setVisibility(View.VISIBLE);
        cancel_img.setImageResource(R.mipmap.icon_more);
        System.out.println("reshogha:" + getIntent().getStringExtra(CONTENT));
        // Values other than 0 or 1 leave both views in their layout default state.
        tag = getIntent().getIntExtra(TYPE, 0);
        if (tag == 0) {
            clt_img.setVisibility(View.GONE);
            clt_text.setVisibility(View.VISIBLE);
            clt_text.setText(getIntent().getStringExtra(CONTENT));
        } else if (tag == 1) {
            clt_text.setVisibility(View.GONE);
            clt_img.setVisibility(View.VISIBLE);
            // For image items CONTENT holds the address Glide loads from; for text items it holds
            // the text itself.
            Glide.with(this).load(getIntent().getStringExtra(CONTENT)).into(clt_img);

        }
    }

    @OnClick({R.id.menu_image_zero, R.id.menu_image_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.menu_image_two:
                showPopWindow();
                break;
        }
    }

    /**
     * Builds a bottom menu with three items in this order: forward to a person, forward to a
     * group, delete. Each item gets a MenuItemOnClickListener built with the fragment and the
     * item, and the fragment is shown under the tag "BottomMenuFragment".
     */
    private void showPopWindow() {
        final BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItemList = new ArrayList<>();
        MenuItem addItem = new MenuItem();
        addItem.setText("转发个人");
        addItem.setStyle(MenuItem.MenuItemStyle.COMMON);
        final MenuItem itemRecommend = new MenuItem();
        itemRecommend.setText("转发群组");
        itemRecommend.setStyle(MenuItem.MenuItemStyle.COMMON);
        final MenuItem itemSubmit = new MenuItem();
        itemSubmit.setText("删除");
        itemSubmit.setStyle(MenuItem.MenuItemStyle.COMMON);
        addItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, addItem) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.title = "选择转发的人";
                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                option.multi = false;
                // Single choice with at most one contact, and onActivityResult uses only the first
                // entry of the returned list.
                option.maxSelectNum = 1;
                NimUIKit.startContactSelector(CltDetailsActivity.this, option, REQUEST_CODE_FORWARD_PERSON);
            }
        });
        itemRecommend.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, itemRecommend) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.title = "选择转发的群";
                option.type = ContactSelectActivity.ContactSelectType.TEAM;
                option.multi = false;
                option.maxSelectNum = 1;
                NimUIKit.startContactSelector(CltDetailsActivity.this, option, REQUEST_CODE_FORWARD_TEAM);
            }
        });
        itemSubmit.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, itemSubmit) {
            @Override
            public void onClickMenuItem(View v, MenuItem menuItem) {
                deleteClt();
            }
        });
        menuItemList.add(addItem);
        menuItemList.add(itemRecommend);
        menuItemList.add(itemSubmit);
        bottomMenuFragment.setMenuItems(menuItemList);
        bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
    }

    private void deleteClt() {
        // Asks the server to delete the item named by the CONTENT_ID extra. An empty reply shows a
        // failure toast. Otherwise the reply's message is shown whatever its status, and only
        // status 1 closes the screen and returns the position.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Collection|deleteCollect");
        map.put("collect_id", getIntent().getStringExtra(CONTENT_ID));
        String result = NetWorkUserData.BasicHttp(map);
        if (TextUtils.isEmpty(result)) {
            ToastData("删除失败,获取数据为空");
            return;
        }
        ToastData(JsonUtil.JsonMessage(result));
        // Falls back to -1 when the intent carries no POSITION extra.
        int index = getIntent().getIntExtra(POSITION, -1);
        System.out.println("System.out.index:" + index);
        if (JsonUtil.JsonStatus(result) == 1) {
            Intent intent = new Intent();
            intent.putExtra(POSITION, index);
            // Result code 0 has the same value as RESULT_CANCELED, so the caller must look for the
            // POSITION extra rather than for RESULT_OK.
            setResult(0, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector ends here, before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 获取联系人
        ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
        if (CommonUtil.isEmpty(selected)) {
            return; // 没有选择任何联系人
        }

        // 转发
        switch (requestCode) {
            case REQUEST_CODE_FORWARD_PERSON:
                // tag still holds the type read in init, so the forward matches what is on screen.
                doForwardMessage(selected.get(0), SessionTypeEnum.P2P, tag);
                break;
            case REQUEST_CODE_FORWARD_TEAM:
                doForwardMessage(selected.get(0), SessionTypeEnum.Team, tag);
                break;
            default:
                break;
        }
    }

    private void doForwardMessage(final String uid, SessionTypeEnum sessionType, int tag) {
        if (tag == 0) {
            // The text message is built from the CONTENT extra. createForwardMessage then
            // re-addresses it to uid with the chosen session type, and only that message is sent.
            IMMessage text = MessageBuilder.createTextMessage(DefaultConfiguration.uid,
                    sessionType, getIntent().getStringExtra(CONTENT));
            sendMessaget(MessageBuilder.createForwardMessage(text, uid, sessionType));
        } else if (tag == 1) {
            // Kept in a field because the image message is built later, in the handler, after the
            // download finishes.
            sessionTypeEnum = sessionType;
            urlToFile(getIntent().getStringExtra(CONTENT), uid);
        }
    }

    private void sendMessaget(IMMessage brefMessage) {
        // For group sessions it first asks the server through initSnapChatStatus, and when that
        // returns true the message also goes to NimUIKitImpl's inputList. The message is sent in
        // every case.
        if (brefMessage.getSessionType() == SessionTypeEnum.Team && initSnapChatStatus(brefMessage.getSessionId()))
            NimUIKitImpl.getInstance().inputList(brefMessage);
        NIMClient.getService(MsgService.class).sendMessage(brefMessage, false);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs there rather than on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            File file = (File) msg.obj;
            // Uses sessionId and sessionTypeEnum as they are when the message arrives; a second
            // forward started earlier would overwrite them.
            IMMessage imageMessage = MessageBuilder.createImageMessage(sessionId, sessionTypeEnum, file, file.getName());
            sendMessaget(imageMessage);
        }
    };

    /**
     * Starts a worker thread that downloads and decodes the image, saves it as a file and passes
     * the file to the handler. If decoding gives null or saving throws, the thread ends without
     * sending anything and the user sees no message.
     */
    private void urlToFile(final String s, String uid) {
        sessionId = uid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = returnBitMap(s);
                    if (bitmap == null) {
                        return;
                    }
                    // The name comes from the current time in milliseconds, so forwards made at
                    // different moments write different files.
                    File file = saveFile(bitmap, System.currentTimeMillis() + ".png");
                    Message message = new Message();
                    message.obj = file;
                    handler.sendMessage(message);
                    Log.e("download", "" + file);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /*下载网络图片并解码为Bitmap*/
    public final static Bitmap returnBitMap(String url) {
        // Returns null on an IOException. BitmapFactory also yields null when the bytes cannot be
        // decoded, and urlToFile then stops.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            // 定义要转换的网址
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // getContentLength is read before connect(); the value is used below as the buffer
            // size, or 8192 bytes when the server sends no length or an empty body.
            int length = conn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length > 0 ? length : 8192);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each side: a 1200x800 image decodes to 600x400, a quarter of
            // the pixels.
            options.inSampleSize = 2;
            // The Rect receives the image's padding, which is not read afterwards.
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Writes the bitmap into a "suliao" folder under the path from getSDPath. If that folder is
     * absent, mkdir creates that single level only.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        String path = getSDPath() + "/suliao/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Encodes at quality 80 out of 100.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    public static String getSDPath() {
        File sdDir = null;
        // The root directory is taken only when the storage state equals MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();   //获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * Posts a getBurn request with type "2", the target id and the app token, after
     * DefaultConfig.AddMap is applied to the parameters. Returns true only when the reply's status
     * is 1 and its data object's code is 1. Any other value, or any exception while parsing such
     * as a missing key, gives false.
     */
    private boolean initSnapChatStatus(String to) {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "UserCenter|getBurn");
        param.put("type", "2");
        param.put("to", to);
        param.put("token", DefaultConfiguration.app_token);
        String result = GetPost.post(DefaultConfig.AddMap(param));
        Log.e("MessageFragment", "MessageFragment result si:" + result);
        try {
            JSONObject job = new JSONObject(result);
            if (job.getInt("status") == 1) {
                JSONObject js = job.getJSONObject("data");
                if (js.getInt("code") == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
