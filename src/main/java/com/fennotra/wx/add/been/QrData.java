/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.fennotra.wx.add.been;

 public class QrData {  //二维码标签用户
}
