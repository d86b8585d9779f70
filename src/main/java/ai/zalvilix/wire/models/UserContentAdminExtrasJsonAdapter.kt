/*
 * Converts UserContentAdminExtras to and from a JSON object. Reading matches keys against a fixed
 * options list and passes each value to a per-type adapter looked up once from the Moshi instance.
 * A bit mask records whether best_by was seen, and the object is then built through either the
 * normal constructor or a reflected, cached defaults constructor. Writing emits all four keys in a
 * fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import app.enums.ModerationStatus
import app.enums.ReviewStatus

class UserContentAdminExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserContentAdminExtras>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("best_by", "human_review_status", "ai_review_status", "labels")

    private val bestByAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "bestBy")

    private val humanReviewStatusAdapter: JsonAdapter<ModerationStatus> =
        moshi.adapter(ModerationStatus::class.java, emptySet(), "humanReviewStatus")

    private val aiReviewStatusAdapter: JsonAdapter<ReviewStatus> =
        moshi.adapter(ReviewStatus::class.java, emptySet(), "aiReviewStatus")

    private val labelsAdapter: JsonAdapter<List<UserContentAdminLabel>> =
        moshi.adapter(Types.newParameterizedType(java.util.List::class.java, UserContentAdminLabel::class.java), emptySet(), "labels")

    /**
     * Cached defaults constructor; volatile so other threads see it once set, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<UserContentAdminExtras>? = null

    override fun fromJson(reader: JsonReader): UserContentAdminExtras {
        reader.beginObject()

        var bestBy: Date? = null
        var humanReviewStatus: ModerationStatus? = null
        var aiReviewStatus: ReviewStatus? = null
        var labels: List<UserContentAdminLabel>? = null
        // Every bit starts set, meaning defaulted; bit 0 is cleared when best_by is seen, even
        // with a null value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bestBy = bestByAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null here fails at once; a key that never appears fails
                    // later with missingProperty.
                    humanReviewStatus = humanReviewStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("humanReviewStatus", "human_review_status", reader)
                }
                2 -> {
                    aiReviewStatus = aiReviewStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aiReviewStatus", "ai_review_status", reader)
                }
                3 -> {
                    labels = labelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("labels", "labels", reader)
                }
            }
        }

        reader.endObject()

        // When best_by was absent, the defaults constructor fills in its default value
        return if (mask0 == 0xfffffffe.toInt()) {
            // Example: with best_by present, -1 and not 1 gives -2, which is 0xfffffffe, so the
            // constructor is called directly.
            UserContentAdminExtras(
                bestBy = bestBy,
                humanReviewStatus = humanReviewStatus ?: throw Util.missingProperty("humanReviewStatus", "human_review_status", reader),
                aiReviewStatus = aiReviewStatus ?: throw Util.missingProperty("aiReviewStatus", "ai_review_status", reader),
                labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
            )
        } else {
            // Takes the constructor with the four property types plus an Int mask and the marker
            // type, which Kotlin generates for classes with default parameter values.
            val localConstructor = constructor
                ?: UserContentAdminExtras::class.java.getDeclaredConstructor(
                    Date::class.java,
                    ModerationStatus::class.java,
                    ReviewStatus::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructor = it
                }

            val args = arrayOfNulls<Any>(6).apply {
                this[0] = bestBy
                this[1] = humanReviewStatus ?: throw Util.missingProperty("humanReviewStatus", "human_review_status", reader)
                this[2] = aiReviewStatus ?: throw Util.missingProperty("aiReviewStatus", "ai_review_status", reader)
                this[3] = labels ?: throw Util.missingProperty("labels", "labels", reader)
                // The mask tells that constructor which arguments to replace with defaults; here
                // it is -1, so bit 0 makes bestBy take its default.
                this[4] = mask0
                this[5] = null
            }

            localConstructor.newInstance(*args)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserContentAdminExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // best_by is written even when bestBy is null, leaving the Date adapter to handle the
        // null.
        writer.name("best_by")
        bestByAdapter.toJson(writer, value_.bestBy)

        writer.name("human_review_status")
        humanReviewStatusAdapter.toJson(writer, value_.humanReviewStatus)

        writer.name("ai_review_status")
        aiReviewStatusAdapter.toJson(writer, value_.aiReviewStatus)

        writer.name("labels")
        labelsAdapter.toJson(writer, value_.labels)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserContentAdminExtras)"
    }
}
