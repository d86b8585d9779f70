/*
 * Parcelable data holding a title, a body, and button text and URL; Moshi generates its adapter,
 * reading the button fields from snake_case keys.
 */
package ai.zalvilix.wire.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GenericPromptConfig(
    val title: String,
    val body: String,
    @Json(name="button_text")
    val buttonText: String,
    @Json(name="button_url")
    val buttonURL: String,
) : Parcelable
