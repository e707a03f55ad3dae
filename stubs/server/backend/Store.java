// Stands in for the app backend's database: the stand-in's in-memory state, which tests read and set as the far end.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    public static class User {
        public String uid, mobile, name, password, slId, yunxinToken, safePwd;
        public String openSafe = "0", openSafeProtect = "0", payPwd = "0";
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public String version = "1.0.0", thirdName = "", thirdUrl = "";
    private final Random random = new Random();
    private int lastUid = 10000;

    /** The SMS code last made for this mobile and send_type. */
    public synchronized String code(String mobile, String sendType) {
        return codes.get(mobile + "|" + sendType);
    }

    synchronized String newCode(String mobile, String sendType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + sendType, code);
        return code;
    }

    public synchronized User addUser(String mobile, String name, String password) {
        User u = new User();
        u.uid = String.valueOf(++lastUid);
        u.slId = String.format("dx%06d", lastUid);
        u.mobile = mobile;
        u.name = name;
        u.password = password;
        u.yunxinToken = UUID.randomUUID().toString().replace("-", "");
        users.put(mobile, u);
        return u;
    }

    synchronized String signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }
}
