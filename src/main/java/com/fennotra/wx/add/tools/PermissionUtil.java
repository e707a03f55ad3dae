/*
 * Static helpers for runtime permissions that treat every permission as granted below Android 6.0
 * (API 23), where runtime checks do not exist.
 */
package com.fennotra.wx.add.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtil {


    /**
     * 是否有权限
     */
    public static boolean hasPermission(Context context, String permission){
        // Short-circuits on older platforms, so checkSelfPermission is called only where it
        // exists.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * 权限申请
     */
    public static void requestPermissions(Activity activity, @NonNull String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 没有授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permission) {
        // Returns the permissions not yet granted, in input order; for example, {CAMERA,
        // RECORD_AUDIO} with only CAMERA granted gives {RECORD_AUDIO}. When none are denied, or
        // below API 23, the result is null rather than an empty array, so callers must check for
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = new ArrayList<>();
            for (String perm : permission) {
                if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(perm);
                }
            }
            if (deniedPermissions.size() > 0) {
                return deniedPermissions.toArray(new String[deniedPermissions.size()]);
            }
        }
        return null;
    }
}
