/*
 * Six-digit keypad gate. Each digit click appends to a buffer and lights the next of six indicator
 * images. The sixth digit posts the code through GetPost. A status of 1 resets the shared
 * NimApplication.inputTag counter and closes the screen. Any other status clears the pad, and if
 * the counter reads 5 at that failure the app logs out of NIM and the app, optionally wipes the
 * message database, and opens the login screen. The back key must be pressed twice within two
 * seconds, which then ends the whole process.
 */
package com.fennotra.wx.add.safe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.login.LoginActivity;
import com.fennotra.wx.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SafeActivity extends Activity implements View.OnClickListener {
    ImageView safe_pws_one,safe_pws_two,safe_pws_three,safe_pws_four,safe_pws_five,safe_pws_six;
    TextView safe_input_one,safe_input_two,safe_input_three,safe_input_four,safe_input_five,safe_input_six;
    TextView safe_input_seven,safe_input_eight,safe_input_nine,safe_input_zero;
    TextView safe_input_delete;

    /**
     * Indicator images in entry order: index i is lit once digit i+1 has been entered, so the
     * order of the adds in initView matters.
     */
    List<ImageView> list=new ArrayList<>();
    /**
     * Number of digits entered, from 0 to 6. It doubles as the index of the next indicator to
     * light and is kept equal to stringBuilder's length.
     */
    private int tag=0;

    /**
     * Time in ms of the last back press that showed the exit prompt. Starting at 0 makes the first
     * press always prompt rather than exit.
     */
    long fristTime = 0;
    private StringBuilder stringBuilder=new StringBuilder();

    private String TAG=getClass().getName();
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SafeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        initView();
    }

    /**
     * Binds the six indicators and eleven keys and routes every key to onClick on this activity.
     */
    private void initView() {
        safe_pws_one = findViewById(R.id.safe_pws_one);
        safe_pws_two = findViewById(R.id.safe_pws_two);
        safe_pws_three = findViewById(R.id.safe_pws_three);
        safe_pws_four = findViewById(R.id.safe_pws_four);
        safe_pws_five = findViewById(R.id.safe_pws_five);
        safe_pws_six = findViewById(R.id.safe_pws_six);

        list.add(safe_pws_one);
        list.add(safe_pws_two);
        list.add(safe_pws_three);
        list.add(safe_pws_four);
        list.add(safe_pws_five);
        list.add(safe_pws_six);

        safe_input_one = findViewById(R.id.safe_input_one);
        safe_input_two = findViewById(R.id.safe_input_two);
        safe_input_three = findViewById(R.id.safe_input_three);
        safe_input_four = findViewById(R.id.safe_input_four);
        safe_input_five = findViewById(R.id.safe_input_five);
        safe_input_six = findViewById(R.id.safe_input_six);
        safe_input_seven = findViewById(R.id.safe_input_seven);
        safe_input_eight = findViewById(R.id.safe_input_eight);
        safe_input_nine = findViewById(R.id.safe_input_nine);
        safe_input_zero = findViewById(R.id.safe_input_zero);
        safe_input_delete = findViewById(R.id.safe_input_delete);

        safe_input_one.setOnClickListener(this);
        safe_input_two.setOnClickListener(this);
        safe_input_three.setOnClickListener(this);
        safe_input_four.setOnClickListener(this);
        safe_input_five.setOnClickListener(this);
        safe_input_six.setOnClickListener(this);
        safe_input_seven.setOnClickListener(this);
        safe_input_eight.setOnClickListener(this);
        safe_input_nine.setOnClickListener(this);
        safe_input_zero.setOnClickListener(this);
        safe_input_delete.setOnClickListener(this);
        init();
    }

    /**
     * The delete key's text is drawn with the bundled icon font, so its label renders as an icon
     * glyph.
     */
    public void init(){
        //获取到Asset字体管理器
        Typeface mTypeface = Typeface.createFromAsset(getAssets(),"iconfont/iconfont.ttf");
        //设置字体
        safe_input_delete.setTypeface(mTypeface);
    }

    /**
     * Lights the indicator at the current count, then appends the digit and advances the count.
     * For example, after 1,2,3,4,5 the count is 5, and pressing 6 lights index 5, makes the buffer
     * "123456" and the count 6, which submits it.
     */
    private void initInput(String str) {
        list.get(tag).setSelected(true);
        stringBuilder.append(str);
        tag++;
        if (tag == 6) {
            Log.e(TAG, "println reult inputTag:"+ NimApplication.inputTag);
            VerifyCode(stringBuilder.toString());
        }
    }

    /**
     * Sends the method name, the six digits and the app token, passed through
     * DefaultConfig.AddMap, and reads the JSON status, where 1 means accepted.
     */
    private void VerifyCode(String string) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|safePwdValidate");
        map.put("safe_pwd", string);
        map.put("token", DefaultConfiguration.app_token);
        String result = GetPost.post(DefaultConfig.AddMap(map));
        int status=JsonUtil.JsonStatus(result);
        // The server's message is shown on both success and failure.
        Toast.makeText(this, JsonUtil.JsonMessage(result), Toast.LENGTH_SHORT).show();
        if (status == 1) {
            NimApplication.inputTag=0;
            finish();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            tag = 0;
            // Empties the six-character buffer so the next attempt starts from the first indicator
            // again.
            stringBuilder.delete(0, 6);
        }
        // Tests the counter before this attempt's increment, so the lockout fires on a failed
        // attempt made while it reads 5.
        if (NimApplication.inputTag == 5&&status!=1) {
            NimApplication.inputTag=0;
            // Open mode "1" additionally clears the local message database before logging out.
            if (DefaultConfiguration.openMode.equals("1")) {
                NIMClient.getService(MsgService.class).clearMsgDatabase(true);
            }
            LoginActivity.start(this);
            MainActivity.logout(this, false);
            NIMClient.getService(AuthService.class).logout();
            finish();
        }
        // Runs on every outcome, including right after either reset, so after a reset the counter
        // reads 1.
        NimApplication.inputTag = ++NimApplication.inputTag;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.safe_input_one:
                initInput("1");
                break;
            case R.id.safe_input_two:
                initInput("2");
                break;
            case R.id.safe_input_three:
                initInput("3");
                break;
            case R.id.safe_input_four:
                initInput("4");
                break;
            case R.id.safe_input_five:
                initInput("5");
                break;
            case R.id.safe_input_six:
                initInput("6");
                break;
            case R.id.safe_input_seven:
                initInput("7");
                break;
            case R.id.safe_input_eight:
                initInput("8");
                break;
            case R.id.safe_input_nine:
                initInput("9");
                break;
            case R.id.safe_input_zero:
                initInput("0");
                break;
            // Removes the last digit and unlights indicator tag-1. The length check keeps the
            // count from going below 0 on an empty pad.
            case R.id.safe_input_delete:
                if (stringBuilder.length()>0) {
                    String str = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                    if (!TextUtils.isEmpty(str)) {
                        list.get(tag - 1).setSelected(false);
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        tag--;
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击“返回键”
            long secondTime = System.currentTimeMillis();
            if (secondTime - fristTime > 2000) {// 判断两次“返回键”点击的时间差
                Toast.makeText(this, "再次点击,退出软件", Toast.LENGTH_SHORT).show();
                fristTime = secondTime;// 更新firstTime
            } else {// 退出程序
                // Ends the whole process, not just this screen.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
