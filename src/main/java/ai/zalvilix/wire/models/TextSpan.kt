/*
 * A text run and its Long style, sent as JSON or as a Parcelable.
 */
package ai.zalvilix.wire.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TextSpan(
  val text: String,
  val style: Long
) : Parcelable
