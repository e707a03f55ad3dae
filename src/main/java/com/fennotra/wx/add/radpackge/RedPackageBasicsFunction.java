/*
 * Builds request maps for the group red packet calls and sends each through
 * NetWorkUserData.BasicHttp, returning the raw response string. Every map carries a "method" entry
 * naming the server action. The other values are taken by position from the arguments.
 */
package com.fennotra.wx.add.radpackge;

import com.fennotra.wx.add.network.NetWorkUserData;

import java.util.HashMap;

public class RedPackageBasicsFunction{
    /**
     * Needs at least nine arguments, in the order uid, gid, type, num, money, who, who_uids,
     * title, pwd. Fewer throws ArrayIndexOutOfBoundsException before any request is made.
     */
    public String SendPackage(String...strings) {
        HashMap<String,String> data = new HashMap<>();
        data.put("method","GroupRedPacket|send");//请求方法名
        data.put("uid",strings[0]);//当前id
        data.put("gid",strings[1]);//群号
        data.put("type",strings[2]);//红包类型
        data.put("num",strings[3]);//红包数量
        data.put("money",strings[4]);//红包总金额
        data.put("who",strings[5]);//接收红包的对象
        data.put("who_uids",strings[6]);//指定人ID
        data.put("title",strings[7]);//红包留言
        data.put("pwd",strings[8]);//密码
        return NetWorkUserData.BasicHttp(data);

    }


    /**
     *甩雷
     * @param redId 红包ID
     * @param gid   群号
     * @return
     */
    public String SendLei(String redId, String gid){
        HashMap<String,String> data = new HashMap<>();
        data.put("method","GroupRedPacket|zhong"); //请求标识
        data.put("red_id",redId);               //红包ID
        data.put("gid",gid);      //群号
        return NetWorkUserData.BasicHttp(data);
    }

    //领取红包 红包领取
    public String ObtainPackage(String...strings) {
        // Expects uid first, then red_id; OpenPackage and PackageDetails use the same two-argument
        // order.
        HashMap<String,String> data = new HashMap<>();
        data.put("method","GroupRedPacket|receive");    //请求方法名
        data.put("uid",strings[0]);              //当前id
        data.put("red_id",strings[1]);           //红包id
        return NetWorkUserData.BasicHttp(data);

    }

    //拆红包
    public String OpenPackage(String...strings) {
        HashMap<String,String> data = new HashMap<>();
        data.put("method","GroupRedPacket|grab");
        data.put("uid",strings[0]);              //当前id
        data.put("red_id",strings[1]);           //红包id
        return NetWorkUserData.BasicHttp(data);
    }


    //获取红包详情
    public String PackageDetails(String...strings) {
        // RadPackageDetailsActivity calls this with the current uid and the RED_ID extra.
        HashMap<String,String> data = new HashMap<>();
        data.put("method","GroupRedPacket|showRedDetails");
        data.put("uid",strings[0]);              //当前id
        data.put("red_id",strings[1]);           //红包id
        return NetWorkUserData.BasicHttp(data);
    }
}
