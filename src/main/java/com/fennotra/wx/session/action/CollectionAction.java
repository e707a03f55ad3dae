/*
 * Adds an input-panel entry that only opens the collection screen; it asks for no result and sends
 * no message itself.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.fennotra.wx.R;
import com.fennotra.wx.add.set.clt.CollectionActivity;

public class CollectionAction extends BaseAction {
    public  CollectionAction(){
        super(R.drawable.icon_collection, R.string.str_cl);
    }

    @Override
    public void onClick() {
         Intent intent=new Intent();
        intent.setClass(getActivity(),CollectionActivity.class);
        getActivity().startActivity(intent);
    }
}
