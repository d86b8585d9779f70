package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The in-memory store: named collections of JSON objects keyed by their "id", seeded from seed.json,
 * plus the sign-in state (pending codes, tokens) and a log of the events that the app sends.
 */
class Store(seed: Map<String, Any?>) {
    private val collections = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val ids = AtomicLong(1000)

    /** Codes sent by SMS or e-mail: the phone number or address -> the code. */
    val codes = ConcurrentHashMap<String, String>()

    /** Events, impressions and logs the app posted, in order: (path, body). */
    val events: MutableList<Pair<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        for ((name, items) in seed) {
            val list = items as? List<*> ?: continue
            for (item in list) {
                @Suppress("UNCHECKED_CAST")
                put(name, LinkedHashMap(item as Map<String, Any?>))
            }
        }
    }

    fun all(name: String): List<MutableMap<String, Any?>> =
        collections[name]?.values?.toList() ?: emptyList()

    fun get(name: String, id: String): MutableMap<String, Any?>? = collections[name]?.get(id)

    /** Stores [item] under its "id" (a new one when it has none) and returns it. */
    fun put(name: String, item: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val id = item["id"]?.toString() ?: newId().also { item["id"] = it }
        collections.getOrPut(name) { ConcurrentHashMap() }[id] = item
        return item
    }

    fun remove(name: String, id: String): MutableMap<String, Any?>? = collections[name]?.remove(id)

    fun newId(): String = ids.incrementAndGet().toString()

    /** A new session token for the user with [userId]. */
    fun newToken(userId: String): String =
        java.util.UUID.randomUUID().toString().also { tokens[it] = userId }

    fun userForToken(token: String): MutableMap<String, Any?>? = tokens[token]?.let { get("users", it) }

    fun endToken(token: String) {
        tokens.remove(token)
    }

    /** A sign-in code of [digits] digits (4 unless asked) for [key], written to the server's log as if it were sent. */
    fun sendCode(key: String, digits: Int = 4): String {
        val low = Math.pow(10.0, digits - 1.0).toInt()
        val code = (low + java.util.concurrent.ThreadLocalRandom.current().nextInt(9 * low)).toString()
        codes[key] = code
        WireServer.log("sign-in code for $key: $code")
        return code
    }

    companion object {
        /** A store seeded from seed.json beside this class. */
        fun seeded(): Store {
            val text = Store::class.java.getResourceAsStream("seed.json")!!.bufferedReader().readText()
            @Suppress("UNCHECKED_CAST")
            return Store(Json.parse(text) as Map<String, Any?>)
        }
    }
}
