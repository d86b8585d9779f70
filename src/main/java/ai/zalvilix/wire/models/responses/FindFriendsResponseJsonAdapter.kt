/*
 * Converts FindFriendsResponse to and from JSON with Moshi, handing each list to an element-typed
 * List adapter that is resolved once from the Moshi instance at construction. fromJson walks the
 * object's keys into two local nullable slots and builds the response only after endObject, so
 * both keys must be present and non-null. toJson writes the two keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class FindFriendsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindFriendsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("can_follow", "friend_contact_counts")

    private val canFollowAdapter: JsonAdapter<List<User>> = moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "canFollow")

    private val friendContactCountsAdapter: JsonAdapter<List<InviteContact>> = moshi.adapter(Types.newParameterizedType(List::class.java, InviteContact::class.java), emptySet(), "friendContactCounts")

    override fun fromJson(reader: JsonReader): FindFriendsResponse {
        var canFollow: List<User>? = null
        var friendContactCounts: List<InviteContact>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options, so 0 is can_follow and 1 is
            // friend_contact_counts; any other name gives -1, and reordering Options.of without
            // the branches would swap the fields.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, while a repeated key simply overwrites the
                    // earlier list.
                    canFollow = canFollowAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canFollow", "can_follow", reader)
                }

                1 -> {
                    friendContactCounts = friendContactCountsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("friendContactCounts", "friend_contact_counts", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null and fails here through missingProperty,
        // after the whole object has been consumed.
        return FindFriendsResponse(
            canFollow = canFollow ?: throw Util.missingProperty("canFollow", "can_follow", reader),
            friendContactCounts = friendContactCounts ?: throw Util.missingProperty("friendContactCounts", "friend_contact_counts", reader),
        )
    }

    /**
     * A null value is refused with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FindFriendsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("can_follow")
        canFollowAdapter.toJson(writer, value.canFollow)
        writer.name("friend_contact_counts")
        friendContactCountsAdapter.toJson(writer, value.friendContactCounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FindFriendsResponse)"
}
