package com.fennotra.wx.add.tools;

/**
 * 权限申请额外功能接口
 */
public interface PermissionInterface {

    /**
     * 申请权限的权限code
     * @return permission code
     */
    int getPermissionsRequestCode();

    /**
     * 获取权限申请对应的权限列表
     * @return permission array
     */
    String[] getPermissions();

    /**
     * 权限申请成功后回调
     */
    void requestPermissionsSuccess();

    /**
     * 权限申请被拒绝后回调
     */
    void requestPermissionsFail();

}
