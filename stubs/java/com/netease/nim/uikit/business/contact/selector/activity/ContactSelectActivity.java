// Stand-in for the IM UIKit's contact picker: a plain list of the user's friends or teams; a tap answers with the chosen id under "RESULT_DATA".
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NimServerSide;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactSelectActivity extends Activity {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public enum ContactSelectType {
        BUDDY, TEAM
    }

    public static class Option implements Serializable {
        public String title;
        public ContactSelectType type;
        public boolean multi;
        public int maxSelectNum;
    }

    public static void startActivityForResult(Context context, Option option, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, ContactSelectActivity.class).putExtra(EXTRA_DATA, option), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Option option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        setTitle(option.title);
        NimServerSide far = NimServerSide.get();
        boolean team = option.type == ContactSelectType.TEAM;
        final ArrayList<String> ids = new ArrayList<>(team ? far.teams.keySet() : far.friends);
        ArrayList<String> names = new ArrayList<>();
        for (String id : ids) {
            names.add(team ? far.teams.get(id).getName() : far.users.containsKey(id) ? far.users.get(id).getName() : id);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap always answers with one id and closes the screen, so the multi and maxSelectNum
        // options are ignored here, unlike the UIKit picker, which can take several contacts
        // before confirming.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> selected = new ArrayList<>();
            selected.add(ids.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, selected));
            finish();
        });
        setContentView(list);
    }
}
