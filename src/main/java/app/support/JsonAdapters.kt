package app.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Adapters for types Moshi has none for, picked by kind. Kind 0 is java.util.Date as an RFC 3339
 * time stamp: read with or without fractional seconds and with Z or an offset, written in UTC with
 * milliseconds (2026-03-02T07:30:00.000Z). No other kind is used yet. Null is left to nullSafe().
 */
class JsonAdapters(val kind: Int) : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): Any? {
        when (kind) {
            0 -> {
                val text = reader.nextString()
                try {
                    return Date.from(OffsetDateTime.parse(text).toInstant())
                } catch (e: DateTimeParseException) {
                    throw JsonDataException("Expected an RFC 3339 date but was $text at path ${reader.path}", e)
                }
            }
            else -> throw IllegalStateException("No JSON adapter of kind $kind")
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        when (kind) {
            0 -> writer.value(DATE_FORMAT.format((value as Date).toInstant()))
            else -> throw IllegalStateException("No JSON adapter of kind $kind")
        }
    }

    override fun toString(): String = "JsonAdapters($kind)"

    private companion object {
        val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
