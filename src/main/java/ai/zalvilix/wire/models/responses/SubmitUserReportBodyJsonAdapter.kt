/*
 * Converts SubmitUserReportBody to and from a JSON object whose keys are snake_case forms of its
 * four properties. fromJson matches each key against a fixed options table, decodes the value with
 * a per-type adapter, and records in a bit mask whether the optional freeform_text key was seen.
 * It then builds the object with the ordinary constructor, or with Kotlin's synthetic defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all four keys in a
 * fixed order, and required fields fail on explicit null or absence with errors naming both
 * property and key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.enums.EntityType
import app.enums.ReportReason

class SubmitUserReportBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitUserReportBody>() {
    /**
     * Key order here fixes the indices that selectName returns below: subject_id is 0 through
     * freeform_text at 3.
     */
    private val options: Options = Options.of("subject_id", "subject_type", "reason",
        "freeform_text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "subjectID")

    private val subjectTypeAdapter: JsonAdapter<EntityType> =
        moshi.adapter(EntityType::class.java,
        emptySet(), "subjectType")

    private val reasonAdapter: JsonAdapter<ReportReason> =
        moshi.adapter(ReportReason::class.java, emptySet(), "reason")

    private val freeformTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "freeformText")

    /**
     * Holds the reflective constructor, looked up on the first decode that lacks freeform_text and
     * reused afterwards; volatile so a decode on another thread sees the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitUserReportBody>? = null

    public override fun fromJson(reader: JsonReader): SubmitUserReportBody = reader.run {
        beginObject()
        var subjectID: String? = null
        var subjectType: EntityType? = null
        var reason: ReportReason? = null
        var freeformText: String? = null
        // All bits start set; bit 3 is cleared once freeform_text is read, even with a null value,
        // and a bit still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> subjectID = stringAdapter.fromJson(this) ?: throw unexpectedNull("subjectID",
                "subject_id", this)
                1 -> subjectType = subjectTypeAdapter.fromJson(this) ?:
                        throw unexpectedNull("subjectType", "subject_type", this)
                2 -> reason = reasonAdapter.fromJson(this) ?: throw unexpectedNull("reason",
                "reason", this)
                3 -> {
                    freeformText = freeformTextAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Matches only when freeform_text was present: -1 and 0xfffffff7 gives 0xfffffff7, so the
        // ordinary constructor runs; without that key mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SubmitUserReportBody(
                subjectID = subjectID ?: throw missingProperty("subjectID", "subject_id", this),
                subjectType = subjectType ?: throw missingProperty("subjectType", "subject_type", this),
                reason = reason ?: throw missingProperty("reason", "reason", this),
                freeformText = freeformText,
            )
        } else {
            // Optional fields were absent: the synthetic constructor fills in their defaults.
            val localConstructorRef = constructorRef ?:
                SubmitUserReportBody::class.java.getDeclaredConstructor(String::class.java,
                EntityType::class.java, ReportReason::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null for the
            // marker parameter that the synthetic constructor's signature requires.
            localConstructorRef.newInstance(
                subjectID ?: throw missingProperty("subjectID", "subject_id", this),
                subjectType ?: throw missingProperty("subjectType", "subject_type", this),
                reason ?: throw missingProperty("reason", "reason", this),
                freeformText,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SubmitUserReportBody?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, freeform_text included even when its value is null; the writer's
        // serializeNulls setting decides whether a null appears in the output.
        beginObject()
        name("subject_id")
        stringAdapter.toJson(this, value_.subjectID)
        name("subject_type")
        subjectTypeAdapter.toJson(this, value_.subjectType)
        name("reason")
        reasonAdapter.toJson(this, value_.reason)
        name("freeform_text")
        freeformTextAdapter.toJson(this, value_.freeformText)
        endObject()
    }

    /**
     * 42 is the exact length of GeneratedJsonAdapter(SubmitUserReportBody): 21 + 20 + 1
     * characters.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SubmitUserReportBody").append(')') }
}
