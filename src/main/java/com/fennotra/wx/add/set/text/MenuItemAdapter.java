/*
 * Turns a list of MenuItem objects into list rows. Each row is a TextView from the menu_item
 * layout whose text, background, text color and click listener come from its item. The background
 * depends on position so the rows look like one grouped block: a lone item gets its own style, and
 * otherwise the first, middle and last rows each get theirs. The constructor keeps the caller's
 * list reference, so the adapter reads that list on every call.
 */
package com.fennotra.wx.add.set.text;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotra.wx.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter
{

    private Context context;

    private LayoutInflater listContainer;

    private List<MenuItem> menuItems;

    public MenuItemAdapter(Context context, List<MenuItem> menuItems)
    {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount()
    {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Positions outside the list return null instead of throwing.
        if(position < menuItems.size() && position >= 0)
        {
            return menuItems.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
            // A recycled convertView keeps its earlier state, so the text, background and color
            // below are set again on every call.
            convertView = listContainer.inflate(R.layout.menu_item, null);
        }

        MenuItem menuItem = menuItems.get(position);

        TextView menuItemBtn = convertView.findViewById(R.id.menu_item);

        menuItemBtn.setText(menuItem.getText());

        // Example: with three items, position 0 gets the top style, 1 the middle and 2 the bottom.
        // With one item, the single style is chosen before any position check.
        if(menuItems.size() == 1)
        {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        }
        else if(position == 0)
        {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
        }
        else if(position < menuItems.size() - 1)
        {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
        }
        else
        {
            menuItemBtn.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
        }

        // Every style other than COMMON gets the stress text color.
        if(menuItem.getStyle() == MenuItem.MenuItemStyle.COMMON)
        {
            menuItemBtn.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_commom_color));
        }
        else
        {
            menuItemBtn.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_stress_color));
        }

        MenuItemOnClickListener menuItemOnClickListener = menuItem.getMenuItemOnClickListener();

        // A row whose item supplies no listener drops the one a recycled view still holds.
        if(menuItemOnClickListener != null)
        {
            menuItemBtn.setOnClickListener(menuItemOnClickListener);
        }
        else
        {
            menuItemBtn.setOnClickListener(null);
        }

        return convertView;
    }
}
