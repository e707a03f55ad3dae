// Stands in for the backend's personal-centre and favourites areas: privacy flags, passwords, account number, QR code, profile fields, favourites.
package backend;

import static backend.BackendServer.add;
import static backend.BackendServer.obj;

import backend.BackendServer.Fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class Settings {

    public static class Me {
        public int searchPhone = 1, searchId = 1, slStatus;
        public String gender = "0", email = "", avatar = "";
        public final List<Map<String, Object>> favourites = new ArrayList<>();
    }

    private static final Map<String, Me> ME = new HashMap<>();
    public static final Set<String> burnTeams = new HashSet<>();
    private static int lastCollectId;

    public static Me me(Store.User u) {
        synchronized (BackendServer.store) {
            Me me = ME.get(u.uid);
            if (me == null) ME.put(u.uid, me = new Me());
            return me;
        }
    }

    /** The far end: the server keeps a message the user collected (type 0 text, 1 picture URL). */
    public static Map<String, Object> collect(Store.User u, int type, String content, String sendName, String tname) {
        synchronized (BackendServer.store) {
            Map<String, Object> item = obj("collect_id", ++lastCollectId, "type", type, "content", content, "send_name", sendName,
                    "tname", tname, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            me(u).favourites.add(0, item);
            return item;
        }
    }

    /** The user's QR code as a PNG: the scan text that the app's own scanner reads as this user (type 1). */
    static byte[] qrcode(String uid) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode("http://app.example/api/qrcode?type=1&key=shuliao&id=" + uid, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    static void register() {
        add("Collection|getCollectList", c -> {
            List<Map<String, Object>> all = me(c.user).favourites;
            int size = Integer.parseInt(c.need("pagesize")), from = Math.min(all.size(), (Integer.parseInt(c.need("page")) - 1) * size);
            if (from == all.size()) throw new Fail("暂无收藏");
            return obj("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        });
        add("Collection|deleteCollect", c -> {
            if (!me(c.user).favourites.removeIf(i -> String.valueOf(i.get("collect_id")).equals(c.get("collect_id")))) throw new Fail("收藏不存在");
            c.message = "删除成功";
            return null;
        });
        add("UserCenter|getBurn", c -> obj("code", burnTeams.contains(c.get("to")) ? 1 : 0));
        add("UserCenter|getSecret", c -> obj("is_search_phone", me(c.user).searchPhone, "is_search_id", me(c.user).searchId));
        add("UserCenter|secret", c -> {
            int open = c.need("is_open").equals("1") ? 1 : 0;
            if (c.need("search_type").equals("2")) me(c.user).searchPhone = open;
            else me(c.user).searchId = open;
            c.message = "设置成功";
            return null;
        });
        add("UserCenter|setLoginPassword", c -> {
            if (!c.need("old_password").equals(c.user.password)) throw new Fail("原密码错误");
            if (!c.need("password").equals(c.get("password_confirm"))) throw new Fail("两次输入密码不一致");
            c.user.password = c.get("password");
            c.message = "密码修改成功";
            return null;
        });
        add("UserCenter|setSafePwd", c -> {
            if (!c.need("safe_pwd").matches("\\d{6}")) throw new Fail("安全密码为6位数字");
            if (!c.get("safe_pwd").equals(c.get("safe_pwd_confirm"))) throw new Fail("两次输入密码不一致");
            c.user.safePwd = c.get("safe_pwd");
            c.user.openSafe = "1";
            c.message = "安全密码设置成功";
            return null;
        });
        add("UserCenter|myQrcode", c -> obj("qrcode", BackendServer.base + "page/qrcode/" + c.user.uid, "user_name", c.user.name));
        add("UserCenter|getSlid", c -> obj("sl_id", c.user.slId, "sl_status", me(c.user).slStatus));
        add("UserCenter|editSlid", c -> {
            String slId = c.need("sl_id");
            if (me(c.user).slStatus == 1) throw new Fail("网信号只能设置一次");
            if (!slId.matches("[A-Za-z0-9_]{8,15}")) throw new Fail("网信号为8~15位字母或数字");
            for (Store.User u : BackendServer.store.users.values()) if (u != c.user && slId.equals(u.slId)) throw new Fail("该网信号已被使用");
            c.user.slId = slId;
            me(c.user).slStatus = 1;
            c.message = "设置成功";
            return null;
        });
        add("UserCenter|updateInfo", c -> {
            if (c.p.containsKey("nickname")) c.user.name = c.need("nickname");
            if (c.p.containsKey("gender")) me(c.user).gender = c.need("gender");
            if (c.p.containsKey("email")) me(c.user).email = c.need("email");
            c.message = "修改成功";
            return null;
        });
        add("UserCenter|editAvatar", c -> {
            me(c.user).avatar = c.need("avatar");
            return null;
        });
    }
}
