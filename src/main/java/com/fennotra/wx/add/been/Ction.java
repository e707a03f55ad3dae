/*
 * Reply model for a list of saved items: data wraps a list whose entries carry a type, the
 * content, the sender name, the creation time, a tname value and a collect_id. All classes here
 * expose getters only.
 */
package com.fennotra.wx.add.been;

import java.util.List;

public class Ction {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null unless the reply supplies a list, so check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;//0 文字  1 图片
            private String content;
            private String send_name;
            private String create_time;
            private String tname;
            private int collect_id;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getSend_name() {
                return send_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTname() {
                return tname;
            }

            public int getCollect_id() {
                return collect_id;
            }
        }
    }
}
