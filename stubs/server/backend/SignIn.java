// Stands in for the backend's sign-in area: SMS codes, register, log in and out, password reset, version check, app-lock password check.
package backend;

import static backend.BackendServer.base;
import static backend.BackendServer.obj;
import static backend.BackendServer.open;
import static backend.BackendServer.store;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

class SignIn {

    static void register() {
        open("User|getMobileCode", c -> {
            String mobile = mobile(c), type = c.need("send_type");
            boolean known = store.users.containsKey(mobile);
            if (type.equals("1") && known) throw new Fail("该手机号已注册");
            if ((type.equals("2") || type.equals("3")) && !known) throw new Fail("该手机号未注册");
            // The code only goes to the server log here, whereas a real backend that answers
            // "验证码已发送" texts it to the phone; tests can read it back through Store.code with the
            // same mobile and send_type.
            BackendServer.log("SMS to " + mobile + " (send_type " + type + "): 验证码 " + store.newCode(mobile, type));
            c.message = "验证码已发送";
            return null;
        });
        open("User|userRegister", c -> {
            String mobile = mobile(c), name = c.need("user_name"), password = c.need("password");
            if (store.users.containsKey(mobile)) throw new Fail("该手机号已注册");
            if (!password.equals(c.get("password1"))) throw new Fail("两次输入密码不一致");
            useCode(mobile, "1", c.need("code"));
            Store.User u = store.addUser(mobile, name, password);
            c.message = "注册成功";
            return obj("uid", u.uid, "app_token", store.signIn(u), "user_mobile", mobile, "yunxin_token", u.yunxinToken);
        });
        open("User|userLogin", c -> {
            Store.User u = user(c);
            String password = c.need("password");
            if (c.get("login_type").equals("1")) {
                if (!password.equals(u.password)) throw new Fail("密码错误");
            } else if (c.get("login_type").equals("2")) {
                useCode(u.mobile, "2", password);
            } else {
                throw new Fail("登录方式错误");
            }
            c.message = "登录成功";
            return obj("uid", u.uid, "app_token", store.signIn(u), "yunxin_token", u.yunxinToken, "user_name", u.name, "sl_id", u.slId,
                    "is_open_safe", u.openSafe, "is_open_safe_protect", u.openSafeProtect, "is_pay_pwd", u.payPwd);
        });
        open("UserCenter|forgetPassword", c -> {
            Store.User u = user(c);
            String password = c.need("password");
            if (!password.equals(c.get("password_confirm"))) throw new Fail("两次密码输入不一致");
            useCode(u.mobile, "3", c.need("code"));
            u.password = password;
            c.message = "密码重置成功";
            return null;
        });
        BackendServer.add("User|loginOut", c -> {
            store.tokens.remove(c.get("token"));
            c.message = "退出成功";
            return null;
        });
        BackendServer.add("UserCenter|safePwdValidate", c -> {
            if (c.user.safePwd == null) throw new Fail("未设置安全密码");
            if (!c.user.safePwd.equals(c.get("safe_pwd"))) throw new Fail("安全密码错误");
            c.message = "验证成功";
            return null;
        });
        open("Index|versionCheck", c -> obj("version", store.version, "third_name", store.thirdName, "third_url", store.thirdUrl,
                "url", base + "page/download"));
    }

    static String mobile(Call c) {
        if (!c.get("mobile").matches("1\\d{10}")) throw new Fail("手机号格式错误");
        return c.get("mobile");
    }

    static Store.User user(Call c) {
        Store.User u = store.users.get(mobile(c));
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static void useCode(String mobile, String sendType, String code) {
        if (!code.equals(store.codes.get(mobile + "|" + sendType))) throw new Fail("验证码错误");
        store.codes.remove(mobile + "|" + sendType);
    }
}
