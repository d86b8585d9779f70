package stubs.server

import com.squareup.moshi.Moshi

/** JSON to and from plain maps and lists; whole numbers come back as Long. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = whole(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key as String to whole(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { whole(it) }
        else -> value
    }
}
