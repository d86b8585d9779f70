package ai.zalvilix.wire.models

import ej.e0_2
import ej.l_2
import ej.q_2
import ej.t_2
import fj.f_2
import jh.b_2
import java.lang.reflect.Constructor
import qk.n0_2

class TaggedPlaceJsonAdapter(moshi: e0_2) : l_2<TaggedPlace>() {
    /**
     * The position in this list is both the index matched below and the bit used in _mask0. For
     * example, short_address is 5 and distance_in_miles is 8.
     */
    private val NAMES: b_2 = run {
        val builder: b_2 = b_2.h(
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
     * This one String adapter reads and writes all five required string fields.
     */
    private val stringAdapter__id: l_2<String> =
        moshi.c(String::class.java, n0_2.v, "id")

    private val nullableStringAdapter__shortAddress: l_2<String?> =
        moshi.c(String::class.java, n0_2.v, "shortAddress")

    /**
     * This one Double adapter serves latitude, longitude and distanceInMiles.
     */
    private val nullableDoubleAdapter__latitude: l_2<Double?> =
        moshi.c(Double::class.javaObjectType, n0_2.v, "latitude")

    /**
     * The constructor is looked up once and then cached. Volatile makes the stored reference
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TaggedPlace>? = null

    override fun a(reader: q_2): TaggedPlace {
        reader.b()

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

        while (reader.u()) {
            when (reader.R(NAMES)) {
                0 -> {
                    _id = stringAdapter__id.a(reader)
                    if (_id == null) {
                        throw f_2.l("id", "id", reader)
                    }
                }
                1 -> {
                    _externalID = stringAdapter__id.a(reader)
                    if (_externalID == null) {
                        throw f_2.l("externalID", "external_id", reader)
                    }
                }
                2 -> {
                    _name = stringAdapter__id.a(reader)
                    if (_name == null) {
                        throw f_2.l("name", "name", reader)
                    }
                }
                3 -> {
                    _shortLocation = stringAdapter__id.a(reader)
                    if (_shortLocation == null) {
                        throw f_2.l("shortLocation", "short_location", reader)
                    }
                }
                4 -> {
                    _description = stringAdapter__id.a(reader)
                    if (_description == null) {
                        throw f_2.l("description", "description", reader)
                    }
                }
                5 -> {
                    // An explicit JSON null is accepted and still clears the bit, so null is
                    // passed as read rather than defaulted.
                    _shortAddress = nullableStringAdapter__shortAddress.a(reader)
                    // 0xffffffdf clears bit 5 (value 32), which is shortAddress's parameter
                    // position.
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    _latitude = nullableDoubleAdapter__latitude.a(reader)
                    // 0xffffffbf clears bit 6 (value 64), which is latitude's position.
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    _longitude = nullableDoubleAdapter__latitude.a(reader)
                    // 0xffffff7f clears bit 7 (value 128), which is longitude's position.
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    _distanceInMiles = nullableDoubleAdapter__latitude.a(reader)
                    // 0xfffffeff clears bit 8 (value 256), which is distanceInMiles's position.
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.S()
                    reader.X()
                }
            }
        }

        reader.n()

        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (_mask0 == 0xfffffe1f.toInt()) {
            // 0xfffffe1f is -1 with bits 5 to 8 (0x1e0) cleared. Required fields are checked in
            // declaration order, so the first missing one is reported.
            if (_id == null) {
                throw f_2.g("id", "id", reader)
            } else {
                if (_externalID == null) {
                    throw f_2.g("externalID", "external_id", reader)
                } else {
                    if (_name == null) {
                        throw f_2.g("name", "name", reader)
                    } else {
                        if (_shortLocation == null) {
                            throw f_2.g("shortLocation", "short_location", reader)
                        } else {
                            if (_description == null) {
                                throw f_2.g("description", "description", reader)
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
                f_2.c
            ).also { constructorRef = it }

        // There are nine field values, then the mask, then a trailing f_2.c-typed slot passed as
        // null, for eleven in total.
        val _argsCount = 11

        var _result: TaggedPlace
        val _args = arrayOfNulls<Any>(_argsCount)
        if (_id == null) {
            throw f_2.g("id", "id", reader)
        } else {
            _args[0] = _id

            if (_externalID == null) {
                throw f_2.g("externalID", "external_id", reader)
            } else {
                _args[1] = _externalID

                if (_name == null) {
                    throw f_2.g("name", "name", reader)
                } else {
                    _args[2] = _name

                    if (_shortLocation == null) {
                        throw f_2.g("shortLocation", "short_location", reader)
                    } else {
                        _args[3] = _shortLocation

                        if (_description == null) {
                            throw f_2.g("description", "description", reader)
                        } else {
                            _args[4] = _description

                            _args[5] = _shortAddress

                            _args[6] = _latitude

                            _args[7] = _longitude

                            _args[8] = _distanceInMiles

                            // For bits 5 to 8, a set bit tells the constructor to use the default
                            // in place of the passed value.
                            _args[9] = _mask0
                            _args[10] = null
                            // Reflection wraps any exception thrown by the constructor in
                            // InvocationTargetException.
                            _result = _original.newInstance(*_args)
                        }
                    }
                }
            }
        }
        return _result
    }

    override fun g(writer: t_2, value: TaggedPlace?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.t("id")
        stringAdapter__id.g(writer, value.id)
        writer.t("external_id")
        stringAdapter__id.g(writer, value.externalID)
        writer.t("name")
        stringAdapter__id.g(writer, value.name)
        writer.t("short_location")
        stringAdapter__id.g(writer, value.shortLocation)
        writer.t("description")
        stringAdapter__id.g(writer, value.description)
        writer.t("short_address")
        nullableStringAdapter__shortAddress.g(writer, value.shortAddress)
        writer.t("latitude")
        nullableDoubleAdapter__latitude.g(writer, value.latitude)
        writer.t("longitude")
        nullableDoubleAdapter__latitude.g(writer, value.longitude)
        writer.t("distance_in_miles")
        nullableDoubleAdapter__latitude.g(writer, value.distanceInMiles)
        writer.g()
    }

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("TaggedPlace").append(')') }
    }
}
