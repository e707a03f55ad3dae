// Stand-in for the IM UIKit's text-entry dialog: a title, one edit field and two buttons.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EasyEditDialog extends Dialog {
    private final EditText edit;
    private final LinearLayout buttons;

    public EasyEditDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        edit = new EditText(context);
        buttons = new LinearLayout(context);
        root.addView(edit);
        root.addView(buttons);
        setContentView(root);
    }

    public void setEditTextMaxLength(int length) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void addNegativeButtonListener(int text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void addPositiveButtonListener(int text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    /**
     * Each call adds another button after the earlier ones, so calling either add method twice
     * gives two buttons; the UIKit dialog has one fixed negative and one fixed positive button.
     */
    private void addButton(int text, View.OnClickListener listener) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(listener);
        buttons.addView(b);
    }

    public String getEditMessage() {
        return edit.getText().toString();
    }
}
