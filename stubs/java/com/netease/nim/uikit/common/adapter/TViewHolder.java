// Stand-in for the IM UIKit's list row holder: inflates its layout once, then is refreshed with each item.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TViewHolder {
    protected View view;

    View create(Context context, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(getResId(), parent, false);
        view.setTag(this);
        inflate();
        return view;
    }

    protected <T extends View> T findView(int id) {
        return view.findViewById(id);
    }

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);
}
