// Stand-in for the app's API server, in memory on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class ApiServer {
	public final Map<String, User> users = new ConcurrentHashMap<>();
	public final Map<String, Group> groups = new ConcurrentHashMap<>();
	public final Map<String, Envelope> envelopes = new ConcurrentHashMap<>();
	public final Map<String, List<Map<String, Object>>> reminders = new ConcurrentHashMap<>();
	public final Map<String, List<String>> robots = new ConcurrentHashMap<>();
	private final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	private final Gson gson = new Gson();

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
		Map<String, String> q = new HashMap<>();
		for (String pair : Objects.toString(exchange.getRequestURI().getQuery(), "").split("&")) {
			q.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		}
		byte[] in = exchange.getRequestBody().readAllBytes();
		Map<String, Object> b = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).contains("json") ? gson.fromJson(new String(in), Map.class) : null;
		User me = users.get(String.valueOf(exchange.getRequestHeaders().getFirst("uid")));
		String route = exchange.getRequestMethod() + path.replaceAll("(users|groups|envelopes|robots|members)/[^/]+", "$1/*");
		Object[] result = me == null && !route.equals("GET/users/*/avatar") ? err(401, "not logged in") : route(route, path.split("/"), q, b, in, me);
		byte[] out = result[1] instanceof byte[] ? (byte[]) result[1] : gson.toJson(result[1]).getBytes();
		exchange.sendResponseHeaders((int) result[0], out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private Object[] route(String route, String[] p, Map<String, String> q, Map<String, Object> b, byte[] in, User me) {
		Group group = groups.get(p[p.length > 2 ? 2 : 0]);
		if (route.contains("/groups/") && group == null) {
			return err(404, "group not found");
		}
		switch (route) {
			case "PUT/user/info":
				me.sex = Integer.parseInt((String) b.get("sex"));
				break;
			case "PUT/user/lock":
				me.lockMinutes = num(b, "lock_after_minute");
				break;
			case "POST/user/avatar":
				me.avatar = in;
				break;
			case "GET/users/*/avatar":
				return users.containsKey(p[2]) && users.get(p[2]).avatar != null ? res(users.get(p[2]).avatar) : err(404, "no avatar");
			case "GET/users/*":
				return users.containsKey(p[2]) ? res(info(users.get(p[2]))) : err(404, "user not found");
			case "DELETE/user":
				users.remove(me.uid);
				break;
			case "PUT/user/pwd":
				if (!me.password.equals(b.get("old_password"))) {
					return err(400, "old password is wrong");
				}
				me.password = (String) b.get("new_password");
				break;
			case "GET/friends":
				return res(me.friends.stream().map(uid -> info(users.get(uid))).collect(Collectors.toList()));
			case "GET/user/search":
				for (User user : users.values()) {
					if (user.uid.equals(q.get("keyword")) || user.name.equals(q.get("keyword"))) {
						return res(info(user));
					}
				}
				return err(404, "user not found");
			case "POST/friend/apply":
				if (!users.containsKey(b.get("uid"))) {
					return err(404, "user not found");
				}
				users.get(b.get("uid")).applies.add(me.uid);
				break;
			case "GET/reminders":
				return res(reminders.getOrDefault(me.uid, List.of()));
			case "GET/robots/*/inline_query":
				if (!robots.containsKey(p[2])) {
					return err(404, "robot not found");
				}
				return res(Map.of("results", robots.get(p[2]).stream().filter(s -> s.contains(q.get("query"))).collect(Collectors.toList())));
			case "GET/groups/*":
				return res(group);
			case "POST/groups/*/avatar":
				group.avatar = in;
				group.version++;
				break;
			case "GET/groups/*/members":
				int limit = Integer.parseInt(q.get("limit"));
				return res(group.members.stream().skip((Integer.parseInt(q.get("page")) - 1L) * limit).limit(limit)
						.map(uid -> info(users.get(uid))).collect(Collectors.toList()));
			case "PUT/groups/*/members/*/mute":
				if (!group.members.contains(p[4])) {
					return err(400, "not a member of the group");
				}
				group.muted.add(p[4]);
				break;
			case "PUT/groups/*/members/*/setting":
				group.settings.put(p[4] + ":" + num(b, "setting"), num(b, "value"));
				break;
			case "GET/wallet":
				return res(Map.of("password_new_set", me.payPassword != null, "account_count", me.balance));
			case "PUT/wallet/pwd":
				me.payPassword = (String) b.get("password");
				break;
			case "GET/wallet/received":
				List<Envelope> list = envelopes.values().stream().filter(e -> e.receivers.containsKey(me.uid)).collect(Collectors.toList());
				Map<String, Object> received = new HashMap<>(Map.of("totalCount", list.size(),
						"totalAmount", list.stream().mapToLong(e -> e.receivers.get(me.uid)).sum()));
				received.put("list", list.isEmpty() ? null : list);
				return res(received);
			case "POST/envelopes":
				return send(me, b);
			case "GET/envelopes/*":
				return envelopes.containsKey(p[2]) ? res(envelopes.get(p[2])) : err(404, "envelope not found");
			case "POST/envelopes/*/open":
				Envelope envelope = envelopes.get(p[2]);
				if (envelope == null || envelope.receivers.containsKey(me.uid) || envelope.shares.isEmpty()) {
					return err(400, "nothing left to open");
				}
				envelope.receivers.put(me.uid, envelope.shares.get(0));
				me.balance += envelope.shares.remove(0);
				envelope.status = envelope.shares.isEmpty() ? "FINISHED" : "ONGOING";
				return res(envelope);
			default:
				return err(404, "no such endpoint");
		}
		return err(200, "ok");
	}

	private Object[] send(User me, Map<String, Object> b) {
		int total = num(b, "total"), count = num(b, "count"), left = total;
		if (!Objects.equals(me.payPassword, b.get("password"))) {
			return err(400, "pay password is wrong");
		}
		if (total > me.balance) {
			return err(400, "balance is not enough");
		}
		Envelope envelope = new Envelope();
		envelope.packet_no = UUID.randomUUID().toString();
		envelope.sender = me.uid;
		envelope.remark = (String) b.get("remark");
		envelope.total = total;
		envelope.count = count;
		for (int i = count; i > 1; i--) {
			int share = "EQUAL_SPLIT".equals(b.get("type")) ? total / count : 1 + new Random().nextInt(left - i + 1);
			envelope.shares.add(share);
			left -= share;
		}
		envelope.shares.add(left);
		me.balance -= total;
		envelopes.put(envelope.packet_no, envelope);
		WKMsg msg = new WKMsg();
		msg.clientMsgNO = UUID.randomUUID().toString();
		msg.channelID = (String) b.get("channel_id");
		msg.channelType = (byte) num(b, "channel_type");
		msg.fromUID = me.uid;
		msg.content = gson.toJson(Map.of("packet", Map.of("packet_no", envelope.packet_no, "status", envelope.status,
				"remark", envelope.remark, "channel_type", msg.channelType)));
		WKIM.getInstance().msgManager.add(msg);
		return err(200, "ok");
	}

	private static Map<String, String> info(User user) {
		return Map.of("uid", user.uid, "name", user.name);
	}

	private static int num(Map<String, Object> body, String key) {
		return ((Number) body.get(key)).intValue();
	}

	private static Object[] res(Object body) {
		return new Object[]{200, body};
	}

	private static Object[] err(int code, String msg) {
		return new Object[]{code, Map.of("status", code, "msg", msg)};
	}
}
