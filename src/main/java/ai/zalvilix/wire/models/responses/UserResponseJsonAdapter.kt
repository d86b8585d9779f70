/*
 * Converts UserResponse to and from JSON. user and writers are required, and an explicit null or a
 * missing key for either throws. extraUsers may be absent. fromJson tracks its presence in bit 1
 * of a mask and, when it is absent, calls Kotlin's default-argument constructor through reflection
 * so the declared default applies. That constructor is looked up once and cached in
 * constructorRef. toJson always writes all three keys in the same order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResponse>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
        "extra_users", "writers")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Nullable, so a JSON null for extra_users is stored as null instead of throwing.
     */
    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            User::class.java), emptySet(), "extraUsers")

    private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Author::class.java), emptySet(), "writers")

    /**
     * This field is cached lazily and read without a lock. Volatile publishes the write, and two
     * threads racing here just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    override fun fromJson(reader: JsonReader): UserResponse {
        var user: User? = null
        var extraUsers: List<User>? = null
        var writers: List<Author>? = null
        // Bit n stands for constructor parameter n. extraUsers is parameter 1, so only bit 1
        // matters here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)

                1 -> {
                    extraUsers = nullableListOfUserAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd. Keys seen for user or writers leave
                    // the mask untouched.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> writers = listOfAuthorAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("writers", "writers", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"user":{...},"writers":[]} keeps mask0 at -1 and takes the reflective path.
        // Adding "extra_users":null gives 0xfffffffd and builds directly with a null list.
        if (mask0 == 0xfffffffd.toInt()) {
            return UserResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                extraUsers = extraUsers,
                writers = writers ?: throw Util.missingProperty("writers", "writers", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            UserResponse::class.java.getDeclaredConstructor(
                User::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A missing user or writers still throws here, before the constructor is invoked.
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                extraUsers,
                writers ?: throw Util.missingProperty("writers", "writers", reader),
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("extra_users")
        nullableListOfUserAdapter.toJson(writer, value_.extraUsers)
        writer.name("writers")
        listOfAuthorAdapter.toJson(writer, value_.writers)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 prefix characters, plus 12 for the type name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }
}
