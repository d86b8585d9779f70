/*
 * Defines the shape of one filters payload and maps its snake_case JSON keys to camelCase
 * properties through Moshi's Json annotation. A generated Moshi adapter reads and writes it. Only
 * appUpdate and announcement are nullable and have defaults, so every other property must be
 * present in incoming JSON.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Announcement
import ai.zalvilix.wire.models.AppUpdate
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.Thread

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

/**
 * Asks Moshi codegen for an adapter. The null defaults on appUpdate and announcement are what make
 * that adapter track which of the two keys were read.
 */
@m_2(generateAdapter = true)
data class FiltersResponse(
    val categories: List<CategoryGroup>,
    val subcategories: Map<String, List<Category>>,
    val publishers: List<Publisher>,
    @j_2(name = "top_publishers") val topPublishers: List<Publisher>,
    @j_2(name = "subscribed_authors") val subscribedAuthors: List<Author>,
    val experiments: Experiments,
    @j_2(name = "app_update") val appUpdate: AppUpdate? = null,
    @j_2(name = "author_suggestions") val authorSuggestions: List<Author>,
    @j_2(name = "most_liked_subcategory_ids") val mostLikedSubcategoryIDs: List<Long>,
    val threads: List<Thread>,
    val announcement: Announcement? = null,
    @j_2(name = "tldr_configs") val tldrConfigs: List<TLDRConfig>,
)
