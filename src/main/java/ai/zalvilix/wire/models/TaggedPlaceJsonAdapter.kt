/*
 * Converts TaggedPlace to and from JSON; five fields are required strings and four optional fields
 * have Kotlin defaults. fromJson reads keys in any order into nullable locals and clears a bit in
 * _mask0 for each optional key it finds. If all four optional keys were read, it calls the
 * ordinary constructor. Otherwise it builds an argument array for Kotlin's synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef, so absent optional
 * fields take their declared defaults. toJson writes all nine keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.JsonReader.Options as b_2
import java.lang.reflect.Constructor

class TaggedPlaceJsonAdapter(moshi: e0_2) : l_2<TaggedPlace>() {
    /**
     * Each key's position is the index that selectName returns; for the optional keys 5 through 8,
     * it is also the bit number used in _mask0.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.of(
            "id",
            "external_id",
            "name",
            "short_location",
            "description",
            "short_address",
            "latitude",
            "longitude",
            "distance_in_miles"
        )
        builder
    }

    /**
     * One String adapter serves all five required strings; each use is followed by a null check
     * because these parameters are non-null.
     */
    private val stringAdapter__id: l_2<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Kept separate from stringAdapter__id because short_address may be null: its result is stored
     * without a check.
     */
    private val nullableStringAdapter__shortAddress: l_2<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortAddress")

    /**
     * javaObjectType asks for the boxed Double so a null can be held; this one adapter is shared
     * by latitude, longitude and distance_in_miles.
     */
    private val nullableDoubleAdapter__latitude: l_2<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<TaggedPlace>? = null

    override fun fromJson(reader: q_2): TaggedPlace {
        reader.beginObject()

        var _id: String? = null
        var _externalID: String? = null
        var _name: String? = null
        var _shortLocation: String? = null
        var _description: String? = null
        var _shortAddress: String? = null
        var _latitude: Double? = null
        var _longitude: Double? = null
        var _distanceInMiles: Double? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var _mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(NAMES)) {
                0 -> {
                    _id = stringAdapter__id.fromJson(reader)
                    if (_id == null) {
                        throw f_2.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    _externalID = stringAdapter__id.fromJson(reader)
                    if (_externalID == null) {
                        throw f_2.unexpectedNull("externalID", "external_id", reader)
                    }
                }
                2 -> {
                    _name = stringAdapter__id.fromJson(reader)
                    if (_name == null) {
                        throw f_2.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    _shortLocation = stringAdapter__id.fromJson(reader)
                    if (_shortLocation == null) {
                        throw f_2.unexpectedNull("shortLocation", "short_location", reader)
                    }
                }
                4 -> {
                    _description = stringAdapter__id.fromJson(reader)
                    if (_description == null) {
                        throw f_2.unexpectedNull("description", "description", reader)
                    }
                }
                5 -> {
                    _shortAddress = nullableStringAdapter__shortAddress.fromJson(reader)
                    // Bit 5 (0x20) is cleared even for an explicit JSON null, which then passes
                    // null, the same as the default. Example: if only latitude is present, _mask0
                    // ends as 0xffffffbf, and bits 5, 7 and 8 stay set.
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    _latitude = nullableDoubleAdapter__latitude.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    _longitude = nullableDoubleAdapter__latitude.fromJson(reader)
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    _distanceInMiles = nullableDoubleAdapter__latitude.fromJson(reader)
                    // Clears bit 8 (0x100); once all four optional bits are cleared, the mask is
                    // 0xffffffff minus 0x1e0, which is 0xfffffe1f, the value tested after the
                    // loop.
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Required fields are checked only after the object closes, in the order id, external_id,
        // name, short_location, description, so the first absent one in that order is reported;
        // both construction paths below repeat this order.
        reader.endObject()

        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (_mask0 == 0xfffffe1f.toInt()) {
            if (_id == null) {
                throw f_2.missingProperty("id", "id", reader)
            } else {
                if (_externalID == null) {
                    throw f_2.missingProperty("externalID", "external_id", reader)
                } else {
                    if (_name == null) {
                        throw f_2.missingProperty("name", "name", reader)
                    } else {
                        if (_shortLocation == null) {
                            throw f_2.missingProperty("shortLocation", "short_location", reader)
                        } else {
                            if (_description == null) {
                                throw f_2.missingProperty("description", "description", reader)
                            } else {
                                return TaggedPlace(
                                    _id,
                                    _externalID,
                                    _name,
                                    _shortLocation,
                                    _description,
                                    _shortAddress,
                                    _latitude,
                                    _longitude,
                                    _distanceInMiles,
                                )
                            }
                        }
                    }
                }
            }
        }

        // Otherwise go through the synthetic constructor that fills in the default values.
        val _original = constructorRef
            ?: TaggedPlace::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                f_2.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Nine constructor parameters plus the Int mask plus the marker slot make eleven
        // arguments, matching the parameter list passed to getDeclaredConstructor above.
        val _argsCount = 11

        var _result: TaggedPlace
        val _args = arrayOfNulls<Any>(_argsCount)
        if (_id == null) {
            throw f_2.missingProperty("id", "id", reader)
        } else {
            _args[0] = _id

            if (_externalID == null) {
                throw f_2.missingProperty("externalID", "external_id", reader)
            } else {
                _args[1] = _externalID

                if (_name == null) {
                    throw f_2.missingProperty("name", "name", reader)
                } else {
                    _args[2] = _name

                    if (_shortLocation == null) {
                        throw f_2.missingProperty("shortLocation", "short_location", reader)
                    } else {
                        _args[3] = _shortLocation

                        if (_description == null) {
                            throw f_2.missingProperty("description", "description", reader)
                        } else {
                            _args[4] = _description

                            _args[5] = _shortAddress

                            _args[6] = _latitude

                            _args[7] = _longitude

                            _args[8] = _distanceInMiles

                            // Bits that are still set tell the synthetic constructor which
                            // optional parameters to replace with their declared defaults, so the
                            // values left in those slots are not used.
                            _args[9] = _mask0
                            // The DEFAULT_CONSTRUCTOR_MARKER slot is passed as null.
                            _args[10] = null
                            // newInstance wraps any exception thrown by the constructor in an
                            // InvocationTargetException.
                            _result = _original.newInstance(*_args)
                        }
                    }
                }
            }
        }
        return _result
    }

    override fun toJson(writer: t_2, value: TaggedPlace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter__id.toJson(writer, value.id)
        writer.name("external_id")
        stringAdapter__id.toJson(writer, value.externalID)
        writer.name("name")
        stringAdapter__id.toJson(writer, value.name)
        writer.name("short_location")
        stringAdapter__id.toJson(writer, value.shortLocation)
        writer.name("description")
        stringAdapter__id.toJson(writer, value.description)
        writer.name("short_address")
        // Optional fields go to their adapters even when null, so how an absent value appears in
        // the output depends on the writer's null handling.
        nullableStringAdapter__shortAddress.toJson(writer, value.shortAddress)
        writer.name("latitude")
        nullableDoubleAdapter__latitude.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter__latitude.toJson(writer, value.longitude)
        writer.name("distance_in_miles")
        nullableDoubleAdapter__latitude.toJson(writer, value.distanceInMiles)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("TaggedPlace").append(')') }
    }
}
