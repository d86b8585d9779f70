/*
 * Reads and writes Address as a JSON object of five optional strings, with postal_code mapped to
 * postalCode. Reading clears one mask bit per key found. If all five arrived it calls the primary
 * constructor. Otherwise it calls a default-arguments constructor found by reflection and cached
 * in constructorRef, passing the mask so missing properties take their defaults. Writing always
 * emits all five keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * Index order here sets both the when branch and the mask bit for each key, and matches the
     * constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "country", "postal_code")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "street")

    @Volatile
     private var constructorRef: Constructor<Address>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Address)"
    }

    override fun fromJson(reader: JsonReader): Address? {
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var postalCode: String? = null
        var mask = -1
        reader.beginObject()

        // One local reference to the shared adapter, used for all five properties.
        val string = this.stringAdapter
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    street = string.fromJson(reader)
                    // The values -2 through -17 clear bits 0 to 4; for example, -9 is ~8, bit 3
                    // for country.
                    mask = mask and -2
                }

                1 -> {
                    city = string.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    state = string.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    country = string.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    postalCode = string.fromJson(reader)
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, so every key was present.
        if (mask == -32) {
            return Address(street, city, state, country, postalCode)
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = Address::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // For example, JSON with only city leaves the mask at -1 and ~2 = -3. Bits 0, 2, 3 and 4
        // stay set, so street, state, country and postalCode take their defaults; the final null
        // fills the marker slot.
        return constructor.newInstance(street, city, state, country, postalCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("street")
        this.stringAdapter.toJson(writer, value.street)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.name("postal_code")
        this.stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }
}
