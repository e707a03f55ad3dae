// Stand-in for the IM UIKit's sticker manager: only the app's reset flag.
package com.netease.nim.uikit.business.session.emoji;

public class StickerManager {
    public static boolean tag;
    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }
}
