/*
 * Reads and writes MainFeedPopup as a JSON object, with one Moshi adapter per property. fromJson
 * collects values into locals and tracks which optional keys appeared in a bitmask. It then calls
 * the primary constructor directly when all six optional keys were present, and otherwise calls,
 * by reflection, the constructor variant that takes that mask so the absent ones get their
 * declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * writes all eight keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.enums.PromptType
import java.lang.reflect.Constructor

class MainFeedPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MainFeedPopup>() {
    /**
     * Indexes here line up with the when branches in fromJson and with the constructor parameter
     * positions used as mask bits, so 2 (invite_data) maps to bit 0x4 and 7 (topic_trainer_config)
     * to bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "log_id",
        "invite_data",
        "generic_config",
        "contacts_config",
        "category_config",
        "nux_streak_config",
        "topic_trainer_config"
    )

    private val typeAdapter: JsonAdapter<PromptType> = moshi.adapter(
        PromptType::class.java,
        emptySet(),
        "type"
    )

    private val logIDAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "logID"
    )

    private val inviteDataAdapter: JsonAdapter<InvitePromptPopup?> = moshi.adapter(
        InvitePromptPopup::class.java,
        emptySet(),
        "inviteData"
    )

    private val genericConfigAdapter: JsonAdapter<GenericPromptConfig?> = moshi.adapter(
        GenericPromptConfig::class.java,
        emptySet(),
        "genericConfig"
    )

    private val contactsConfigAdapter: JsonAdapter<ContactsSection?> = moshi.adapter(
        ContactsSection::class.java,
        emptySet(),
        "contactsConfig"
    )

    private val categoryConfigAdapter: JsonAdapter<CategoryPopupConfig?> = moshi.adapter(
        CategoryPopupConfig::class.java,
        emptySet(),
        "categoryConfig"
    )

    private val nuxStreakConfigAdapter: JsonAdapter<NUXStreakPopupConfig?> = moshi.adapter(
        NUXStreakPopupConfig::class.java,
        emptySet(),
        "nuxStreakConfig"
    )

    private val topicTrainerConfigAdapter: JsonAdapter<TopicTrainerPopupConfig?> = moshi.adapter(
        TopicTrainerPopupConfig::class.java,
        emptySet(),
        "topicTrainerConfig"
    )

    @Volatile
    private var constructorRef: Constructor<MainFeedPopup>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MainFeedPopup)"

    override fun fromJson(reader: JsonReader): MainFeedPopup {
        var type: PromptType? = null
        var logID: String? = null
        var inviteData: InvitePromptPopup? = null
        var genericConfig: GenericPromptConfig? = null
        var contactsConfig: ContactsSection? = null
        var categoryConfig: CategoryPopupConfig? = null
        var nuxStreakConfig: NUXStreakPopupConfig? = null
        var topicTrainerConfig: TopicTrainerPopupConfig? = null
        // Starts with every bit set, meaning "use the default" for each parameter; seeing an
        // optional key clears its bit, even if its value was JSON null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The two required fields throw on explicit null here and on absence after the
                // loop; they never touch the mask.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> logID = logIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "logID", "log_id", reader
                )

                // A null value is accepted and stored, and clearing bit 0x4 records that the key
                // was present, so null is passed through instead of the default.
                2 -> {
                    inviteData = inviteDataAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    genericConfig = genericConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    contactsConfig = contactsConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    categoryConfig = categoryConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    nuxStreakConfig = nuxStreakConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    topicTrainerConfig = topicTrainerConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xffffff03.toInt()) {
            MainFeedPopup(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                logID = logID ?: throw Util.missingProperty("logID", "log_id", reader),
                inviteData = inviteData,
                genericConfig = genericConfig,
                contactsConfig = contactsConfig,
                categoryConfig = categoryConfig,
                nuxStreakConfig = nuxStreakConfig,
                topicTrainerConfig = topicTrainerConfig
            )
        } else {
            // The parameter list is the data class's eight properties followed by the Int mask and
            // the marker type; it must match the class's constructor exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<MainFeedPopup> =
                this.constructorRef ?: MainFeedPopup::class.java.getDeclaredConstructor(
                    PromptType::class.java,
                    String::class.java,
                    InvitePromptPopup::class.java,
                    GenericPromptConfig::class.java,
                    ContactsSection::class.java,
                    CategoryPopupConfig::class.java,
                    NUXStreakPopupConfig::class.java,
                    TopicTrainerPopupConfig::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask make the constructor ignore the passed argument and use the
            // property's declared default; the final null fills the marker parameter.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                logID ?: throw Util.missingProperty("logID", "log_id", reader),
                inviteData,
                genericConfig,
                contactsConfig,
                categoryConfig,
                nuxStreakConfig,
                topicTrainerConfig,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null optional values are still passed to their adapters; whether a null key appears in the
     * output is left to the writer and those adapters.
     */
    override fun toJson(writer: JsonWriter, `value_`: MainFeedPopup?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, `value_`.type)
        writer.name("log_id")
        logIDAdapter.toJson(writer, `value_`.logID)
        writer.name("invite_data")
        inviteDataAdapter.toJson(writer, `value_`.inviteData)
        writer.name("generic_config")
        genericConfigAdapter.toJson(writer, `value_`.genericConfig)
        writer.name("contacts_config")
        contactsConfigAdapter.toJson(writer, `value_`.contactsConfig)
        writer.name("category_config")
        categoryConfigAdapter.toJson(writer, `value_`.categoryConfig)
        writer.name("nux_streak_config")
        nuxStreakConfigAdapter.toJson(writer, `value_`.nuxStreakConfig)
        writer.name("topic_trainer_config")
        topicTrainerConfigAdapter.toJson(writer, `value_`.topicTrainerConfig)
        writer.endObject()
    }
}
