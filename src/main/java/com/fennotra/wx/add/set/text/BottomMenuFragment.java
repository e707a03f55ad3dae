/*
 * Bottom dialog that lists menu entries. setMenuItems supplies the list, and onCreateView shows it
 * through MenuItemAdapter in a ListView inside a title-less dialog. A cancel button in that dialog
 * dismisses it. onStart pins the window to the bottom of the screen at full width.
 */
package com.fennotra.wx.add.set.text;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.fennotra.wx.R;

import java.util.List;

public class BottomMenuFragment extends DialogFragment {

    private List<MenuItem> menuItems;

    /**
     * Must be called before the view is created, because onCreateView passes this field straight
     * to the adapter. Nothing here saves the list across re-creation.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        ListView lv_menu = view.findViewById(R.id.lv_menu);
        lv_menu.setAdapter(new MenuItemAdapter(getActivity(), menuItems));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the bottom gravity and the full-width, content-height size are
        // reapplied whenever the dialog becomes visible.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
