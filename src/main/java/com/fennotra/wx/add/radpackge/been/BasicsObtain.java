/*
 * Reply to claiming a group red packet: the common envelope with a nested Data payload. Data
 * carries the detail and grab flags as strings, a message, a who code, the sender's avatar and
 * name, a title and the amount as a float, with getters only.
 */
package com.fennotra.wx.add.radpackge.been;

import com.fennotra.wx.add.been.Basics;

/**
 * 领取群红包的返回 GroupRedPacket|receive
 */
public class BasicsObtain extends Basics<BasicsObtain.Data> {

    public static class Data {
        private String can_detail;
        private String message;
        private int who;
        private String from_user_avatar;
        private String from_user_name;
        private String title;
        /**
         * Stored as a float, so decimal amounts such as 0.1 are held only approximately.
         */
        private float money;
        private String can_grab;

        public String getCan_detail() {
            return can_detail;
        }

        public String getMessage() {
            return message;
        }

        public int getWho() {
            return who;
        }

        public String getFrom_user_avatar() {
            return from_user_avatar;
        }

        public String getFrom_user_name() {
            return from_user_name;
        }

        public String getTitle() {
            return title;
        }

        public float getMoney() {
            return money;
        }

        public String getCan_grab() {
            return can_grab;
        }
    }
}
