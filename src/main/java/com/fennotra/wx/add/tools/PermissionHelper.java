package com.fennotra.wx.add.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * 权限申请帮助类
 */
public class PermissionHelper {

    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(@NonNull Activity activity, @NonNull PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }

    /**
     * With no denied permissions (getDeniedPermissions returns null both when all are granted and
     * below API 23) success is reported at once without asking the system.
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            //6.0权限开启
            PermissionUtil.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        } else {
            //6.0权限成功
            mPermissionInterface.requestPermissionsSuccess();
        }
    }

    /**
     * Returns true only when the request code matches this helper's, so a caller can chain several
     * helpers; any single denied result, or none at all after an interrupted request, reports
     * failure for the whole set.
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            boolean requestPermissionsSuccess = grantResults.length > 0;

            // Verify that each required permission has been granted, otherwise report failure.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    requestPermissionsSuccess = false;
                    break;
                }
            }
            if (requestPermissionsSuccess) {
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                mPermissionInterface.requestPermissionsFail();
            }
            return true;
        }
        return false;
    }

}
