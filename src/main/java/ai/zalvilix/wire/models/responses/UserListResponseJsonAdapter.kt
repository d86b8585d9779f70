/*
 * Converts UserListResponse to and from JSON. It reads a required users array through a List<User>
 * adapter and an optional cursor string. fromJson records in a bit mask whether cursor appeared.
 * If it did, the primary constructor is called. If not, Kotlin's synthetic defaults constructor is
 * found by reflection, cached and called, so cursor takes its default.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserListResponse>() {
    private val options: Options = Options.of("users", "cursor")

    /**
     * Built from a parameterized List<User> type, so each element goes through Moshi's User
     * adapter.
     */
    private val usersAdapter: JsonAdapter<List<User>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            User::class.java), emptySet(), "users")

    private val cursorAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cursor")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<UserListResponse>? = null

    /**
     * 38 is the exact length of the built text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserListResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserListResponse {
        var users: List<User>? = null
        var cursor: String? = null
        // Bit 1 (value 2) stands for cursor. Reading the cursor key clears it, even when the value
        // is null, so -1 and ~2 gives 0xFFFFFFFD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An empty users array is accepted; only a null or absent users key throws.
                    users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                            "users", reader)
                }

                1 -> {
                    cursor = cursorAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // The cursor was read; otherwise the defaults constructor fills it in.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            UserListResponse(
                users = users ?: throw Util.missingProperty("users", "users", reader),
                cursor = cursor
            )
        } else {
            (this.constructorRef ?:
            UserListResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Example: for {"users":[]}, mask0 stays -1, bit 1 is still set, and cursor
                    // takes its default; the trailing null fills the DefaultConstructorMarker
                    // slot.
                    this.constructorRef = it }).newInstance(
                users ?: throw Util.missingProperty("users", "users", reader),
                cursor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        this.usersAdapter.toJson(writer, value_.users)
        writer.name("cursor")
        this.cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
