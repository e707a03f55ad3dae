/*
 * Empty class with no fields or methods.
 */
package com.fennotra.wx.add.been;

public class Carting {
}
