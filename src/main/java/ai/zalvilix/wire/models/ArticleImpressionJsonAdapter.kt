/*
 * Converts ArticleImpression objects to and from a JSON object with eight snake_case keys, using
 * Moshi. fromJson reads keys in any order into locals, skips unknown keys, and uses a bit mask to
 * record which optional keys were present. If every optional key was seen, it calls the
 * constructor directly. Otherwise it calls Kotlin's defaults constructor reflectively and caches
 * that constructor in a volatile field shared by all calls. toJson writes all eight keys in a
 * fixed order with the same per-type adapters.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleImpressionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleImpression>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 7 must keep
     * this order; a key not listed yields -1.
     */
    private val options: Options = Options.of("article_id", "dwell_time", "session_time",
        "created_at", "last_updated_at", "source", "impression_extra", "source_extra")

    private val articleIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "articleID")

    /**
     * One nullable Long adapter serves dwell_time, session_time, created_at and last_updated_at
     * alike.
     */
    private val dwellTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "dwellTime")

    private val sourceAdapter: JsonAdapter<SourceMapping> = moshi.adapter(SourceMapping::class.java,
        emptySet(), "source")

    private val impressionExtraAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "impressionExtra")

    /**
     * Volatile so a constructor looked up by one thread is seen by the others; concurrent first
     * calls may each do the lookup, which only repeats work.
     */
    @Volatile
    private var cachedConstructor: Constructor<ArticleImpression>? = null

    override fun fromJson(reader: JsonReader): ArticleImpression {
        var localCachedConstructor: Constructor<ArticleImpression>? = null
        // Bit i stands for constructor parameter i. Starting from -1, every bit is set, and
        // reading an optional key clears its bit so the constructor keeps the read value instead
        // of its default.
        var mutableConstructorMask: Int = -1
        var articleID: String? = null
        var dwellTime: Long? = null
        var sessionTime: Long? = null
        var createdAt: Long? = null
        var lastUpdatedAt: Long? = null
        var source: SourceMapping? = null
        var impressionExtra: String? = null
        var sourceExtra: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for article_id fails at once, but a missing key is caught only after
                // the loop; a repeated key overwrites the earlier value.
                0 -> articleID = articleIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articleID", "article_id", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default,
                    // unlike an absent key.
                    dwellTime = dwellTimeAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000002.inv()
                }
                2 -> {
                    sessionTime = dwellTimeAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000004.inv()
                }
                3 -> {
                    createdAt = dwellTimeAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000008.inv()
                }
                4 -> {
                    lastUpdatedAt = dwellTimeAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000010.inv()
                }
                5 -> source = sourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                6 -> {
                    impressionExtra = impressionExtraAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000040.inv()
                }
                7 -> {
                    sourceExtra = impressionExtraAdapter.fromJson(reader)
                    mutableConstructorMask =
                        mutableConstructorMask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 5 (article_id, source) are never cleared, so 0xffffff21 means bits 1 to 4, 6
        // and 7 are all clear. If only dwell_time was read, the mask is 0xfffffffd and the
        // reflective path is taken.
        if (mutableConstructorMask == 0xffffff21.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ArticleImpression(
                articleID = articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
                dwellTime = dwellTime,
                sessionTime = sessionTime,
                createdAt = createdAt,
                lastUpdatedAt = lastUpdatedAt,
                source = source ?: throw Util.missingProperty("source", "source", reader),
                impressionExtra = impressionExtra,
                sourceExtra = sourceExtra
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleImpression> = this.cachedConstructor ?:
            run {
                // Matches the defaults constructor's shape: the eight properties, then the Int
                // mask, then a marker argument passed as null; the result is stored in
                // cachedConstructor.
                ArticleImpression::class.java.getDeclaredConstructor(String::class.java,
                    java.lang.Long::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
                    java.lang.Long::class.java, SourceMapping::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            }
            localCachedConstructor = localConstructor
            // Required fields are checked here too, so a missing article_id or source throws
            // before any object is built; set bits tell the constructor which parameters take
            // defaults.
            val localInstance = localCachedConstructor.newInstance(
                articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
                dwellTime,
                sessionTime,
                createdAt,
                lastUpdatedAt,
                source ?: throw Util.missingProperty("source", "source", reader),
                impressionExtra,
                sourceExtra,
                mutableConstructorMask,
                /* DefaultConstructorMarker */ null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleImpression?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order; whether a null field's key appears depends on the
        // writer's serializeNulls setting.
        writer.name("article_id")
        articleIdAdapter.toJson(writer, value.articleID)
        writer.name("dwell_time")
        dwellTimeAdapter.toJson(writer, value.dwellTime)
        writer.name("session_time")
        dwellTimeAdapter.toJson(writer, value.sessionTime)
        writer.name("created_at")
        dwellTimeAdapter.toJson(writer, value.createdAt)
        writer.name("last_updated_at")
        dwellTimeAdapter.toJson(writer, value.lastUpdatedAt)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("impression_extra")
        impressionExtraAdapter.toJson(writer, value.impressionExtra)
        writer.name("source_extra")
        impressionExtraAdapter.toJson(writer, value.sourceExtra)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ArticleImpression").append(')')
        }
}
