// Stand-in for the app's API server: in-memory state behind the JDK's HTTP server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ApiServer {
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    public final Map<String, Envelope> envelopes = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> reminders = new ConcurrentHashMap<>();
    public final Map<String, List<String>> robots = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    public static class User {
        public String uid, name, password = "", payPassword;
        public int sex, lockMinutes;
        public long balance;
        public byte[] avatar;
        public final Set<String> friends = new HashSet<>(), applies = new HashSet<>();
    }

    public static class Group {
        public String group_no, name;
        public long version;
        public transient byte[] avatar;
        public final transient List<String> members = new ArrayList<>();
        public final transient Set<String> muted = new HashSet<>();
        public final transient Map<String, Integer> settings = new HashMap<>();
    }

    public static class Envelope {
        public String packet_no, sender, status = "ONGOING", remark;
        public int total, count;
        public final Map<String, Integer> receivers = new LinkedHashMap<>();
        public final transient List<Integer> shares = new ArrayList<>();
    }

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public User user(String uid, String name) {
        User user = new User();
        user.uid = uid;
        user.name = name;
        users.put(uid, user);
        return user;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = exchange.getRequestMethod() + " " + path.replaceAll("(users|groups|envelopes|robots|members)/[^/]+", "$1/*");
        Map<String, String> query = new HashMap<>();
        if (exchange.getRequestURI().getQuery() != null) {
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv[1]);
            }
        }
        byte[] in = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> body = type != null && type.contains("json") ? gson.fromJson(new String(in, StandardCharsets.UTF_8), Map.class) : null;
        Object[] result = route(route, path.substring(1).split("/"), query, body, in, users.get(String.valueOf(exchange.getRequestHeaders().getFirst("uid"))));
        byte[] out = result[1] instanceof byte[] ? (byte[]) result[1] : gson.toJson(result[1]).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders((int) result[0], out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object[] route(String route, String[] p, Map<String, String> q, Map<String, Object> b, byte[] in, User me) {
        if (me == null && !route.equals("GET /users/*/avatar")) {
            return err(401, "not logged in");
        }
        Group group = p.length > 1 ? groups.get(p[1]) : null;
        if (route.startsWith("GET /groups") || route.startsWith("POST /groups") || route.startsWith("PUT /groups")) {
            if (group == null) {
                return err(404, "group not found");
            }
        }
        switch (route) {
            case "PUT /user/info":
                me.sex = Integer.parseInt(String.valueOf(b.get("sex")));
                return ok();
            case "PUT /user/lock":
                me.lockMinutes = num(b, "lock_after_minute");
                return ok();
            case "POST /user/avatar":
                me.avatar = in;
                return ok();
            case "GET /users/*/avatar": {
                User user = users.get(p[1]);
                return user == null || user.avatar == null ? err(404, "no avatar") : res(user.avatar);
            }
            case "GET /users/*":
                return users.containsKey(p[1]) ? res(info(users.get(p[1]))) : err(404, "user not found");
            case "DELETE /user":
                users.remove(me.uid);
                return ok();
            case "PUT /user/pwd":
                if (!me.password.equals(b.get("old_password"))) {
                    return err(400, "old password is wrong");
                }
                me.password = (String) b.get("new_password");
                return ok();
            case "GET /friends":
                return res(me.friends.stream().map(users::get).filter(Objects::nonNull).map(this::info).collect(Collectors.toList()));
            case "GET /user/search":
                for (User user : users.values()) {
                    if (user.uid.equals(q.get("keyword")) || user.name.equals(q.get("keyword"))) {
                        return res(info(user));
                    }
                }
                return err(404, "user not found");
            case "POST /friend/apply": {
                User to = users.get(String.valueOf(b.get("uid")));
                if (to == null) {
                    return err(404, "user not found");
                }
                to.applies.add(me.uid);
                return ok();
            }
            case "GET /reminders":
                return res(reminders.getOrDefault(me.uid, List.of()));
            case "GET /robots/*/inline_query": {
                List<String> items = robots.get(p[1]);
                if (items == null) {
                    return err(404, "robot not found");
                }
                return res(Map.of("results", items.stream().filter(s -> s.contains(q.get("query"))).collect(Collectors.toList())));
            }
            case "GET /groups/*":
                return res(group);
            case "POST /groups/*/avatar":
                group.avatar = in;
                group.version++;
                return ok();
            case "GET /groups/*/members": {
                int limit = Integer.parseInt(q.get("limit"));
                return res(group.members.stream().skip((Integer.parseInt(q.get("page")) - 1L) * limit).limit(limit)
                        .map(users::get).map(this::info).collect(Collectors.toList()));
            }
            case "PUT /groups/*/members/*/mute":
                if (!group.members.contains(p[3])) {
                    return err(400, "not a member of the group");
                }
                group.muted.add(p[3]);
                return ok();
            case "PUT /groups/*/members/*/setting":
                group.settings.put(p[3] + ":" + num(b, "setting"), num(b, "value"));
                return ok();
            case "GET /wallet":
                return res(Map.of("password_new_set", me.payPassword != null, "account_count", me.balance));
            case "PUT /wallet/pwd":
                me.payPassword = (String) b.get("password");
                return ok();
            case "GET /wallet/received": {
                List<Envelope> list = envelopes.values().stream().filter(e -> e.receivers.containsKey(me.uid)).collect(Collectors.toList());
                Map<String, Object> received = new HashMap<>();
                received.put("totalCount", list.size());
                received.put("totalAmount", list.stream().mapToLong(e -> e.receivers.get(me.uid)).sum());
                received.put("list", list.isEmpty() ? null : list);
                return res(received);
            }
            case "POST /envelopes":
                return send(me, b);
            case "GET /envelopes/*":
                return envelopes.containsKey(p[1]) ? res(envelopes.get(p[1])) : err(404, "envelope not found");
            case "POST /envelopes/*/open":
                return open(me, envelopes.get(p[1]));
            default:
                return err(404, "no such endpoint");
        }
    }

    private Object[] send(User me, Map<String, Object> b) {
        if (!Objects.equals(me.payPassword, b.get("password"))) {
            return err(400, "pay password is wrong");
        }
        int total = num(b, "total"), count = num(b, "count"), channelType = num(b, "channel_type");
        if (total > me.balance) {
            return err(400, "balance is not enough");
        }
        Envelope envelope = new Envelope();
        envelope.packet_no = UUID.randomUUID().toString();
        envelope.sender = me.uid;
        envelope.remark = String.valueOf(b.get("remark"));
        envelope.total = total;
        envelope.count = count;
        int left = total;
        for (int i = count; i > 1; i--) {
            int share = "EQUAL_SPLIT".equals(b.get("type")) ? total / count : 1 + random.nextInt(left - i + 1);
            envelope.shares.add(share);
            left -= share;
        }
        envelope.shares.add(left);
        me.balance -= total;
        envelopes.put(envelope.packet_no, envelope);
        WKMsg msg = new WKMsg();
        msg.clientMsgNO = UUID.randomUUID().toString();
        msg.channelID = String.valueOf(b.get("channel_id"));
        msg.channelType = (byte) channelType;
        msg.fromUID = me.uid;
        msg.content = gson.toJson(Map.of("packet", Map.of("packet_no", envelope.packet_no, "status", envelope.status,
                "remark", envelope.remark, "channel_type", channelType)));
        WKIM.getInstance().msgManager.add(msg);
        return ok();
    }

    private Object[] open(User me, Envelope envelope) {
        if (envelope == null) {
            return err(404, "envelope not found");
        }
        if (envelope.receivers.containsKey(me.uid) || envelope.shares.isEmpty()) {
            return err(400, "nothing left to open");
        }
        int share = envelope.shares.remove(0);
        envelope.receivers.put(me.uid, share);
        me.balance += share;
        if (envelope.shares.isEmpty()) {
            envelope.status = "FINISHED";
        }
        return res(envelope);
    }

    private Map<String, String> info(User user) {
        return Map.of("uid", user.uid, "name", user.name);
    }

    private static int num(Map<String, Object> body, String key) {
        return ((Number) body.get(key)).intValue();
    }

    private static Object[] res(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] ok() {
        return res(Map.of("status", 200, "msg", "ok"));
    }

    private static Object[] err(int code, String msg) {
        return new Object[]{code, Map.of("status", code, "msg", msg)};
    }
}
