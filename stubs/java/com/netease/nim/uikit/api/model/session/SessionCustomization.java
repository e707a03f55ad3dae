// Stand-in for the IM UIKit's per-session settings: the buttons the chat screen shows.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public ArrayList<OptionsButton> buttons;

    /** A button of the chat screen's title row; it gets the session id when tapped. */
    public abstract static class OptionsButton implements Serializable {
        public int iconId;
        public String title;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
