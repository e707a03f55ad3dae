// Stands in for the backend's wallet area: balances, pay password, real name, bank cards, trades, red-packet records, and Yeepay as a billing service whose orders stay unpaid.
package backend;

import static backend.BackendServer.add;
import static backend.BackendServer.base;
import static backend.BackendServer.obj;
import static backend.BackendServer.store;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletArea {

    public static class Wallet {
        public BigDecimal balance = BigDecimal.ZERO;
        public String payPwd, realName = "", idCard = "";
        public final List<Map<String, Object>> banks = new ArrayList<>();
        final List<Object[]> trades = new ArrayList<>();
    }

    /** A Yeepay order: "charge" or "withdraw"; nothing moves until it is paid. */
    public static class Order {
        public final String no, kind;
        public final BigDecimal money;
        public final Store.User user;
        public boolean paid;

        Order(String no, String kind, BigDecimal money, Store.User user) {
            this.no = no;
            this.kind = kind;
            this.money = money;
            this.user = user;
        }
    }

    public static class Packet {
        public final String id, title;
        public final Store.User from;
        public final int num;
        final long time = System.currentTimeMillis();
        final Map<Store.User, BigDecimal> grabs = new LinkedHashMap<>();

        Packet(String id, Store.User from, String title, int num) {
            this.id = id;
            this.from = from;
            this.title = title;
            this.num = num;
        }
    }

    static final BigDecimal MIN = new BigDecimal(10), FEE_RATE = BigDecimal.ONE;
    static final Map<String, Wallet> wallets = new HashMap<>();
    public static final Map<String, Order> orders = new HashMap<>();
    static final Map<String, Packet> packets = new LinkedHashMap<>();
    static final String[][] BANKS = {{"1", "工商银行", "ICBC"}, {"2", "建设银行", "CCB"}, {"3", "农业银行", "ABC"}, {"4", "招商银行", "CMB"}};

    public static Wallet wallet(Store.User u) {
        return wallets.computeIfAbsent(u.uid, k -> new Wallet());
    }

    /** A red packet from one user, grabbed by the given users with the given amounts (user, money, user, money, …). Tests only. */
    public static Packet packet(Store.User from, String title, int num, Object... grabs) {
        synchronized (store) {
            Packet p = new Packet(String.valueOf(900 + packets.size()), from, title, num);
            for (int i = 0; i < grabs.length; i += 2) p.grabs.put((Store.User) grabs[i], new BigDecimal((String) grabs[i + 1]));
            packets.put(p.id, p);
            return p;
        }
    }

    public static void trade(Store.User u, String fromType, BigDecimal money) {
        Wallet w = wallet(u);
        if (w.balance.add(money).signum() < 0) throw new Fail("余额不足");
        w.balance = w.balance.add(money);
        w.trades.add(0, new Object[]{fromType, money, System.currentTimeMillis()});
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(Call c) {
        BigDecimal m = c.get("money").matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(c.get("money")) : BigDecimal.ZERO;
        if (m.signum() <= 0) throw new Fail("请输入正确的金额");
        return m;
    }

    static String newPayPwd(String pwd, String again) {
        if (!pwd.matches("\\d{6}")) throw new Fail("交易密码须为6位数字");
        if (!pwd.equals(again)) throw new Fail("两次输入密码不一致");
        return pwd;
    }

    static Wallet payPwd(Call c, String pwd) {
        Wallet w = wallet(c.user);
        if (w.payPwd == null) throw new Fail("请先设置交易密码");
        if (!w.payPwd.equals(pwd)) throw new Fail("交易密码错误");
        return w;
    }

    static Object page(Call c, List<Map<String, Object>> all, Object... sums) {
        int page = Math.max(1, Integer.parseInt(c.get("page").isEmpty() ? "1" : c.get("page")));
        int size = Integer.parseInt(c.get("pagesize").isEmpty() ? "10" : c.get("pagesize"));
        Map<String, Object> data = obj(sums);
        data.put("now_page", String.valueOf(page));
        data.put("all_page", (all.size() + size - 1) / size);
        data.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return data;
    }

    static Object order(Call c, String kind, BigDecimal money) {
        Order o = new Order(kind.toUpperCase() + (orders.size() + 1000), kind, money, c.user);
        orders.put(o.no, o);
        return obj("url", base + "page/yeepay/" + kind + "?order=" + o.no);
    }

    static void register() {
        add("Account|userAccount", c -> {
            Wallet w = wallet(c.user);
            return obj("account", money(w.balance), "is_pay_pwd", w.payPwd == null ? 0 : 1, "is_realname", w.idCard.isEmpty() ? 2 : 1,
                    "is_bank", w.banks.isEmpty() ? 0 : 1, "bank_num", w.banks.size(), "user_realname", w.realName, "user_card_no", w.idCard,
                    "withdraw_money", MIN.toString(), "withdraw_config", FEE_RATE.toString(), "withdraw_time", "提现申请将在1-3个工作日内处理");
        });
        add("UserCenter|userInfo", c -> obj("uid", c.user.uid, "user_name", c.user.name, "mobile", c.user.mobile,
                "real_name", wallet(c.user).realName, "id_card", wallet(c.user).idCard));
        add("Account|realAuthen", c -> {
            Wallet w = wallet(c.user);
            if (!w.idCard.isEmpty()) throw new Fail("您已完成实名认证");
            String name = c.need("user_realname"), card = c.need("user_card_no");
            if (name.length() < 2 || name.length() > 5) throw new Fail("请输入正确的真实姓名");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式错误");
            w.realName = name;
            w.idCard = card;
            c.message = "实名认证成功";
            return null;
        });
        add("Account|setPayPwd", c -> {
            Wallet w = wallet(c.user);
            if (w.payPwd != null) throw new Fail("交易密码已设置");
            w.payPwd = newPayPwd(c.get("payPwd"), c.get("rePayPwd"));
            c.user.payPwd = "1";
            c.message = "交易密码设置成功";
            return null;
        });
        add("Account|changPwd", c -> {
            Wallet w = payPwd(c, c.get("oldPassword"));
            w.payPwd = newPayPwd(c.get("newPassword"), c.get("newPassword"));
            c.message = "交易密码修改成功";
            return null;
        });
        add("Account|forgetPayPwd", c -> {
            if (!c.get("mobile").equals(c.user.mobile)) throw new Fail("手机号与账号不一致");
            String pwd = newPayPwd(c.get("payPwd"), c.get("payPwd_confirm"));
            SignIn.useCode(c.user.mobile, "4", c.get("code"));
            wallet(c.user).payPwd = pwd;
            c.user.payPwd = "1";
            c.message = "交易密码重置成功";
            return null;
        });
        add("Account|haveMoney", c -> obj("money", money(wallet(c.user).balance)));
        add("Account|charge", c -> order(c, "charge", amount(c)));
        add("Account|withdrawToBank", c -> {
            BigDecimal m = amount(c);
            if (m.compareTo(wallet(c.user).balance) > 0) throw new Fail("余额不足");
            return order(c, "withdraw", m);
        });
        add("Account|banks", c -> obj("url", base + "page/yeepay/banks?uid=" + c.user.uid));
        add("Account|payPassword", c -> obj("url", base + "page/yeepay/password?uid=" + c.user.uid));
        add("Account|withdrawApply", c -> {
            payPwd(c, c.get("pay_pwd"));
            BigDecimal m = amount(c);
            if (m.compareTo(MIN) < 0) throw new Fail("提现金额不得少于" + MIN + "元");
            trade(c.user, "提现申请", m.add(m.multiply(FEE_RATE).movePointLeft(2)).negate());
            c.message = "提现申请已提交，请等待审核";
            return null;
        });
        add("Account|changeMoney", c -> {
            BigDecimal m = amount(c);
            if (c.get("type").equals("2")) {
                trade(c.user, "提现", m.negate());
            } else {
                Order o = orders.get(c.get("order_num"));
                if (o == null || o.user != c.user || !o.money.equals(m)) throw new Fail("订单不存在");
                if (!o.paid) throw new Fail("订单未支付");
            }
            return obj("account", money(wallet(c.user).balance));
        });
        add("Account|transactionInfo", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object[] t : wallet(c.user).trades) {
                BigDecimal m = (BigDecimal) t[1];
                String type = c.get("type");
                if (type.equals("1") && m.signum() < 0 || type.equals("2") && m.signum() > 0) continue;
                all.add(obj("from_type", t[0], "addtime", time((Long) t[2]), "type", m.signum() < 0 ? "支出" : "收入", "money", money(m.abs()), "status", 1));
            }
            return page(c, all);
        });
        add("Account|bankLine", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : BANKS) list.add(obj("line_id", b[0], "bank_name", b[1], "bank_code", b[2], "logo", base + "page/bank/" + b[2]));
            return list;
        });
        add("Account|addBank", c -> {
            Wallet w = wallet(c.user);
            if (w.idCard.isEmpty()) throw new Fail("请先完成实名认证");
            if (!c.get("name").equals(w.realName) || !c.get("id_card").equalsIgnoreCase(w.idCard)) throw new Fail("持卡人信息与实名认证不一致");
            if (!c.get("bank_number").matches("\\d{12,19}")) throw new Fail("银行卡号格式错误");
            if (!c.get("phone").matches("1\\d{10}")) throw new Fail("手机号格式错误");
            w.banks.add(obj("bank_name", c.need("bank_name"), "bank_code", c.need("bankCode"), "bank_number", c.get("bank_number"), "phone", c.get("phone")));
            c.message = "银行卡添加成功";
            return null;
        });
        add("RedPacket|redPacketList", c -> {
            boolean received = c.get("type").equals("1");
            List<Map<String, Object>> all = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Packet p : packets.values()) {
                BigDecimal m = received ? p.grabs.get(c.user) : p.from == c.user ? p.grabs.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add) : null;
                if (m == null) continue;
                sum = sum.add(m);
                all.add(0, obj("red_id", p.id, "title", received ? p.from.name + "的红包" : p.title, "from_type", p.num > 1 ? 2 : 1,
                        "addtime", time(p.time), "amount", money(m), "is_overdue", System.currentTimeMillis() - p.time > 86400000L ? 1 : 2));
            }
            return page(c, all, "sum_money", money(sum), "sum_num", String.valueOf(all.size()));
        });
        add("GroupRedPacket|showRedDetails", c -> {
            Packet p = packets.get(c.need("red_id"));
            if (p == null) throw new Fail("红包不存在");
            List<Object> users = new ArrayList<>();
            Store.User best = null;
            for (Map.Entry<Store.User, BigDecimal> g : p.grabs.entrySet()) {
                if (best == null || g.getValue().compareTo(p.grabs.get(best)) > 0) best = g.getKey();
                users.add(obj("uid", Integer.valueOf(g.getKey().uid), "user_name", g.getKey().name, "user_avatar", "",
                        "receive_money", money(g.getValue()), "receive_time", time(p.time)));
            }
            return obj("from_user_name", p.from.name, "title", p.title, "note", "已领取" + p.grabs.size() + "/" + p.num + "个",
                    "best", best == null || p.num == 1 ? 0 : Integer.valueOf(best.uid), "had_rec_users", users);
        });
    }
}
