/*
 * File picker that starts at the external storage root and lists one directory at a time, marking
 * folders with a trailing slash. Tapping a folder reloads the list for it; tapping a file returns
 * its absolute path under EXTRA_DATA_PATH and closes. Back climbs one level at a time until the
 * root, then leaves as usual. show sets dir and files together, so both describe the listing on
 * screen.
 */
package com.fennotra.wx.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 选择文件：浏览存储目录，点文件夹进入、点文件返回它的路径
 */
public class FileBrowserActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Set when the activity object is created; back navigation stops climbing here.
     */
    private File root = Environment.getExternalStorageDirectory();
    private File dir;
    private File[] files;
    private ListView list;
    private TextView title;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_file_browser;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        list = findViewById(R.id.file_list);
        list.setOnItemClickListener(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        show(root);
    }

    private void show(File dir) {
        this.dir = dir;
        files = dir.listFiles();
        // listFiles returns null for unreadable or non-directory paths; swapping in an empty array
        // shows an empty list instead of crashing below.
        if (files == null) files = new File[0];
        // File compares by path, so entries sort by name and, on Unix-like systems,
        // case-sensitively, with uppercase names first.
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
        }
        title.setText(dir.getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes files directly because the adapter's names were built from the same
        // array, in the same order.
        if (files[position].isDirectory()) {
            show(files[position]);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", files[position].getAbsolutePath()));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // At the root, back leaves the screen; below it, back shows the parent directory.
        if (dir.equals(root)) super.onBackPressed();
        else show(dir.getParentFile());
    }
}
