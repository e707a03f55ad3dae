/*
 * Counts down on a new background thread, sending a Message to the given Handler once per second
 * with the remaining count in arg1.
 */
package com.fennotra.wx.add.tools;

import android.os.Handler;
import android.os.Message;

/**
 * timer Utilities
 * < com.fennotra.wx.add.tools.StartTimer >
 */

public class StartTimer {


    public static void LaunchTimer(final int longTime, final Handler handlerTo) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // For longTime 3 it sends 3, 2, 1 and 0 after about 1, 2, 3 and 4 seconds; an
                // interrupt during a sleep skips that tick's message.
                for (int i = longTime; i > -1; i--) {
                    try {
                        Thread.sleep(1000);
                        Message msg = new Message();
                        msg.arg1 = i;
                        handlerTo.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ).start();
    }

}
