/*
 * Converts SurveySection to and from a JSON object with a single required key, survey, handing the
 * nested object to the Survey adapter obtained from the Moshi instance. fromJson skips unknown
 * keys and fails on a null or missing survey; toJson writes the one key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SurveySectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveySection>() {
    private val options: Options = Options.of("survey")

    /**
     * Resolved through Moshi, so the nested object is handled by whatever adapter that instance
     * supplies for Survey.
     */
    private val surveyAdapter: JsonAdapter<Survey> = moshi.adapter(Survey::class.java, emptySet(),
        "survey")

    public override fun fromJson(reader: JsonReader): SurveySection = reader.run {
        var survey: Survey? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> survey = surveyAdapter.fromJson(this) ?: throw unexpectedNull("survey",
                "survey", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The constructor is called directly since SurveySection has no defaulted parameter.
        SurveySection(
            survey = survey ?: throw missingProperty("survey", "survey", this)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: SurveySection?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("survey")
        surveyAdapter.toJson(this, value_.survey)
        endObject()
    }

    /**
     * 35 is the length of GeneratedJsonAdapter(SurveySection): 21 + 13 + 1 characters.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SurveySection").append(')') }
}
