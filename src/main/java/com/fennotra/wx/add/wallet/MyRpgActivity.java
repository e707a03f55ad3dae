/*
 * Shows the user's red packets as two swipeable pages, received and sent, with a pair of tab
 * labels and underline images above them. init builds the list of the two fragments, which the
 * inner PagerAp adapter serves by position, and registers this activity as page-change listener.
 * setReceive and setSend recolor the tabs and move the pager. They are called from a tab click,
 * from a swipe via onPageSelected, and once at the end of init to start on the received page.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.wallet.fragment.ReceiveFragment;
import com.fennotra.wx.add.wallet.fragment.SendFragment;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyRpgActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.fragmentPage)
    ViewPager fragmentPage;
    /**
     * Index 0 is the received tab and index 1 the sent tab, matching the page positions; line
     * follows the same order.
     */
    @BindViews({R.id.tv_in, R.id.tv_out})
    TextView [] from;
    @BindViews({R.id.id_tab_left_line, R.id.id_tab_right_line})
    ImageView []  line;
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyRpgActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filled in init before the adapter is set, since PagerAp reads it for getItem and getCount.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_rpg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("我的红包");
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initStatusBar();
        list.add(new ReceiveFragment());
        list.add(new SendFragment());
        PagerAp pagerAp = new PagerAp(getSupportFragmentManager());
        fragmentPage.setAdapter(pagerAp);
        fragmentPage.addOnPageChangeListener(this);
        setReceive();
    }

    private void initStatusBar() {
        // Clearing translucent status and enabling system-bar background drawing lets
        // setStatusBarColor take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.jrmf_w_red_dark));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, since list holds exactly two fragments.
        if (position == 0) {
            setReceive();
        } else if (position == 1) {
            setSend();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments in list by position; its count follows the list size, so adding a
     * fragment to list adds a page.
     */
    class PagerAp extends FragmentPagerAdapter {

        public PagerAp(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @OnClick({R.id.tv_in, R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_in:
                setReceive();
                break;
            case R.id.tv_out:
                setSend();
                break;
        }
    }

    /**
     * Highlights the sent tab with the dark red underline and the title-bar text color, greys the
     * received tab, then shows page 1. setReceive mirrors this for index 0.
     */
    private void setSend() {
        line[1].setBackgroundColor(getResources().getColor(R.color.jrmf_w_red_dark));
        from[1].setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
        line[0].setBackgroundColor(getResources().getColor(R.color.jrmf_w_color_535353));
        from[0].setTextColor(getResources().getColor(R.color.jrmf_w_color_a0a0a0));

        fragmentPage.setCurrentItem(1);
    }

    private void setReceive() {
        line[0].setBackgroundColor(getResources().getColor(R.color.jrmf_w_red_dark));
        from[0].setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
        line[1].setBackgroundColor(getResources().getColor(R.color.jrmf_w_color_535353));
        from[1].setTextColor(getResources().getColor(R.color.jrmf_w_color_a0a0a0));

        fragmentPage.setCurrentItem(0);
    }

}
