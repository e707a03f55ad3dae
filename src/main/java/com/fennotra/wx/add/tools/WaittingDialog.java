/*
 * Shows a loading dialog whose image view is backed by a spinner AnimationDrawable, and gives
 * static helpers that create and show one and later close it.
 */
package com.fennotra.wx.add.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.fennotra.wx.R;

public class WaittingDialog extends Dialog {

    private ImageView progress_spinner;

    public WaittingDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_waitting);
        initView();
    }

    private void initView() {
        progress_spinner = (ImageView) findViewById(R.id.imageview_progress_spinner);

        // The drawable is cast to AnimationDrawable, so the resource has to be a frame animation.
        AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.jrmf_b_round_spinner_fade);
        progress_spinner.setBackground(drawable);
    }
    public static WaittingDialog ShowDialog(Context context){

        WaittingDialog dialog = new WaittingDialog(context);
        dialog.show();
        return dialog;
        }
    public static void  CloseDialog(Dialog dialog){
        // Checks for null and isShowing, so callers can pass a dialog that was never created or is
        // already dismissed.
        if (dialog!=null&&dialog.isShowing())dialog.dismiss();

    }


}
