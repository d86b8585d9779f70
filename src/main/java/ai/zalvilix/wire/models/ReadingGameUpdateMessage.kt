/*
 * Carries an update for a reading game; only displayType is required, every other property
 * defaults to null, and the class can be passed as a Parcelable.
 */
package ai.zalvilix.wire.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ReadingGameUpdateMessage(
    @Json(name = "display_type")
    val displayType: Long,
    val header: String? = null,
    val title: String? = null,
    val caption: TextBuilder? = null,

    @Json(name = "animating_progress")
    val animatingProgress: Boolean? = null,
) : Parcelable
