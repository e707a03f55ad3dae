/*
 * Fixes Basics to a List of Carting, so a plain Class carries the type.
 */
package com.fennotra.wx.add.been;

import java.util.List;

public class CartBody extends Basics<List<Carting>> {
}
