// Stand-in for the app's own server (BuildConfig.HOST_URL), which cannot be had here: the ApiRequest
// endpoints on 127.0.0.1, seeded from /appserver/seed.json, with collections, likes, comments and groups in memory,
// and the seed's images (any /img/ path: a plain PNG).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class AppServer {

    private static final String EXPIRED = "您尚未登录或登录已过期";
    private static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList(
            "user_chat/get_chat_token", "user_chat/is_first_cooperate", "consult_list/user_comments_consult",
            "user_info/addCollect", "user_info/cancelCollect", "user/user_collect_list", "user_info/addLike",
            "user_info/cancelLike", "service_list/service_appointment", "social/user_friend"));
    // item type as the app sends it -> {seed array, title key, key of the item in a collect list}
    private static final Map<String, String[]> TYPES = new HashMap<>();

    static {
        TYPES.put("headlines", new String[]{"headlines", "consult_title", "headlinesmsg"});
        TYPES.put("classroom", new String[]{"classrooms", "classroom_title", "cloudclassroommsg"});
        TYPES.put("park", new String[]{"parks", "park_title", "parkmmsg"});
        TYPES.put("qy_service", new String[]{"services", "service_title", null});
    }

    private final HttpServer server;
    private final JsonObject db;
    private final List<String> collects = new ArrayList<>(); // "uid/type/id", newest first
    private final Set<String> likes = new HashSet<>();
    private final Set<String> cooperated = new HashSet<>();
    private final JsonArray appointments = new JsonArray();
    private int seq = 10000;

    private AppServer() throws IOException {
        try (Reader r = new InputStreamReader(AppServer.class.getResourceAsStream("/appserver/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        db.getAsJsonArray("collects").forEach(e -> collects.add(e.getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start() {
        try {
            return new AppServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/img/")) {
            image(ex);
            return;
        }
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(read(ex.getRequestBody()), p);
        String path = ex.getRequestURI().getPath().replaceFirst("^/api/", "");
        JsonObject user = find("users", "token", ex.getRequestHeaders().getFirst("token"));
        JsonObject body;
        if (user == null && (USER_PATHS.contains(path) || path.startsWith("group_chat/"))) {
            // CommonInterceptor reads respCode "401" as an expired login.
            body = reply(0, EXPIRED, path.endsWith("check_user_group") ? obj("hint", EXPIRED) : null);
            body.addProperty("respCode", "401");
        } else {
            body = route(path, p, user);
        }
        // the seed's media live on this server, whatever port it got
        byte[] out = (body == null ? reply(0, "接口不存在", null) : body).toString()
                .replace("http://127.0.0.1/", url() + "/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Any /img/ path is a PNG of one colour, taken from the name. */
    private static void image(HttpExchange ex) throws IOException {
        int w = 160, h = 100, rgb = ex.getRequestURI().getPath().hashCode() | 0x404040;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length];
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", Arrays.copyOf(buf, deflater.deflate(buf)));
        chunk(png, "IEND", new byte[0]);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private JsonObject route(String path, Map<String, String> p, JsonObject user) {
        String uid = user == null ? null : str(user, "user_id");
        switch (path) {
            case "user_chat/get_chat_token":
                return ok("", obj("token", str(user, "chat_token")));
            case "user_chat/is_first_cooperate": {
                JsonObject b = find("businesses", "id", p.get("sj_id"));
                if (b == null) return reply(0, "商机不存在", null);
                if (!cooperated.add(uid + "/" + p.get("sj_id"))) return reply(0, "已发起过沟通", null);
                return ok("", obj("to_msg", str(b, "to_msg")));
            }
            case "consult_list/get_kind":
                return ok("", db.get("kinds"));
            case "consult_list/consult_list":
                return ok("", page(list("headlines", user, "is_recommend", p.get("recommend"), "uid", p.get("uid"), "kind", p.get("kind")), p));
            case "consult_list/consult_detail":
                return detail("headlines", p, user);
            case "consult_list/random_consult": {
                JsonObject h = find("headlines", "id", p.get("id"));
                if (h == null) return reply(0, "内容不存在", null);
                JsonArray out = new JsonArray();
                for (JsonElement e : list("headlines", user, "kind", str(h, "kind"))) {
                    if (out.size() < 4 && !p.get("id").equals(str(e.getAsJsonObject(), "id"))) out.add(e);
                }
                return ok("", out);
            }
            case "consult_list/random_opportunity": {
                List<JsonElement> all = new ArrayList<>();
                db.getAsJsonArray("businesses").forEach(all::add);
                Collections.shuffle(all);
                JsonArray out = new JsonArray();
                all.subList(0, Math.min(3, all.size())).forEach(out::add);
                return ok("", out);
            }
            case "consult_list/comments_list": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("comments")) {
                    if (p.get("tid").equals(str(e.getAsJsonObject(), "tid"))) l.add(commentView(e.getAsJsonObject(), user));
                }
                l.sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get("createtime").getAsLong()));
                return ok("", obj("list", page(l, p)));
            }
            case "consult_list/user_comments_consult": {
                String content = p.get("content");
                if (find("headlines", "id", p.get("tid")) == null) return reply(0, "内容不存在", null);
                if (content == null || content.trim().isEmpty()) return reply(0, "评论内容不能为空", null);
                JsonObject c = new JsonObject();
                c.addProperty("id", ++seq);
                c.addProperty("tid", Integer.parseInt(p.get("tid")));
                c.addProperty("user_id", Integer.parseInt(uid));
                c.addProperty("content", content);
                c.addProperty("createtime", System.currentTimeMillis() / 1000);
                c.addProperty("like_list", 0);
                if (p.get("pid") == null) {
                    c.add("child_list", new JsonArray());
                    db.getAsJsonArray("comments").add(c);
                } else {
                    JsonObject parent = find("comments", "id", p.get("pid"));
                    if (parent == null) return reply(0, "评论不存在", null);
                    if (p.get("to_user_id") != null) c.addProperty("to_user_id", Integer.parseInt(p.get("to_user_id")));
                    parent.getAsJsonArray("child_list").add(c);
                }
                return ok("评论成功", null);
            }
            case "cloud_classroom/classroom_list": {
                List<JsonElement> l = list("classroom", user);
                // with a uid (the 我的 tab): the classrooms that user collected
                if (p.get("uid") != null) l.removeIf(e -> !collects.contains(p.get("uid") + "/classroom/" + str(e.getAsJsonObject(), "id")));
                return ok("", page(l, p));
            }
            case "cloud_classroom/classroom_detail":
                return detail("classroom", p, user);
            case "parks/park_list":
                return ok("", page(list("park", user), p));
            case "parks/park_detail":
                return detail("park", p, user);
            case "service_list/service_list":
                return ok("", page(list("qy_service", user, "is_type", p.get("type")), p));
            case "service_list/service_detail":
                return detail("qy_service", p, user);
            case "service_list/get_service_logo":
                return ok("", db.get("service_logo"));
            case "service_list/service_appointment": {
                if (find("services", "id", p.get("id")) == null) return reply(0, "服务不存在", null);
                JsonObject a = obj("id", p.get("id"));
                a.addProperty("user_id", uid);
                a.addProperty("username", p.get("username"));
                a.addProperty("userphone", p.get("userphone"));
                appointments.add(a);
                return ok("预约成功，我们会尽快与您联系", null);
            }
            case "share/get_share_data": {
                String[] t = TYPES.get(p.get("type"));
                JsonObject o = t == null ? null : find(t[0], "id", p.get("id"));
                if (o == null) return reply(0, "内容不存在", null);
                JsonObject s = obj("share_img", str(o, "coverimage"));
                s.addProperty("share_title", str(o, t[1]));
                s.addProperty("share_content", str(db.getAsJsonObject("share"), "content"));
                s.addProperty("download_url", str(db.getAsJsonObject("share"), "download_url"));
                return ok("", s);
            }
            case "user/getUserMessage": {
                JsonObject u = pub(p.get("uid"));
                return u == null ? reply(0, "用户不存在", null) : ok("", u);
            }
            case "user_info/addCollect":
            case "user_info/cancelCollect": {
                boolean add = path.endsWith("addCollect");
                String[] t = TYPES.get(p.get("collect_type"));
                if (t == null || t[2] == null || find(t[0], "id", p.get("collect_id")) == null) return reply(0, "内容不存在", null);
                String key = key(user, p.get("collect_type"), p.get("collect_id"));
                if (collects.contains(key) == add) return reply(0, add ? "已收藏" : "尚未收藏", null);
                if (add) collects.add(0, key);
                else collects.remove(key);
                return ok(add ? "收藏成功" : "已取消收藏", null);
            }
            case "user/user_collect_list": {
                String[] t = TYPES.get(p.get("type"));
                if (t == null || t[2] == null) return reply(0, "类型错误", null);
                List<JsonElement> l = new ArrayList<>();
                for (String k : collects) {
                    String[] parts = k.split("/");
                    if (parts[0].equals(uid) && parts[1].equals(p.get("type"))) {
                        JsonObject c = new JsonObject();
                        c.addProperty("collect_id", Integer.parseInt(parts[2]));
                        c.add(t[2], view(parts[1], find(t[0], "id", parts[2]), user));
                        l.add(c);
                    }
                }
                return ok("", page(l, p));
            }
            case "user_info/addLike":
            case "user_info/cancelLike": {
                boolean add = path.endsWith("addLike");
                String type = p.get("like_type");
                boolean headline = "headlines".equals(type);
                JsonObject o = headline ? find("headlines", "id", p.get("like_id"))
                        : "headcomments".equals(type) ? comment(p.get("like_id")) : null;
                if (o == null) return reply(0, "内容不存在", null);
                String key = key(user, type, p.get("like_id"));
                if (likes.contains(key) == add) return reply(0, add ? "已点赞" : "尚未点赞", null);
                if (add) likes.add(key);
                else likes.remove(key);
                String count = headline ? "like_num" : "like_list";
                o.addProperty(count, o.get(count).getAsInt() + (add ? 1 : -1));
                return ok(add ? "点赞成功" : "已取消点赞", null);
            }
            case "social/user_friend":
                return ok("", page(friends(user, null), p));
            case "group_chat/get_user_group": {
                JsonArray groups = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject();
                    if (has(g.getAsJsonArray("members"), uid)) {
                        JsonObject info = obj("id", str(g, "id"));
                        info.addProperty("name", str(g, "name"));
                        groups.add(info);
                    }
                }
                JsonObject r = obj("group_default_avatar", str(db, "group_default_avatar"));
                r.add("group_list", groups);
                return ok("", r);
            }
            case "group_chat/createGroupChat": {
                JsonArray members = new JsonArray();
                members.add(Integer.parseInt(uid));
                StringBuilder name = new StringBuilder(str(user, "nickname"));
                for (String id : p.get("user_id").split(",")) {
                    JsonObject u = find("users", "user_id", id.trim());
                    if (u != null && !has(members, id.trim())) {
                        members.add(u.get("user_id"));
                        name.append("、").append(str(u, "nickname"));
                    }
                }
                if (members.size() < 2) return reply(0, "请选择至少一个有效用户", null);
                JsonObject g = obj("id", String.valueOf(++seq));
                g.addProperty("name", name.toString());
                g.addProperty("owner", Integer.parseInt(uid));
                g.add("members", members);
                db.getAsJsonArray("groups").add(g);
                return ok("创建成功", obj("id", str(g, "id")));
            }
        }
        if (!path.startsWith("group_chat/")) return null;
        // the rest act on one group, named by gc_id
        JsonObject g = find("groups", "id", p.get("gc_id"));
        if (g == null) return reply(0, "群聊不存在", obj("hint", "群聊不存在"));
        JsonArray members = g.getAsJsonArray("members");
        boolean member = has(members, uid);
        // a dissolved group keeps its members; its name tells of it (the app hides 更多 on 解散) and it takes no changes
        boolean dissolved = g.has("dissolved");
        switch (path) {
            case "group_chat/check_user_group":
                if (dissolved) return reply(0, "该群已解散", obj("hint", "该群已解散"));
                return member ? ok("", obj("hint", "")) : reply(0, "您已不在该群聊中", obj("hint", "您已不在该群聊中"));
            case "group_chat/get_group_info":
            case "group_chat/get_group_detail": {
                JsonObject r = obj("user_id", g.get("owner"));
                r.addProperty("chat_name", str(g, "name") + (dissolved ? "（已解散）" : ""));
                JsonArray list = new JsonArray();
                for (JsonElement m : members) list.add(pub(m.getAsString()));
                r.add("member_list", list);
                return member && !dissolved ? ok("", r) : reply(-3, dissolved ? "该群已解散" : "您已不在该群聊中", r);
            }
            case "group_chat/not_join_group_user":
                return member ? ok("", page(friends(user, members), p)) : reply(0, "您已不在该群聊中", null);
        }
        if (!member) return reply(0, "您已不在该群聊中", null);
        if (dissolved) return reply(0, "该群已解散", null);
        switch (path) {
            case "group_chat/chat_join":
                for (String id : p.get("u_id").split(",")) {
                    JsonObject u = find("users", "user_id", id.trim());
                    if (u != null && !has(members, id.trim())) members.add(u.get("user_id"));
                }
                return ok("邀请成功", null);
            case "group_chat/kicking":
                if (!uid.equals(str(g, "owner"))) return reply(0, "只有群主可以移除成员", null);
                for (String id : p.get("u_id").split(",")) {
                    if (!id.trim().equals(uid)) remove(members, id.trim());
                }
                return ok("移除成功", null);
            case "group_chat/user_exit_chat":
                remove(members, uid);
                if (uid.equals(str(g, "owner")) && members.size() > 0) g.add("owner", members.get(0));
                return ok("已退出群聊", null);
            case "group_chat/update_chat_name": {
                String name = p.get("chat_name");
                if (name == null || name.trim().isEmpty()) return reply(0, "群名称不能为空", null);
                g.addProperty("name", name.trim());
                return ok("修改成功", null);
            }
        }
        return null;
    }

    private JsonObject detail(String type, Map<String, String> p, JsonObject user) {
        JsonObject o = find(TYPES.get(type)[0], "id", p.get("id"));
        if (o == null) return reply(0, "内容不存在", null);
        o.addProperty("read_sum", o.get("read_sum").getAsInt() + 1);
        return ok("", view(type, o, user));
    }

    /** The items of a type, as the user sees them, kept where each (key, value) filter pair with a value matches. */
    private List<JsonElement> list(String type, JsonObject user, String... filters) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(TYPES.get(type)[0])) {
            boolean keep = true;
            for (int i = 0; i < filters.length; i += 2) {
                keep &= filters[i + 1] == null || filters[i + 1].equals(str(e.getAsJsonObject(), filters[i]));
            }
            if (keep) out.add(view(type, e.getAsJsonObject(), user));
        }
        return out;
    }

    private JsonObject view(String type, JsonObject o, JsonObject user) {
        JsonObject v = o.deepCopy();
        String id = str(o, "id");
        v.addProperty("classroom".equals(type) ? "is_collection" : "is_collect", collects.contains(key(user, type, id)) ? 1 : 0);
        v.addProperty("is_like", likes.contains(key(user, type, id)) ? 1 : 0);
        if (o.has("kind")) v.add("kind_info", find("kinds", "id", str(o, "kind")));
        return v;
    }

    private JsonObject commentView(JsonObject c, JsonObject user) {
        JsonObject v = c.deepCopy();
        v.add("user_info", pub(str(c, "user_id")));
        if (c.has("to_user_id")) v.add("touser_info", pub(str(c, "to_user_id")));
        v.addProperty("is_like", likes.contains(key(user, "headcomments", str(c, "id"))) ? 1 : 0);
        if (c.has("child_list")) {
            JsonArray kids = new JsonArray();
            for (JsonElement k : c.getAsJsonArray("child_list")) kids.add(commentView(k.getAsJsonObject(), user));
            v.add("child_list", kids);
        }
        return v;
    }

    private JsonObject comment(String id) {
        for (JsonElement e : db.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(id)) return c;
            for (JsonElement k : c.getAsJsonArray("child_list")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(id)) return k.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as others see it (UserInfoBean / GroupUserInfo / comment user_info shapes). */
    private JsonObject pub(String uid) {
        JsonObject u = find("users", "user_id", uid);
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        v.add("id", u.get("user_id"));
        v.remove("token");
        v.remove("chat_token");
        v.remove("friends");
        return v;
    }

    private List<JsonElement> friends(JsonObject user, JsonArray except) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement f : user.getAsJsonArray("friends")) {
            if (except == null || !has(except, f.getAsString())) out.add(obj("friend_info", pub(f.getAsString())));
        }
        return out;
    }

    /** The one place that pages: 10 a page. */
    private static JsonObject page(List<JsonElement> all, Map<String, String> p) {
        int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * 10); i < Math.min(all.size(), page * 10); i++) data.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("data", data);
        r.addProperty("last_page", Math.max(1, (all.size() + 9) / 10));
        r.addProperty("total", all.size());
        r.addProperty("current_page", page);
        return r;
    }

    /** The one place that wraps the envelope. */
    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return reply(1, msg, data);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, (String) value);
        return o;
    }

    private JsonObject find(String array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : db.getAsJsonArray(array)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String key(JsonObject user, String type, String id) {
        return (user == null ? "" : str(user, "user_id")) + "/" + type + "/" + id;
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static void remove(JsonArray a, String value) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(value)) it.remove();
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
