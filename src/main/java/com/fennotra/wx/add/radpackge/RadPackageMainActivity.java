/*
 * Hosts the packet-sending screen as two swipeable pages, each with a tab label and an underline
 * indicator. init builds the pages, hands them to PackageAdapter and registers this activity as
 * the page listener. The tabs and indicators are kept in step by onPageSelected on swipes and by
 * onClick on taps. The generated RadPackageMainActivity_ViewBinding fills the view fields. The
 * group id, member count and member id list travel in the launch intent and are read back from it
 * by the getters.
 */
package com.fennotra.wx.add.radpackge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.radpackge.adapter.PackageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RadPackageMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static String TAG = "com.fennotra.wx.add.radpackge.RadPackageMainActivity";
    /**
     * Extra keys. TEAM_ID's value "TEAM_ID" is also written as a literal in init, so the two must
     * stay equal.
     */
    private static String TEAM_ID = "TEAM_ID";
    private static String QUEUE_SIZE = "CURRENT_QUEUE_SIZE";
    private static String UID_LIST = "UID_LIST";

    @BindView(R.id.red_normal)
    TextView normal;

    @BindView(R.id.red_assign)
    TextView assign;

    @BindView(R.id.red_one)
    View one;

    @BindView(R.id.red_two)
    View two;

    @BindView(R.id.back)
    ImageView imageView;

    @BindView(R.id.red_page)
    ViewPager viewPager;

    /**
     * Page order is fixed in init: index 0 holds the AssignRedPackageFragment instance and index 1
     * the NormalRedPackageFragment.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * @param context     启动的 Activity
     * @param requestCode 请求码
     * @param sessionId   群聊id
     * @param queueSize   群成员数量
     * @param uidList     成员id列表
     */
    public static void start(Activity context, int requestCode, String sessionId, int queueSize, String uidList) {
        Intent intent = new Intent();
        intent.setClass(context, RadPackageMainActivity.class);
        intent.putExtra(TEAM_ID, sessionId);
        // queueSize is stored as an int extra and read back by getTeamSize.
        intent.putExtra(QUEUE_SIZE, queueSize);
        intent.putExtra(UID_LIST, uidList);
        context.startActivityForResult(intent, requestCode);
    }

    private String team_id;

    @Override
    public void init(Bundle savedInstanceState) {
        initStatusBar();
        NormalRedPackageFragment fragment = new NormalRedPackageFragment();
        AssignRedPackageFragment assignRedPackageFragment = new AssignRedPackageFragment();
        list.add(assignRedPackageFragment);
        list.add(fragment);
        PackageAdapter adapter = new PackageAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // A disabled tab or indicator marks the current one. This starting state is the same one
        // onPageSelected(0) sets.
        normal.setEnabled(false);
        assign.setEnabled(true);
        one.setEnabled(false);
        two.setEnabled(true);
        // The arguments bundle is set in init, before the pager attaches the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("CURRENT_ACTIVITY","RadPackageMainActivity");
        fragment.setArguments(bundle);
        team_id = getIntent().getStringExtra("TEAM_ID");
    }

    /**
     * Clearing translucency and enabling system bar background drawing are both needed for
     * setStatusBarColor to take effect.
     */
    private void initStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.red_packet_bg));
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_rad_packge_main;
    }


    /*
     * 当页面滑动事件 发生时候执行此方法
     * @Param
     *  int position
     *  float positionOffset 此页面偏移量
     *  int positionOffsetPixels 偏移的像素点
     * */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes land here too, so the tab state follows the page however it changed. Position 0
        // disables normal and one; any other position disables assign and two.
        if (position == 0) {
            normal.setEnabled(false);
            assign.setEnabled(true);
            one.setEnabled(false);
            two.setEnabled(true);
        } else {
            assign.setEnabled(false);
            normal.setEnabled(true);
            two.setEnabled(false);
            one.setEnabled(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.red_normal, R.id.red_assign, R.id.back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.red_normal:
                normal.setEnabled(false);
                assign.setEnabled(true);
                one.setEnabled(false);
                two.setEnabled(true);
                // setCurrentItem also fires onPageSelected when the page actually changes, which
                // applies the same tab state again.
                viewPager.setCurrentItem(0);
                break;

            case R.id.red_assign:
                normal.setEnabled(true);
                assign.setEnabled(false);
                one.setEnabled(true);
                two.setEnabled(false);
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取群ID
     */
    public String GetTeamID() {
        // Reads the group id from the intent on each call. It is null if the launcher left it out.
        return getIntent().getStringExtra(TEAM_ID);
    }

    /**
     * 获取切换红包页面的 ViewPager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 得到当前群成员数量
     */
    public int getTeamSize(){
       // Returns 0 when the extra is absent.
       return getIntent().getIntExtra(QUEUE_SIZE,0);
    }
}
