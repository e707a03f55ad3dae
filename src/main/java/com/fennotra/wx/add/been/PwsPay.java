/*
 * Holds payment and withdrawal status: the bound account, real-name details, bank card count, the
 * last withdrawal amount and time, and a config string. Each field has a getter and setter, and no
 * value is checked. Unlike LoginData, its is_pay_pwd flag is an int, so 0 and 1 are compared as
 * numbers here.
 */
package com.fennotra.wx.add.been;

public class PwsPay {
    /**
     * Fields have no access modifier and are package-private. The getters and setters are the
     * public access.
     */
    String account; //支付宝账号
    /**
     * The is_ flags are ints: 0 means not set, bound or verified, and 1 means done. Any other
     * value passes through unchecked.
     */
    int is_pay_pwd;//提现密码  0 未设置密码  1 已设置密码
    int is_bank; //是否绑定过银行卡   0 未绑定   1已绑定   银行卡,支付宝


    int is_realname;//是否实名认证   0未实名   1已实名
    /**
     * The amount and time are kept as text, so any arithmetic needs parsing first, as JudgeSure
     * does with its string arguments.
     */
    String withdraw_money;//提现金额
    String withdraw_time; //提现时间


    String user_realname; //	实名制的真实姓名
    String user_card_no;	//实名制身份证
    String withdraw_config;
    //银行卡,支付宝
    int bank_num;	//银行卡张数

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getUser_card_no() {
        return user_card_no;
    }

    public void setUser_card_no(String user_card_no) {
        this.user_card_no = user_card_no;
    }

    public int getBank_num() {
        return bank_num;
    }

    public void setBank_num(int bank_num) {
        this.bank_num = bank_num;
    }

    public String getWithdraw_config() {
        return withdraw_config;
    }

    public void setWithdraw_config(String withdraw_config) {
        this.withdraw_config = withdraw_config;
    }



    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }



    public int getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public void setIs_pay_pwd(int is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public int getIs_bank() {
        return is_bank;
    }

    public void setIs_bank(int is_bank) {
        this.is_bank = is_bank;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

}
