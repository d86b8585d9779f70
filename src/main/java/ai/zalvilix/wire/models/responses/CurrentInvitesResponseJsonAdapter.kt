/*
 * Reads and writes CurrentInvitesResponse as a JSON object with total_invites and invites_used,
 * both whole numbers. Both keys are required on input and unknown keys are skipped. Output always
 * has both keys, with total_invites first.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CurrentInvitesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentInvitesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_invites", "invites_used")

    /**
     * One primitive long adapter serves both fields because they share a type and have no
     * qualifiers; the name given is only a label for lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "totalInvites")

    public override fun fromJson(reader: JsonReader): CurrentInvitesResponse {
        var totalInvites: Long? = null
        var invitesUsed: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a repeated key the later value wins, so
                // {"total_invites":5,"total_invites":7} gives 7.
                0 -> totalInvites = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalInvites", "total_invites", reader)
                1 -> invitesUsed = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("invitesUsed", "invites_used", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either count is missing from the object, it fails here, naming both its Kotlin
        // property and its JSON key.
        return CurrentInvitesResponse(
            totalInvites = totalInvites ?: throw Util.missingProperty("totalInvites", "total_invites", reader),
            invitesUsed = invitesUsed ?: throw Util.missingProperty("invitesUsed", "invites_used", reader)
        )
    }

    /**
     * A null value is refused here; nullSafe() is the way to emit JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: CurrentInvitesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_invites")
        longAdapter.toJson(writer, value_.totalInvites)
        writer.name("invites_used")
        longAdapter.toJson(writer, value_.invitesUsed)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the string: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(
            44) { append("GeneratedJsonAdapter(CurrentInvitesResponse)") }
}
