/*
 * Holds the categories list that CategoryPopupConfigJsonAdapter reads and writes.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CategoryPopupConfig(
  val categories: List<Category>,
)
