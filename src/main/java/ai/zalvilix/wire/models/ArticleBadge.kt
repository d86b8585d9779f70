/*
 * Holds a badge's icon, text, type and color, all required when read from JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass
import enums.BadgeType
import app.enums.ColorTheme

@JsonClass(generateAdapter = true)
public data class ArticleBadge(
  val icon: String,
  val text: String,
  val type: BadgeType,
  val color: ColorTheme,
)
