/*
 * Home screen with a tab pager, a tab strip and a popup menu for contact search, phone friends and
 * the local phone list. The moments switch and title from MainViewModel decide the adapter's pages
 * when the activity is created. A static current field points at the live instance, so logout can
 * open the login screen and finish that instance from anywhere. onDestroy clears the field only if
 * it still points to the instance being destroyed.
 */
package com.fennotra.wx.main.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupMenu;

import com.fennotra.wx.R;
import com.fennotra.wx.add.charthome.ChartHomeListActivity;
import com.fennotra.wx.add.search.LocalPhoneListActivity;
import com.fennotra.wx.add.search.SearchContactActivity;
import com.fennotra.wx.login.LoginActivity;
import com.fennotra.wx.login.LogoutHelper;
import com.fennotra.wx.main.MainViewModel;
import com.fennotra.wx.main.adapter.MainTabPagerAdapter;

public class MainActivity extends AppCompatActivity {
    private static final String EXTRA_TAB = "tab";
    /**
     * The most recently created instance; null when no instance is alive.
     */
    private static MainActivity current;

    public static void start(Context context, Intent extras, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_TAB, tab);
        // NEW_TASK lets callers pass a non-activity context; CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance and removes the activities above it instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void logout(Context context, boolean kickOut) {
        // Logout runs first, even when no instance is alive.
        LogoutHelper.logout();
        if (kickOut && current != null) {
            // The login screen is started from the live instance before that instance finishes, so
            // login appears in the same task.
            LoginActivity.start(current, true);
        }
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_main);
        MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        ViewPager pager = findViewById(R.id.main_pager);
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, pager, viewModel.isEnableMoments(), viewModel.getMomentsTitle());
        // Keeps every page the adapter counts as cached alive while swiping, instead of the
        // pager's default of one neighbour on each side.
        pager.setOffscreenPageLimit(adapter.getCacheCount());
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
        findViewById(R.id.main_menu).setOnClickListener(this::showMenu);
    }

    private void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.main_menu);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_search_contact:
                    SearchContactActivity.start(this);
                    break;
                case R.id.menu_phone_friends:
                    ChartHomeListActivity.start(this);
                    break;
                // Any item other than the two above opens the local phone list.
                default:
                    startActivity(new Intent(this, LocalPhoneListActivity.class));
            }
            return true;
        });
        menu.show();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced current, so the field is cleared only when it
        // still refers to this one.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
