/*
 * Converts ContactsSection to and from a JSON object with the keys title, prompt, contacts,
 * log_id, referral_url and show_rewards_link. fromJson reads keys in any order into local
 * variables and drops unknown keys. It tracks in a bit mask whether the one defaulted parameter
 * was seen, then builds the object through either the primary constructor or Kotlin's synthetic
 * default-arguments constructor, which is found by reflection and cached. toJson writes all six
 * keys in a fixed order, using adapters taken from the supplied Moshi instance.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ContactsSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactsSection>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson match them by position, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "prompt", "contacts", "log_id", "referral_url", "show_rewards_link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val contactsAdapter: JsonAdapter<List<NamedInviteContact>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NamedInviteContact::class.java),
            emptySet(),
            "contacts",
        )

    private val showRewardsLinkAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showRewardsLink")

    /**
     * Filled on the first read that lacks show_rewards_link; volatile so other threads see the
     * cached constructor, though concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ContactsSection>? = null

    override fun fromJson(reader: JsonReader): ContactsSection {
        var title: String? = null
        var prompt: String? = null
        var contacts: List<NamedInviteContact>? = null
        var logID: String? = null
        var referralURL: String? = null
        var showRewardsLink: Boolean? = null
        // Each set bit means the matching constructor parameter should take its default; only bit
        // 0x20, for showRewardsLink, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with JSON null fails here, a missing key fails later with
                // missingProperty, and a repeated key overwrites the earlier value.
                0 -> title =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> prompt =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                2 -> contacts =
                    this.contactsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contacts", "contacts", reader)
                3 -> logID =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logID", "log_id", reader)
                4 -> referralURL =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralURL", "referral_url", reader)
                // Null is accepted and the bit is cleared even for an explicit null, so
                // {"show_rewards_link": null} passes null rather than the default.
                5 -> {
                    showRewardsLink = this.showRewardsLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == -0x21) {
            return ContactsSection(
                title ?: throw Util.missingProperty("title", "title", reader),
                prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
                contacts ?: throw Util.missingProperty("contacts", "contacts", reader),
                logID ?: throw Util.missingProperty("logID", "log_id", reader),
                referralURL ?: throw Util.missingProperty("referralURL", "referral_url", reader),
                showRewardsLink,
            )
        }

        // Reached only when show_rewards_link was absent: mask0 stays -1, and the synthetic
        // constructor takes that mask plus a marker argument so that showRewardsLink gets its
        // default.
        val localConstructor: Constructor<ContactsSection> =
            this.constructorRef
                ?: ContactsSection::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            contacts ?: throw Util.missingProperty("contacts", "contacts", reader),
            logID ?: throw Util.missingProperty("logID", "log_id", reader),
            referralURL ?: throw Util.missingProperty("referralURL", "referral_url", reader),
            showRewardsLink,
            mask0,
            null, // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactsSection?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.name("prompt")
        this.stringAdapter.toJson(writer, value.prompt)

        writer.name("contacts")
        this.contactsAdapter.toJson(writer, value.contacts)

        writer.name("log_id")
        this.stringAdapter.toJson(writer, value.logID)

        writer.name("referral_url")
        this.stringAdapter.toJson(writer, value.referralURL)

        // Written even when showRewardsLink is null, which leaves its output to the writer's null
        // handling.
        writer.name("show_rewards_link")
        this.showRewardsLinkAdapter.toJson(writer, value.showRewardsLink)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactsSection)"
}
