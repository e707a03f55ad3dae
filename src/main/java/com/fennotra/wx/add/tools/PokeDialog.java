/*
 * Dialog that asks the user for a text message addressed to a named contact and hands non-empty
 * input to a LilyToString callback. The name and the callback are set before showing. onCreate
 * binds the views, formats the name into the poke_send string, and attaches click handling to the
 * confirm and cancel buttons. Confirming with empty input shows a toast and keeps the dialog open;
 * otherwise the text goes to the callback and the dialog closes.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToString;

public class PokeDialog extends Dialog implements View.OnClickListener {
    String name;
    EditText inputPokeText;
    TextView pokeName;
    Button surePoke, cancelPoke;
    LilyToString lilyToString;

    public PokeDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poke_view);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        surePoke.setOnClickListener(this);
        cancelPoke.setOnClickListener(this);
    }

    /**
     * Read only in onCreate, so a later call does not update the label.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setLilyToString(LilyToString lilyToString) {
        this.lilyToString = lilyToString;
    }


    private void initData() {
        pokeName.setText(String.format(getContext().getResources().getString(R.string.poke_send), name));
    }

    private void initView() {
        inputPokeText = (EditText) findViewById(R.id.editText4);
        pokeName = (TextView) findViewById(R.id.textView34);
        surePoke = (Button) findViewById(R.id.poke_sure);
        cancelPoke = (Button) findViewById(R.id.poke_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.poke_sure:
                BackString(inputPokeText.getText().toString());
                break;
            case R.id.poke_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The callback runs before dismiss, so the listener receives the text while the dialog is
     * still showing.
     */
    private void BackString(String text) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            lilyToString.onClickBackString(text);
            dismiss();
        }
    }

}
