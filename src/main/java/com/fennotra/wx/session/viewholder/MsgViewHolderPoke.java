/*
 * Renders a poke message as a right-hand block for messages this user sent or a left-hand block
 * for received ones, with text from the PokeAttachment. inflateContentView stores both blocks and
 * their text views in fields, and bindContentView then toggles and fills them, so the lookup must
 * happen first.
 */
package com.fennotra.wx.session.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.fennotra.wx.R;
import com.fennotra.wx.session.extension.PokeAttachment;

public class MsgViewHolderPoke extends MsgViewHolderBase {

    private RelativeLayout right_poke;
    private TextView sendPoke;

    private RelativeLayout left_poke;
    private TextView obtainPoke;

    public MsgViewHolderPoke(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // 初始化
        right_poke = findViewById(R.id.right_poke);
        sendPoke = findViewById(R.id.send_poke_text);

        left_poke = findViewById(R.id.left_poke);
        obtainPoke = findViewById(R.id.obtain_poke_text);

    }

    @Override
    protected void bindContentView() {
        PokeAttachment pokeAttachment = (PokeAttachment) message.getAttachment();
        // Each bind shows exactly one block and hides the other, so a holder reused for the other
        // direction never keeps stale text visible.
        if(!isReceivedMessage()){
            //发送方
            right_poke.setVisibility(View.VISIBLE);
            left_poke.setVisibility(View.GONE);
            sendPoke.setText(pokeAttachment.getPokeText());
        }else{
            //接收方
            left_poke.setVisibility(View.VISIBLE);
            right_poke.setVisibility(View.GONE);
            obtainPoke.setText(pokeAttachment.getPokeText());
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_poke;
    }

    @Override
    protected int leftBackground() {
        // Transparent is returned for both sides, so the poke layout alone decides how each block
        // looks.
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
