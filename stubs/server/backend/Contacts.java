// Stands in for the backend's friends and contacts area: friend list, add and delete, user search, address-book matching, groups and their history.
package backend;

import static backend.BackendServer.add;
import static backend.BackendServer.obj;
import static backend.BackendServer.store;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Map;
import java.util.Set;

public class Contacts {

    public static class Group {
        public String tid, owner;
        public final Set<String> members = new LinkedHashSet<>();
        /** Messages the far end has seen in this group: obj("from", uid, "type", "text"|"image"|"file", "time", ms, "body", text). */
        public final List<Map<String, Object>> msgs = new ArrayList<>();
    }

    /** uid → friends' uids; uid → uids whose friend request waits. */
    public static final Map<String, Set<String>> friends = new HashMap<>(), requests = new HashMap<>();
    public static final Map<String, Group> groups = new LinkedHashMap<>();

    static void register() {
        add("Friends|getFriendList", c -> {
            List<Object> list = new ArrayList<>();
            for (String uid : of(friends, c.user.uid)) list.add(user(byUid(uid)));
            return list;
        });
        add("Friends|addFirend", c -> {
            Store.User f = other(c);
            String type = c.need("type");
            if (type.equals("1") || type.equals("3")) {
                of(friends, c.user.uid).add(f.uid);
                of(friends, f.uid).add(c.user.uid);
                of(requests, c.user.uid).remove(f.uid);
            } else if (type.equals("2")) {
                if (of(friends, c.user.uid).contains(f.uid)) throw new Fail("对方已是你的好友");
                of(requests, f.uid).add(c.user.uid);
            } else if (type.equals("4")) {
                of(requests, c.user.uid).remove(f.uid);
            } else {
                throw new Fail("类型错误");
            }
            return null;
        });
        add("Friends|deleteFriend", c -> {
            Store.User f = other(c);
            if (!of(friends, c.user.uid).remove(f.uid)) throw new Fail("对方不是你的好友");
            of(friends, f.uid).remove(c.user.uid);
            return null;
        });
        add("UserCenter|searchUser", c -> {
            String key = c.need("search_key");
            List<Object> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                Settings.Me me = Settings.me(u);
                if (key.equals(u.mobile) && me.searchPhone == 1 || key.equals(u.slId) && me.searchId == 1 || key.equals(u.name)) list.add(user(u));
            }
            return list;
        });
        add("UserCenter|mallList", c -> {
            List<Object> list = new ArrayList<>();
            Matcher m = Pattern.compile("\\{[^}]*\"mobile\":\"(\\d*)\"[^}]*}").matcher(c.need("data"));
            while (m.find()) {
                Store.User u = store.users.get(m.group(1));
                if (u == null || u == c.user) continue;
                Matcher name = Pattern.compile("\"name\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(m.group());
                list.add(obj("uid", u.uid, "user_name", u.name, "name", name.find() ? name.group(1) : "", "user_avatar", Settings.me(u).avatar,
                        "status", of(friends, c.user.uid).contains(u.uid) ? 1 : 0));
            }
            return list;
        });
        add("Member|creategroup", c -> {
            Group g = new Group();
            g.tid = String.valueOf(20001 + groups.size());
            g.owner = c.user.uid;
            g.members.add(c.user.uid);
            for (String uid : c.need("members").replaceAll("[\\[\\] ]", "").split(",")) {
                if (byUid(uid) == null) throw new Fail("用户不存在");
                g.members.add(uid);
            }
            groups.put(g.tid, g);
            c.message = "创建成功";
            return obj("tid", g.tid);
        });
        add("UserCenter|groupHistoryMsg", c -> {
            Group g = groups.get(c.need("tid"));
            if (g == null) throw new Fail("群不存在");
            if (!g.members.contains(c.user.uid)) throw new Fail("你不是该群成员");
            long begin = c.get("begintime").isEmpty() ? 0 : Long.parseLong(c.get("begintime"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : g.msgs) {
                if ((Long) m.get("time") >= begin && (c.get("group_uid").isEmpty() || c.get("group_uid").equals(m.get("from")))
                        && (c.get("type").isEmpty() || c.get("type").equals(m.get("type")))) list.add(m);
            }
            if (!c.get("reverse").equals("1")) Collections.reverse(list);
            return list;
        });
    }

    static <T> Set<T> of(Map<String, Set<T>> map, String uid) {
        Set<T> s = map.get(uid);
        if (s == null) map.put(uid, s = new LinkedHashSet<>());
        return s;
    }

    static Store.User byUid(String uid) {
        for (Store.User u : store.users.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    static Store.User other(Call c) {
        Store.User f = byUid(c.need("f_id"));
        if (f == null) throw new Fail("用户不存在");
        if (f == c.user) throw new Fail("不能加自己为好友");
        return f;
    }

    static Map<String, Object> user(Store.User u) {
        return obj("uid", u.uid, "user_name", u.name, "sl_id", u.slId, "user_mobile", u.mobile, "user_avatar", Settings.me(u).avatar);
    }
}
