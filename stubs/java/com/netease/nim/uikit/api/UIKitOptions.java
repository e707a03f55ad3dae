// Stand-in for the IM UIKit's start options.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
