/*
 * A keyed parameter with four optional typed value slots, each defaulting to null; nothing here
 * requires any particular one to be set.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExperimentParam(
    public val key: String,
    @Json(name = "bool_value")
    public val boolValue: Boolean? = null,
    @Json(name = "int_value")
    public val intValue: Long? = null,
    @Json(name = "float_value")
    public val floatValue: Double? = null,
    @Json(name = "string_value")
    public val stringValue: String? = null,
)
