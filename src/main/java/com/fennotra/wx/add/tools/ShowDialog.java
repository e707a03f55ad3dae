/*
 * Shows a two-button confirmation dialog whose title and button labels come from setTitle,
 * setCancel and setSure, and whose taps go to a DialogCallBack. onCreate inflates the layout and
 * copies the stored labels into the views once, then attaches the click listeners. The labels
 * therefore must be set before the dialog is first shown.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fennotra.wx.R;

/**
 * Custom Dialog interface
 * <com.fennotra.wx.add.tools>
 */

public class ShowDialog extends Dialog {

    private TextView title;
    private TextView cancel;
    private TextView sure;
    private DialogCallBack dialogCallBack;
    private String tlText;
    private String clText;
    private String seText;

    /**
     * Must be set before a button is tapped, because both listeners call it without a null check.
     */
    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }


    public ShowDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_dialog);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither button dismisses the dialog itself; the callback decides whether to
                // close it.
                dialogCallBack.onCancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.onSure();
            }
        });
    }

    private void initData() {
        title.setText(tlText);
        cancel.setText(clText);
        sure.setText(seText);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.red_title);
        cancel = (TextView) findViewById(R.id.red_cancel);
        sure = (TextView) findViewById(R.id.red_sure);
    }

    public void setTitle(String title) {
        // Null is ignored so an earlier title is kept; this String overload only stores the text
        // for initData to apply.
        if (title != null) {
            tlText = title;
        }
    }

    public void setCancel(String cancel) {
        if (cancel != null) {
            clText = cancel;
        }
    }

    public void setSure(String sure) {
        if (sure != null)
            seText = sure;
    }

    public interface DialogCallBack {
        void onCancel();

        void onSure();
    }
}
