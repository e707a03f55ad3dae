/*
 * Bottom dialog offering two picture-source choices and a cancel button. Labels must be set
 * through SetItemOne and SetItemTwo before the dialog is first shown, because onCreate copies them
 * into the views once. Tapping the first item calls the ObtainPicture listener with true and the
 * second with false; those taps leave the dialog open, and only cancel dismisses it.
 */
package com.fennotra.wx.add;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fennotra.wx.ObtainPicture;
import com.fennotra.wx.R;

/**
 * 底部两项选择框
 */
public class ChoosePictureDialog extends Dialog implements View.OnClickListener {

    private String itemOne;
    private String itemTwo;
    private ObtainPicture obtainPicture;

    public ChoosePictureDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_picture);
        // Pins the window to the screen bottom, full width and only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView one = (TextView) findViewById(R.id.choose_item_one);
        TextView two = (TextView) findViewById(R.id.choose_item_two);
        one.setText(itemOne);
        two.setText(itemTwo);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        findViewById(R.id.choose_cancel).setOnClickListener(this);
    }

    public void SetItemOne(String text) {
        itemOne = text;
    }

    public void SetItemTwo(String text) {
        itemTwo = text;
    }

    public void setObtainPicture(ObtainPicture obtainPicture) {
        this.obtainPicture = obtainPicture;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_item_one:
                // setObtainPicture must have been called before the user taps an item, since the
                // listener is used without a null check.
                obtainPicture.onChooseMethod(true);
                break;
            case R.id.choose_item_two:
                obtainPicture.onChooseMethod(false);
                break;
            // Only the cancel view reaches this branch, because it is the one other view given
            // this listener.
            default:
                dismiss();
                break;
        }
    }
}
