/*
 * Converts a JSON object with optional "price_ticker" and "sports_ticker" members to and from
 * CategoryFeedExtras, passing each member to an adapter for its own type. While reading, it
 * records in a bit mask which members appeared. It calls the plain constructor when both appeared
 * and otherwise a defaults constructor, which is found by reflection and cached after first use.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PriceTicker
import ai.zalvilix.wire.models.SportsTicker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [CategoryFeedExtras].
 */
class CategoryFeedExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryFeedExtras>() {

    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for "price_ticker"
     * and 1 for "sports_ticker".
     */
    private val options: Options = Options.of("price_ticker", "sports_ticker")

    private val priceTickerAdapter: JsonAdapter<PriceTicker?> =
        moshi.adapter(PriceTicker::class.java, emptySet(), "priceTicker")

    private val sportsTickerAdapter: JsonAdapter<SportsTicker?> =
        moshi.adapter(SportsTicker::class.java, emptySet(), "sportsTicker")

    @Suppress("UNSUPPRESSED_ILLEGAL_ARGUMENT")
    override fun fromJson(reader: JsonReader): CategoryFeedExtras? {
        reader.beginObject()
        var priceTicker: PriceTicker? = null
        var sportsTicker: SportsTicker? = null
        // Bit 0 stands for priceTicker and bit 1 for sportsTicker; a bit left set tells the
        // defaults constructor to use that property's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    priceTicker = priceTickerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sportsTicker = sportsTickerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Seeing both keys clears both low bits, so -1 becomes -4. With only "price_ticker"
        // present, mask is -2, bit 1 stays set, and sportsTicker gets its default.
        return if (mask == -4) {
            CategoryFeedExtras(priceTicker = priceTicker, sportsTicker = sportsTicker)
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults.
            @Suppress("UNCHECKED_CAST")
            val cacheCtor = cachedConstructor
                ?: (CategoryFeedExtras::class.java.getDeclaredConstructor(
                    PriceTicker::class.java, SportsTicker::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it })
            // The trailing null fills the marker parameter that distinguishes the defaults
            // constructor from the public one.
            cacheCtor.newInstance(priceTicker, sportsTicker, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryFeedExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price_ticker"); priceTickerAdapter.toJson(writer, value_.priceTicker)
        writer.name("sports_ticker"); sportsTickerAdapter.toJson(writer, value_.sportsTicker)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryFeedExtras)"
    @Volatile private var cachedConstructor: Constructor<CategoryFeedExtras>? = null
}
