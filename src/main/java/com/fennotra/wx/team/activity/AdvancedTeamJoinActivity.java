/*
 * Screen for joining a team found by id. init reads the id from the Intent, looks the team up, and
 * shows its name followed by the id. The join button sends a join request with no text. Both SDK
 * calls share the Callback base, which turns failures into toasts, so only onSuccess differs
 * between them. A successful join shows a toast and closes the screen; the back image closes it
 * directly.
 */
package com.fennotra.wx.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 按群号查到的群：显示群名并申请加入
 */
public class AdvancedTeamJoinActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Set in init and used by the join request in onClick.
     */
    private String teamId;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, AdvancedTeamJoinActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_advanced_team_join;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("加入群聊");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.icon_left_back);
        back.setOnClickListener(this);
        findViewById(R.id.join_team_button).setOnClickListener(this);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new Callback() {
            @Override
            public void onSuccess(Team team) {
                ((TextView) findViewById(R.id.team_name)).setText(team.getName() + "（" + team.getId() + "）");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any other click must be the join button, the only other view given this listener.
        if (v.getId() == R.id.menu_image_zero) {
            finish();
            return;
        }
        // The second argument is null, so the request carries no text from the user.
        NIMClient.getService(TeamService.class).applyJoinTeam(teamId, null).setCallback(new Callback() {
            @Override
            public void onSuccess(Team team) {
                ToastData("已加入群聊");
                finish();
            }
        });
    }

    /**
     * Inner and non-static so the callbacks can call ToastData and getString on this activity.
     * Each use supplies only onSuccess.
     */
    private abstract class Callback implements RequestCallback<Team> {
        @Override
        public void onFailed(int code) {
            // Failure code 803 shows the team_number_not_exist string; any other code is shown
            // after the failure prefix, for example 408 shows as 加入失败：408.
            ToastData(code == 803 ? getString(R.string.team_number_not_exist) : "加入失败：" + code);
        }

        @Override
        public void onException(Throwable exception) {
            // An exception shows the failure prefix without any code.
            ToastData("加入失败");
        }
    }
}
