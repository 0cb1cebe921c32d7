// Stand-in for the app's API server, in memory on 127.0.0.1.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKMsg
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class ApiServer {
	val users = ConcurrentHashMap<String, User>()
	val groups = ConcurrentHashMap<String, Group>()
	val envelopes = ConcurrentHashMap<String, Envelope>()
	val reminders = ConcurrentHashMap<String, List<Map<String, Any>>>()
	val robots = ConcurrentHashMap<String, List<String>>()
	private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
	private val gson = Gson()

	class User(val uid: String, val name: String) {
		var password = ""
		var payPassword: String? = null
		var sex = 0
		var lockMinutes = 0
		var balance = 0L
		var avatar: ByteArray? = null
		val friends = mutableSetOf<String>()
		val applies = mutableSetOf<String>()
	}

	class Group(val group_no: String, val name: String) {
		var version = 0L
		@Transient var avatar: ByteArray? = null
		@Transient val members = mutableListOf<String>()
		@Transient val muted = mutableSetOf<String>()
		@Transient val settings = mutableMapOf<String, Int>()
	}

	class Envelope(val packet_no: String, val sender: String, val remark: String?) {
		var status = "ONGOING"
		val receivers = LinkedHashMap<String, Int>()
		@Transient val shares = mutableListOf<Int>()
	}

	init {
		http.createContext("/") { handle(it) }
		http.start()
	}

	fun url() = "http://127.0.0.1:${http.address.port}/"

	fun user(uid: String, name: String) = User(uid, name).also { users[uid] = it }

	@Synchronized
	private fun handle(exchange: HttpExchange) {
		val path = exchange.requestURI.path
		val p = path.split("/")
		val q = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
		val input = exchange.requestBody.readBytes()
		val json = exchange.requestHeaders.getFirst("Content-Type").orEmpty().contains("json")
		val me = users[exchange.requestHeaders.getFirst("uid").orEmpty()]
		val route = exchange.requestMethod + path.replace(Regex("(users|groups|envelopes|robots|members)/[^/]+"), "$1/*")
		val (code, result) = when {
			route == "GET/users/*/avatar" -> users[p[2]]?.avatar?.let { 200 to it } ?: err(404, "no avatar")
			me == null -> err(401, "not logged in")
			else -> route(route, p, q, if (json) gson.fromJson(String(input), Map::class.java) else null, input, me)
		}
		val out = result as? ByteArray ?: gson.toJson(result).toByteArray()
		exchange.sendResponseHeaders(code, out.size.toLong())
		exchange.responseBody.write(out)
		exchange.close()
	}

	private fun route(route: String, p: List<String>, q: Map<String, String>, b: Map<*, *>?, input: ByteArray, me: User): Pair<Int, Any?> {
		val group = groups[p.getOrElse(2) { "" }]
		if ("/groups/" in route && group == null) return err(404, "group not found")
		when (route) {
			"PUT/user/info" -> me.sex = (b!!["sex"] as String).toInt()
			"PUT/user/lock" -> me.lockMinutes = num(b, "lock_after_minute")
			"POST/user/avatar" -> me.avatar = input
			"GET/users/*" -> return users[p[2]]?.let { 200 to info(it) } ?: err(404, "user not found")
			"DELETE/user" -> users.remove(me.uid)
			"PUT/user/pwd" -> {
				if (me.password != b!!["old_password"]) return err(400, "old password is wrong")
				me.password = b["new_password"] as String
			}
			"GET/friends" -> return 200 to me.friends.map { info(users[it]!!) }
			"GET/user/search" -> return users.values.find { it.uid == q["keyword"] || it.name == q["keyword"] }?.let { 200 to info(it) } ?: err(404, "user not found")
			"POST/friend/apply" -> (users[b!!["uid"]] ?: return err(404, "user not found")).applies += me.uid
			"GET/reminders" -> return 200 to reminders[me.uid].orEmpty()
			"GET/robots/*/inline_query" -> return robots[p[2]]?.let { 200 to mapOf("results" to it.filter { q["query"]!! in it }) } ?: err(404, "robot not found")
			"GET/groups/*" -> return 200 to group
			"POST/groups/*/avatar" -> {
				group!!.avatar = input
				group.version++
			}
			"GET/groups/*/members" -> {
				val limit = q["limit"]!!.toInt()
				return 200 to group!!.members.drop((q["page"]!!.toInt() - 1) * limit).take(limit).map { info(users[it]!!) }
			}
			"PUT/groups/*/members/*/mute" -> if (p[4] in group!!.members) group.muted += p[4] else return err(400, "not a member of the group")
			"PUT/groups/*/members/*/setting" -> group!!.settings[p[4] + ":" + num(b, "setting")] = num(b, "value")
			"GET/wallet" -> return 200 to mapOf("password_new_set" to (me.payPassword != null), "account_count" to me.balance)
			"PUT/wallet/pwd" -> me.payPassword = b!!["password"] as String
			"GET/wallet/received" -> {
				val list = envelopes.values.filter { me.uid in it.receivers }
				return 200 to mapOf("totalCount" to list.size, "totalAmount" to list.sumOf { it.receivers[me.uid]!! }, "list" to list.ifEmpty { null })
			}
			"POST/envelopes" -> return send(me, b!!)
			"GET/envelopes/*" -> return envelopes[p[2]]?.let { 200 to it } ?: err(404, "envelope not found")
			"POST/envelopes/*/open" -> {
				val envelope = envelopes[p[2]]
				if (envelope == null || me.uid in envelope.receivers || envelope.shares.isEmpty()) return err(400, "nothing left to open")
				envelope.receivers[me.uid] = envelope.shares.removeAt(0)
				me.balance += envelope.receivers[me.uid]!!
				if (envelope.shares.isEmpty()) envelope.status = "FINISHED"
				return 200 to envelope
			}
			else -> return err(404, "no such endpoint")
		}
		return err(200, "ok")
	}

	private fun send(me: User, b: Map<*, *>): Pair<Int, Any?> {
		val total = num(b, "total")
		val count = num(b, "count")
		if (me.payPassword != b["password"]) return err(400, "pay password is wrong")
		if (total > me.balance) return err(400, "balance is not enough")
		val envelope = Envelope(UUID.randomUUID().toString(), me.uid, b["remark"] as String)
		var left = total
		for (i in count downTo 2) {
			val share = if (b["type"] == "EQUAL_SPLIT") total / count else Random.nextInt(1, left - i + 2)
			envelope.shares += share
			left -= share
		}
		envelope.shares += left
		me.balance -= total
		envelopes[envelope.packet_no] = envelope
		WKIM.getInstance().msgManager.add(WKMsg().apply {
			clientMsgNO = UUID.randomUUID().toString()
			channelID = b["channel_id"] as String
			channelType = num(b, "channel_type").toByte()
			fromUID = me.uid
			content = gson.toJson(mapOf("packet" to mapOf("packet_no" to envelope.packet_no, "status" to envelope.status, "remark" to envelope.remark, "channel_type" to channelType)))
		})
		return err(200, "ok")
	}

	private fun info(user: User) = mapOf("uid" to user.uid, "name" to user.name)

	private fun num(b: Map<*, *>?, key: String) = (b!![key] as Number).toInt()

	private fun err(code: Int, msg: String) = code to mapOf("status" to code, "msg" to msg)
}
