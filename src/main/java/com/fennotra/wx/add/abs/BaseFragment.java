/*
 * Base fragment mirroring BaseActivity. onCreateView inflates the subclass layout, binds it with
 * ButterKnife and calls init before returning the view, and onDestroy unbinds. It adds the same
 * jump, toast and lazy-Gson helpers using the host activity, plus a numeric ratio check on two
 * amount strings.
 */
package com.fennotra.wx.add.abs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

public abstract class BaseFragment extends Fragment {
    public final static String TAG = "BaseFragment";

    private View mRootView;
    private Gson gson;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        init(savedInstanceState);
        return mRootView;
    }

    /**
     * @return 布局ID
     */
    public abstract int getLayoutResId();

    /**
     * 初始化方法，在 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 中绑定视图之后调用
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


    /**
     * 界面跳转
     */
    public void SmipleJumpClass(Intent intent, String pageAdd, int requestCode) {
        try {
            Class<?> forName = Class.forName(pageAdd);
            // getActivity() supplies the Intent's context, so this needs the fragment to be
            // attached.
            intent.setClass(getActivity(), forName);
            // Called on the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void SmipleJumpClass(Intent intent, String pageAdd) {
        try {
            Class<?> forName = Class.forName(pageAdd);
            intent.setClass(getActivity(), forName);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void ToastData(String data) {
        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
    }

    /*解析*/
    public <T> T GsonData(String json, Class<T> classOfT) {
        if (gson == null)
            gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    /*提现时判断*/
    protected boolean JudgeSure(String yue, String tixian) {
        // Parses both strings as Float; a non-numeric string throws NumberFormatException. Returns
        // true when yue divided by tixian is below 0.01 or above 200. For example, "100" and "1"
        // give 100, so false, while "100" and "0.4" give 250, so true. Tixian "0" with a positive
        // yue gives Infinity, so true; "0" and "0" give NaN, which fails both comparisons, so
        // false.
        Float yu = new Float(yue);
        Float tx = new Float(tixian);
        Float num = yu / tx;
        if (num < 0.01 || num > 200)
            return true;
        else
            return false;
    }
}
