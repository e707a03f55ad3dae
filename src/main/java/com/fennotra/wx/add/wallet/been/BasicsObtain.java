/*
 * Fixes Basics' type argument to ObtainRp, so a class literal for it carries that type.
 */
package com.fennotra.wx.add.wallet.been;

import com.fennotra.wx.add.been.Basics;

public class BasicsObtain extends Basics<ObtainRp> {

}
