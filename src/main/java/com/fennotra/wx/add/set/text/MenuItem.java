/*
 * Plain data for one bottom-menu entry: its text, a COMMON or STRESS style and the click listener
 * to run. Each value is set through a setter and read back through a getter.
 */
package com.fennotra.wx.add.set.text;

public class MenuItem {

    private String text;

    private MenuItemStyle style;

    private MenuItemOnClickListener menuItemOnClickListener;

    public enum MenuItemStyle {
        COMMON, STRESS
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public void setStyle(MenuItemStyle style) {
        this.style = style;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(MenuItemOnClickListener menuItemOnClickListener) {
        this.menuItemOnClickListener = menuItemOnClickListener;
    }
}
