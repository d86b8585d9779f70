/*
 * Parcelable set of an article's id, source, trigger label, optional quote and two boolean flags,
 * so it can travel in a bundle.
 */
package app.share

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleParams(
    val articleId: String,
    val source: SourceMapping,
    val triggeredBy: String,
    val quote: String?,
    val hasReadLater: Boolean,
    val showActionButtons: Boolean,
) : Parcelable
