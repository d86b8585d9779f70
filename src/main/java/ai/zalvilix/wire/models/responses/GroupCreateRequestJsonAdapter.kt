/*
 * Reads and writes GroupCreateRequest as JSON under the keys user_ids, group_name and source.
 * fromJson gathers each field and records in a bit mask which of the two defaulted parameters were
 * supplied. When both were supplied it calls the constructor directly. Otherwise it reflectively
 * calls the constructor that takes a mask and a marker, so that missing values take their Kotlin
 * defaults. toJson writes the three fields in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupCreateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_ids", "group_name",
            "source")

    private val userIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "userIDs")

    /**
     * One String adapter serves both group_name and source, and a null it returns is accepted for
     * either field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "groupName")

    /**
     * The field is volatile so that a constructor looked up on one thread is seen by others. Two
     * threads racing here only repeat the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<GroupCreateRequest>? = null

    public override fun fromJson(reader: JsonReader): GroupCreateRequest {
        var userIDs: List<String>? = null
        var groupName: String? = null
        var source: String? = null
        // All bits start set. Bit 1 stands for groupName and bit 2 for source, and clearing a bit
        // marks that value as present. userIDs has no default, so it has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user_ids throws here. An absent key is caught later, when the
                // object is built on either path.
                0 -> userIDs = userIDsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIDs",
                            "user_ids", reader)
                1 -> {
                    groupName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both optional keys were read. For example,
        // if only group_name was present, mask0 is -3 and the reflective path below runs.
        if (mask0 == -7) {
            return GroupCreateRequest(
                userIDs = userIDs ?: throw Util.missingProperty("userIDs", "user_ids", reader),
                groupName = groupName,
                source = source
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupCreateRequest> =
                this.cachedConstructor ?: GroupCreateRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The constructor applies defaults for every bit still set in mask0. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                userIDs ?: throw Util.missingProperty("userIDs", "user_ids", reader),
                groupName,
                source,
                mask0,
                null
            )
        }
    }

    /**
     * As in the other adapters, a null value is refused rather than written.
     */
    public override fun toJson(writer: JsonWriter, value_: GroupCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_ids")
        userIDsAdapter.toJson(writer, value_.userIDs)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("GroupCreateRequest").append(')') }
}
