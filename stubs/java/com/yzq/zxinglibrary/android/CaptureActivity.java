// Stand-in for the QR scanner's camera screen: shows nothing and returns nothing; a test answers the caller's request as the camera would.
package com.yzq.zxinglibrary.android;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
