/*
 * Holds one page of red-packet records together with summary totals and paging fields. The two
 * fragments show sum_money and sum_num as header text.
 */
package com.fennotra.wx.add.wallet.been;

import java.util.List;

public class RpData {

    /**
     * The totals and the current page are stored as strings. Only all_page is an int.
     */
    String sum_money;
    String sum_num;
    String now_page;
    int all_page;

    public String getSum_money() {
        return sum_money;
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }

    public String getSum_num() {
        return sum_num;
    }

    public void setSum_num(String sum_num) {
        this.sum_num = sum_num;
    }

    public String getNow_page() {
        return now_page;
    }

    public void setNow_page(String now_page) {
        this.now_page = now_page;
    }

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public List<RpDetails> getList() {
        return list;
    }

    public void setList(List<RpDetails> list) {
        this.list = list;
    }

    /**
     * Each element is one record in the page. The fragments pass this list to their adapter.
     */
    List<RpDetails> list;
}
