package ai.zalvilix.wire.models

import com.google.android.material.datepicker.f_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.enums.FeedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

public class SourceMappingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SourceMapping>() {
    /**
     * Index 0 is source and index 1 is extra, matching the when branches below.
     */
    private val options: Options = Options.of("source", "extra")

    private val sourceAdapter: JsonAdapter<FeedType> =
        moshi.adapter(FeedType::class.java, emptySet(), "source")

    private val extraAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<SourceMapping>? = null

    override fun fromJson(reader: JsonReader): SourceMapping {
        reader.b()

        var source: FeedType? = null
        var extra: String? = null
        // Bits of parameters with defaults; a bit is cleared once its value was read
        var mask: Int = -1

        while (reader.u()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.S()
                    reader.X()
                }

                // source is required: an explicit null throws here, and an absent key throws
                // missingProperty after the loop.
                0 ->
                    source =
                        sourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("source", "source", reader)

                1 -> {
                    extra = extraAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.n()

        // -1 and 2.inv() gives -3, so extra was present and the plain constructor can take it.
        if (mask == -3) {
            return SourceMapping(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                extra = extra,
            )
        } else {
            // extra was absent, so the mask keeps bit 1 and the default-arguments constructor
            // applies its default. It is looked up once and cached.
            val localConstructor: Constructor<SourceMapping> =
                constructorRef
                    ?: SourceMapping::class.java
                        .getDeclaredConstructor(
                            FeedType::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            return localConstructor.newInstance(
                source ?: throw Util.missingProperty("source", "source", reader),
                extra,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: SourceMapping?,
    ) {
        // A null SourceMapping must be written through .nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("source")
        sourceAdapter.toJson(writer, `value`.source)
        writer.t("extra")
        extraAdapter.toJson(writer, `value`.extra)
        writer.g()
    }

    override fun toString(): String =
        f_2.q(35, "GeneratedJsonAdapter(SourceMapping)", "toString(...)")
}
