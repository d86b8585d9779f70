/*
 * Reads and writes NuxVelreRaVotesResponse with Moshi, where the only key, next_topics, is
 * optional and nullable. fromJson records in a bitmask whether the key appeared. It uses the
 * primary constructor when the key appeared, or a cached reflective defaults constructor when it
 * did not, so the declared default applies only to an absent key. toJson always writes
 * next_topics, null or not.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NuxVelreRaVotesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NuxVelreRaVotesResponse>() {
    private val options: Options = Options.of("next_topics")
    private val nextTopicsAdapter: JsonAdapter<NuxVelreRaResponse?> = moshi.adapter(
        NuxVelreRaResponse::class.java,
        emptySet(),
        "nextTopics",
    )
    /**
     * Looked up once on the first parse without next_topics and then reused; volatile so the
     * stored reference is visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<NuxVelreRaVotesResponse>? = null

    override fun fromJson(reader: JsonReader): NuxVelreRaVotesResponse {
        var mask = -1
        reader.beginObject()
        var nextTopics: NuxVelreRaResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextTopics = nextTopicsAdapter.fromJson(reader)
                    // Clearing bit 0 even for a JSON null makes the mask 0xfffffffe, so an
                    // explicit null goes straight to the primary constructor.
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            NuxVelreRaVotesResponse(
                nextTopics = nextTopics,
            )
        } else {
            val localConstructor: Constructor<NuxVelreRaVotesResponse> = constructorCache
                ?: NuxVelreRaVotesResponse::class.java.getDeclaredConstructor(
                    NuxVelreRaResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // Mask -1 leaves bit 0 set, telling the defaults constructor to use the declared
            // default for nextTopics; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                nextTopics,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NuxVelreRaVotesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_topics")
        nextTopicsAdapter.toJson(writer, value_.nextTopics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NuxVelreRaVotesResponse)"
}
