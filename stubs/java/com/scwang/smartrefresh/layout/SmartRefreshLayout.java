// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a pull down refreshes, a pull up loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /**
     * Unlike the library, nothing is drawn or dragged. A listener fires only on release, after a
     * move past the touch slop down or up, when the first child cannot scroll further that way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            View content = getChildAt(0);
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && !refreshing && !loading && refreshListener != null
                    && (content == null || !content.canScrollVertically(-1))) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (-dy > slop && !refreshing && !loading && loadmoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                loading = true;
                loadmoreListener.onLoadmore(this);
            }
        }
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
    }

    public void finishLoadmore() {
        loading = false;
    }
}
