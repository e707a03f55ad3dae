/*
 * Transaction-history screen with three pages (all, income, expenditure) in a ViewPager. init puts
 * the three fragments into mFragmentList, hands that list to DetailsAdapter, and adds an indicator
 * bar one third of the screen wide to the line container. A swipe reaches onPageSelected, which
 * slides the bar and recolours the tab labels. A tap on a tab label sets the page directly. Both
 * paths share last, the index of the slot where the bar currently sits.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.wallet.SecureHistory.AllHistory;
import com.fennotra.wx.add.wallet.SecureHistory.Expenditure;
import com.fennotra.wx.add.wallet.SecureHistory.Income;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包-交易明细
 */
public class WalletTradeDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.wallet_history)
    TitleBar wallet_history;
    @BindView(R.id.line)
    RelativeLayout line;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.ll_out)
    LinearLayout ll_out;

    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in init and animated in onPageSelected, so it must exist before any page change is
     * reported.
     */
    private ImageView imageView;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the highlighted page, starting at 0; the next slide animation starts from this
     * slot.
     */
    private int last = 0;
    private final String TAG = this.getClass().getName();
    /**
     * Width of one tab slot in pixels: a third of the display width, using integer division. For
     * example, a width of 1080 gives 360, and 1081 also gives 360.
     */
    private int width;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_trade_details;
    }

    /**
     * status becomes the request code passed to startActivityForResult.
     */
    public static void start(Activity c, int status) {
        Intent intent = new Intent();
        intent.setClass(c, WalletTradeDetailsActivity.class);
        c.startActivityForResult(intent, status);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        wallet_history.setTitle("余额账户");
        wallet_history.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AllHistory history = new AllHistory();
        Income income = new Income();
        Expenditure expenditure = new Expenditure();

        // The order of this list sets the page indices: 0 all, 1 income, 2 expenditure. These
        // match the label indices in SetSelect.
        mFragmentList.add(history);
        mFragmentList.add(income);
        mFragmentList.add(expenditure);
        DetailsAdapter adapter = new DetailsAdapter(this.getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);

        imageView = new ImageView(this);
        width = WalletTradeDetailsActivity.this.getWindow()
                .getWindowManager().getDefaultDisplay().getWidth() / 3;
        // The bar is one slot wide and 2 pixels tall.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(width, 2);
        imageView.setLayoutParams(mParams);
        imageView.setBackgroundResource(R.color.jrmf_b_title_bar_color);
        line.addView(imageView);
        // Registered after imageView and width are set, because onPageSelected uses both.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 滑动页面
     */
    @Override
    public void onPageSelected(int position) {
        // Slides the bar from the old slot to the new one. For example, with width 360, moving
        // from page 0 to page 2 shifts x from 0 to 720.
        Animation animation = new TranslateAnimation(last * width, position * width, 0, 0);
        Log.e(TAG, "println translation is:" + "" + last + " " + position + "  " + (last * width) + "   " + (position * width));
        animation.setDuration(500);
        animation.setFillEnabled(true);
        // The view itself never moves, so without fill-after the bar would jump back to x 0 once
        // the 500 ms animation ends.
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
        SetSelect(position);
        // Saved after the animation starts, so the next move begins from this slot.
        last = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Pager adapter that serves fragments from the given list by position. The list is kept by
     * reference, so later changes to mFragmentList change what getItem and getCount return.
     */
    public class DetailsAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public DetailsAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

    }

    /**
     * 点击切换界面
     */
    @OnClick({R.id.ll_all, R.id.ll_out, R.id.ll_in, R.id.titleBar_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // When the page actually changes, ViewPager reports it to onPageSelected, which
                // animates the bar. Setting last and the colours here also covers a tap on the
                // page already shown.
                viewPager.setCurrentItem(0);
                last = 0;
                SetSelect(0);
                break;
            case R.id.ll_in:
                viewPager.setCurrentItem(1);
                last = 1;
                SetSelect(1);
                break;
            case R.id.ll_out:
                viewPager.setCurrentItem(2);
                last = 2;
                SetSelect(2);
                break;
            // The right-hand title button closes the screen.
            case R.id.titleBar_tv_right:
                finish();
                break;
        }
    }

    /**
     * Greys all three labels first, then colours the label for index i. Any index outside 0 to 2
     * leaves all three labels grey.
     */
    private void SetSelect(int i) {
        tv_all.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
        tv_in.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
        tv_out.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));

        switch (i) {
            case 0:
                tv_all.setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
                break;
            case 1:
                tv_in.setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
                break;
            case 2:
                tv_out.setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
                break;
        }
    }
}
