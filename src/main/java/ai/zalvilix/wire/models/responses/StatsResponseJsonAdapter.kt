/*
 * Converts StatsResponse to and from JSON for Moshi, using a single optional key. fromJson reads
 * summary_stats if present and skips every other key. It then uses mask0 to decide whether Kotlin
 * must apply the property's default. toJson always writes the one key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.SummaryStats
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [StatsResponse]
 */
class StatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatsResponse>() {
    public override fun fromJson(reader: JsonReader): StatsResponse {
        var summaryStats: SummaryStats? = null
        // A cleared bit marks an optional property that was read, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    summaryStats = summaryStatsAdapter.fromJson(reader)
                    // Bit 0 belongs to the only parameter, so 1.inv() (-2) means the key was seen.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Even an explicit null for summary_stats takes this path, and null is passed in directly.
        if (mask0 == 1.inv()) {
            return StatsResponse(
                summaryStats = summaryStats,
            )
        } else {
            // Reached for an empty object, or one holding only unknown keys. mask0 is then -1, and
            // the reflected constructor supplies the default.
            val localConstructor: Constructor<StatsResponse> = this.constructorRef
                    ?: StatsResponse::class.java.getDeclaredConstructor(SummaryStats::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(summaryStats, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: StatsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary_stats")
        summaryStatsAdapter.toJson(writer, value_.summaryStats)
        writer.endObject()
    }

    /**
     * 35 is the length of GeneratedJsonAdapter(StatsResponse).
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StatsResponse").append(')')
    }

    private val options: Options = Options.of("summary_stats")

    private val summaryStatsAdapter: JsonAdapter<SummaryStats?> =
            moshi.adapter(SummaryStats::class.java, emptySet(), "summaryStats")

    /**
     * Cached after the first default-needing parse, so the reflection runs once per adapter
     * instance in the usual case.
     */
    @Volatile
    private var constructorRef: Constructor<StatsResponse>? = null
}
