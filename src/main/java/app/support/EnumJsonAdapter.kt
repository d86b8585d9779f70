package app.support

import app.annotations.IntValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes the constants of one enum by their wire values: the @Json name as a string, or
 * for the app's numbered enums the @IntValue as a number; a constant with neither goes by its
 * name. A value that no constant carries fails with JsonDataException: the app's UNKNOWN-like
 * constants are ordinary wire values of their own (e.g. "unknown", 0), not fallbacks.
 */
class EnumJsonAdapter(private val enumType: Class<*>) : JsonAdapter<Any>() {
    private val constants: Array<out Any> = enumType.enumConstants
    private val wireValues: List<Any> = constants.map { constant ->
        val field = enumType.getField((constant as Enum<*>).name)
        field.getAnnotation(Json::class.java)?.name
            ?: field.getAnnotation(IntValue::class.java)?.value
            ?: constant.name
    }

    override fun fromJson(reader: JsonReader): Any? {
        val path = reader.path
        val read: Any = if (reader.peek() == JsonReader.Token.NUMBER) reader.nextInt() else reader.nextString()
        val index = wireValues.indexOf(read)
        if (index < 0) {
            throw JsonDataException("Expected one of $wireValues but was $read at path $path")
        }
        return constants[index]
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        when (val wire = wireValues[constants.indexOf(value!!)]) {
            is Int -> writer.value(wire.toLong())
            else -> writer.value(wire as String)
        }
    }

    override fun toString(): String = "EnumJsonAdapter(${enumType.name})"
}
