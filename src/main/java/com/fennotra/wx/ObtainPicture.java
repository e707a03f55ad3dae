/*
 * Single-method callback that receives an isCut flag when a way to obtain a picture is chosen.
 */
package com.fennotra.wx;

/**
 * 调用相册或者相机获取到的图片
 *
 */
public interface ObtainPicture {

    public void onChooseMethod(boolean isCut);

}
