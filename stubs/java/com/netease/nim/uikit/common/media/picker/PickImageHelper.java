// Stand-in for the IM UIKit's image picker: asks the device's gallery for one picture; the answer carries its path under "file_path".
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PickImageHelper {
    public static class PickImageOption {
        public int titleResId;
        public boolean crop;
        public boolean multiSelect;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }

    public static void pickImage(Context context, int requestCode, PickImageOption option) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, context.getString(option.titleResId)), requestCode);
    }
}
