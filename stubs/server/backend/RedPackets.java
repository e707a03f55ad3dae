// Stands in for the backend's red-packet area: group and one-to-one packets paid from the sender's balance, split into shares, grabbed once each.
package backend;

import static backend.BackendServer.add;
import static backend.BackendServer.obj;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RedPackets {

    /** A packet: its money in shares not yet grabbed; allowed names the uids a designated packet is for. */
    public static class Packet extends WalletArea.Packet {
        public final BigDecimal total;
        public final List<BigDecimal> shares = new ArrayList<>();
        public final boolean single;
        List<String> allowed;

        Packet(Store.User from, String title, int num, BigDecimal total, boolean single) {
            super(String.valueOf(900 + WalletArea.packets.size()), from, title, num);
            this.total = total;
            this.single = single;
            WalletArea.packets.put(id, this);
        }
    }

    private static final Random random = new Random();

    public static Packet packet(String id) {
        return (Packet) WalletArea.packets.get(id);
    }

    /** Splits a total into num shares of at least one cent: equal ones, or at random. */
    static List<BigDecimal> split(BigDecimal total, int num, boolean equal) {
        long cents = total.movePointRight(2).longValueExact();
        if (cents < num) throw new Fail("单个红包金额不得小于0.01元");
        long[] parts = new long[num];
        Arrays.fill(parts, equal ? cents / num : 1);
        for (long left = equal ? 0 : cents - num; left > 0; left--) parts[random.nextInt(num)]++;
        List<BigDecimal> list = new ArrayList<>();
        for (long p : parts) list.add(BigDecimal.valueOf(p, 2));
        Collections.shuffle(list, random);
        return list;
    }

    static Packet find(Call c) {
        WalletArea.Packet p = WalletArea.packets.get(c.need("red_id"));
        if (!(p instanceof Packet)) throw new Fail("红包不存在");
        return (Packet) p;
    }

    static BigDecimal grab(Call c, Packet p) {
        if (p.grabs.containsKey(c.user)) throw new Fail("你已领取过该红包");
        if (p.allowed != null && !p.allowed.contains(c.user.uid)) throw new Fail("该红包不是发给你的");
        if (p.shares.isEmpty()) throw new Fail("手慢了，红包派完了");
        BigDecimal share = p.shares.remove(0);
        WalletArea.trade(c.user, "领取红包", share);
        p.grabs.put(c.user, share);
        c.message = "领取成功";
        return share;
    }

    static void register() {
        add("GroupRedPacket|send", c -> {
            WalletArea.payPwd(c, c.get("pwd"));
            int num = c.get("num").matches("[1-9]\\d{0,3}") ? Integer.parseInt(c.get("num")) : 0;
            if (num == 0) throw new Fail("红包个数错误");
            boolean normal = c.need("type").equals("1");
            BigDecimal total = normal ? WalletArea.amount(c).multiply(BigDecimal.valueOf(num)) : WalletArea.amount(c);
            List<BigDecimal> shares = split(total, num, normal);
            WalletArea.trade(c.user, "发红包", total.negate());
            Packet p = new Packet(c.user, c.get("title"), num, total, false);
            p.shares.addAll(shares);
            if (c.get("who").equals("2")) p.allowed = Arrays.asList(c.get("who_uids").replaceAll("[\\[\\] ]", "").split(","));
            c.message = "发送成功";
            return obj("red_id", p.id, "is_send", 0, "is_lei", 0, "grap_users", new ArrayList<>());
        });
        add("GroupRedPacket|receive", c -> {
            Packet p = find(c);
            BigDecimal mine = p.grabs.get(c.user);
            boolean can = mine == null && !p.shares.isEmpty() && (p.allowed == null || p.allowed.contains(c.user.uid));
            return obj("can_detail", mine != null || p.from == c.user || p.shares.isEmpty() ? "yes" : "no",
                    "message", mine != null ? "已领取" + WalletArea.money(mine) + "元" : p.shares.isEmpty() ? "手慢了，红包派完了" : "",
                    "who", p.allowed == null ? 1 : 2, "from_user_avatar", "", "from_user_name", p.from.name, "title", p.title,
                    "money", mine == null ? 0 : mine, "can_grab", can ? "yes" : "no");
        });
        add("GroupRedPacket|grab", c -> obj("money", WalletArea.money(grab(c, find(c)))));
        add("GroupRedPacket|zhong", c -> null);
        add("GroupRedPacket|send_error", c -> null);
        add("RedPacket|sendSingRedPacket", c -> {
            WalletArea.payPwd(c, c.get("pay_pwd"));
            BigDecimal money = new BigDecimal(c.need("money")).setScale(2, RoundingMode.DOWN);
            if (money.compareTo(new BigDecimal("0.01")) < 0) throw new Fail("单个红包金额不得小于0.01元");
            WalletArea.trade(c.user, "发红包", money.negate());
            Packet p = new Packet(c.user, c.get("title"), 1, money, true);
            p.shares.add(money);
            c.message = "发送成功";
            return p.id;
        });
        add("RedPacket|recevieSingRedPacket", c -> {
            Packet p = find(c);
            Store.User to = p.grabs.isEmpty() ? null : p.grabs.keySet().iterator().next();
            return obj("code", to == null ? 1 : 2, "is_over", to == null && System.currentTimeMillis() - p.time > 86400000L ? 2 : 1,
                    "rest", obj("send_uid", p.from.uid, "send_user_name", p.from.name, "send_user_avatar", "", "title", p.title,
                            "money", WalletArea.money(p.total), "receive_user_name", to == null ? "" : to.name, "receive_user_avatar", "",
                            "receive_time", to == null ? "" : WalletArea.time(p.time)));
        });
        add("RedPacket|openSingRedPacket", c -> {
            Packet p = find(c);
            if (p.from == c.user) throw new Fail("不能领取自己发的红包");
            return obj("money", WalletArea.money(grab(c, p)));
        });
    }
}
