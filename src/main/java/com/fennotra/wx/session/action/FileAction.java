/*
 * Sends a file chosen in the file browser: a click opens the browser for a result tagged by
 * makeRequestCode, and the returned path becomes a file message in the current session.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennotra.wx.R;
import com.fennotra.wx.file.browser.FileBrowserActivity;

import java.io.File;

public class FileAction extends BaseAction {
    private static final int REQUEST_CODE_FILE = 3;

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(REQUEST_CODE_FILE));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE) {
            String filepath = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(filepath);
            // The display name is the last path segment, so a returned path of
            // /sdcard/docs/report.pdf is shown as report.pdf.
            IMMessage fileMsg = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(fileMsg);
        }
    }
}
