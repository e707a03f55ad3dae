/*
 * Builds one parameter map per server call, naming the remote operation under the "method" key,
 * and posts it through GetPost after DefaultConfig.AddMap has processed it; the raw response
 * string is returned. Searching, getting and editing the sl id go through BasicHttp, which adds
 * the shared app_token. The group-history, delete, add, trading and top-up methods put the token
 * in themselves and post directly. All methods are static and read DefaultConfiguration.app_token
 * at call time. Parameters go into the map as given, except that the group-history call leaves out
 * blank optional values.
 */
package com.fennotra.wx.add.network;

import android.text.TextUtils;
import android.util.Log;

import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.search.enums.FileType;
import com.fennotra.wx.add.search.enums.OrderType;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;

import java.util.HashMap;

/**
 * 网络请求工具类
 */
public class NetWorkUserData {
    private static String TAG = NetWorkUserData.class.getName();

    /**
     * 搜索并添加朋友
     * search_key	昵称/手机号/斗信号
     */
    public static String SearchAndAddFriend(String search_key) {
        // Despite the method name, the request names only the searchUser operation; the key is
        // sent as given, whether it is a nickname, phone number or sl id.
        HashMap<String, String> map = new HashMap<>();
        map.put("search_key", search_key);
        map.put("method", "UserCenter|searchUser");
        return BasicHttp(map);
    }

    /**
     * 获取空斗信号
     * method	UserCenter|getSlid
     * uid
     *
     * @param uid 用户id
     * @return 返回斗信号
     */
    public static String ObtainXlNumber(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|getSlid");
        map.put("uid", uid);
        return BasicHttp(map);
    }

    /**
     * 设置斗信号
     * method	UserCenter|editSlid
     * sl_id
     *
     * @param sl_id 要设置的斗信号
     */
    public static String ChangeXlNumber(String sl_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|editSlid");
        map.put("sl_id", sl_id);
        return BasicHttp(map);
    }

    /**
     * 群组聊天记录
     * method	UserCenter|groupHistoryMsg
     * tid	群id
     * begintime	起始时间
     * reverse	是否从前往后 1从前到后 0 从后到前
     * type	聊天记录类型  image 图片视频记录 file 文件记录
     * group_uid	指定个人的聊天记录
     * token
     *
     * @param team group id
     */
    public static String GroupChatHistory(String team, String startTime,
                                          OrderType orderType, FileType type, String user_uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "UserCenter|groupHistoryMsg");
        map.put("tid", team);
        // begintime is left out when startTime is null or empty, as are type and group_uid below.
        if (!TextUtils.isEmpty(startTime)) {
            map.put("begintime", startTime);
        }
        // reverse is always sent, so orderType must not be null.
        map.put("reverse", orderType.getType());
        // A null or empty code from getmType leaves the field out; type itself must not be null.
        if (!TextUtils.isEmpty(type.getmType())) {
            map.put("type", type.getmType());
        }
        if (!TextUtils.isEmpty(user_uid)) {
            map.put("group_uid", user_uid);
        }
        // The map is built here rather than through BasicHttp, so the token is added before
        // AddMap; the posted parameters match what BasicHttp would send, only without its key
        // logging.
        map.put("token", DefaultConfiguration.app_token);
        return GetPost.post(DefaultConfig.AddMap(map));
    }

    /**
     * 删除好友
     * Method: Friends | deleteFriend
     * f_id
     *
     * @param friendID : 好友id
     */
    public static String DeleteFriend(String friendID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Friends|deleteFriend");
        map.put("f_id", friendID);
        map.put("token",DefaultConfiguration.app_token);
        String post = GetPost.post(DefaultConfig.AddMap(map));
        // The raw response and the friend id are logged at error level whatever the outcome.
        Log.e(TAG, "DeleteFriend result:" + post + "  userId:" + friendID);
        return post;
    }

    /**
     * 无激活码添加好友
     * Method: Friends | addFirend
     * f_id
     *
     * @param friendID : 添加好友id
     * @return result
     */
    public static String AddFriendNoVerification(String friendID, AddFriendType type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Friends|addFirend");
        map.put("f_id", friendID);
        // The enum supplies the code, e.g. ADD_REQUEST sends "2".
        map.put("type", type.getType());
        map.put("token",DefaultConfiguration.app_token);
        String post = GetPost.post(DefaultConfig.AddMap(map));
        Log.e(TAG, "AddFriendNoVerification result:" + post + "  userId:" + friendID);
        return post;
    }

    /**
     * 交易记录
     * method:Account|transactionInfo
     */
    public static String TradingRecord() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|transactionInfo");
        // Only the first page of ten records is fetched; the method takes no paging arguments.
        map.put("page", "1");
        map.put("pagesize","10");
        map.put("token",DefaultConfiguration.app_token);
        return GetPost.post(DefaultConfig.AddMap(map));
    }

    /**
     * 充值提现
     * method:Account|changeMoney
     * money
     * 1 充值
     * 2 提现
     * order_num:充值或提现的订单号
     */
    public static String TopUpWithdrawal(String money,
                                         String order_num,
                                         TopUpAndWithdrawalType type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|changeMoney");
        map.put("money", money);
        // TOP_UP sends "1" and WITHDRAWAL "2"; money and order_num go through as plain strings.
        map.put("type", type.getType());
        map.put("order_num", order_num);
        map.put("token",DefaultConfiguration.app_token);
        return GetPost.post(DefaultConfig.AddMap(map));
    }

    /**
     * basic http request
     */
    public static String BasicHttp(HashMap<String, String> param) {
        // Adds the token to the caller's own map, so a map reused across calls keeps it; whatever
        // map AddMap returns is what gets posted.
        param.put("token", DefaultConfiguration.app_token);
        HashMap<String, String> result = DefaultConfig.AddMap(param);
        // Only the key set is logged, so values such as the token stay out of the log.
        Log.i(TAG, "BasicHttp: " + result.keySet());
        return GetPost.post(result);
    }

}
