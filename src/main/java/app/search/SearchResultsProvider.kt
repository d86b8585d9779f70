/*
 * Produces values for the search results fragment, selected by kind. Kind 0 builds an
 * ArticleOpener from the user session and context. Kind 1 turns the paginator's ids into feed view
 * models, using the highlights written by SearchResultsHandler and caching per-article state on
 * the fragment. Kind 2 reads the loading flag. Any other kind sets loading and refreshing to false
 * and returns Unit.
 */
package app.search

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.search.SearchResultsFragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import app.article.ArticleOpener
import app.feed3.ArticleViewState as ArticleItemState
import app.feed3.ArticleViewModel as ArticleViewState
import app.feed3.EmptyFeedReason
import app.feed3.EmptyFeedViewModel
import app.session2.UserSessionLookup

class SearchResultsProvider(
    val fragment: SearchResultsFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val context = fragment.requireContext()
            val session = UserSessionLookup.requireUserSession(fragment)
            ArticleOpener(session, context)
        }
        1 -> {
            val list = ArrayList<Any>()
            // refreshing.value must be a non-null Boolean or this cast throws. While it is true,
            // the list path runs even with no ids and yields an empty list rather than the
            // NO_RESULTS item.
            val hasSearched = fragment.refreshing.value as Boolean
            val resultIds = fragment.paginator
            if (hasSearched || !resultIds.isEmpty()) {
                // list was created just above and is still empty, so isFirst holds only for index
                // 0, and only the first item drops its sparse top padding.
                val empty = list.isEmpty()
                // Ids with no Article in the store are dropped, so indexes count surviving
                // articles only; a stored value of another type makes the cast throw.
                val articles = resultIds.mapNotNull { id ->
                    UserSessionLookup.requireUserSession(fragment).store.articles.stateStorage[id] as Article?
                }
                val items = articles.mapIndexed { index, article ->
                    val isFirst = index == 0 && empty
                    // The !! throws if the article's publisherID has no entry in the publisher
                    // store.
                    val publisher =
                        UserSessionLookup.requireUserSession(fragment).store.publishers.stateStorage[article.publisherID]!! as Publisher
                    // States are kept per article id on the fragment and reused on later rebuilds,
                    // and a new id starts with an empty list.
                    val itemState = fragment.articleStates.getOrPut(article.id) {
                        ArticleItemState(article, emptyList())
                    }
                    val highlight = fragment.highlights[article.id]
                    var builder: SpannableStringBuilder? = null
                    if (highlight != null) {
                        // Text between <start> and <end> markers is shown in bold.
                        builder = SpannableStringBuilder()
                        // Worked case: "a <start>b<end> c" gives start 2, so "a " is appended;
                        // rest is "b<end> c" and end is 1, so "b" is appended bold over span 2..3;
                        // remaining becomes " c" and is appended as is, giving "a b c" with only
                        // "b" bold.
                        var remaining: String = highlight
                        while (remaining.length > 0) {
                            var start = remaining.indexOf("<start>")
                            if (start == -1) {
                                builder.append(remaining)
                                remaining = ""
                                continue
                            }
                            builder.append(remaining.substring(0, start))
                            // The 7 here and the 5 below are the lengths of "<start>" and "<end>",
                            // so each marker is skipped and never shown.
                            start += 7
                            val rest = remaining.substring(start)
                            var end = rest.indexOf("<end>")
                            if (end == -1) {
                                // An unmatched <start> aborts building the whole list, not just
                                // this item.
                                throw IllegalStateException("Invalid highlight. Missing <end>. $highlight")
                            }
                            // The bold span covers only the text appended between the markers,
                            // from the builder's old length to its new length.
                            val spanStart = builder.length
                            builder.append(rest.substring(0, end))
                            builder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                spanStart,
                                builder.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                            )
                            end += 5
                            remaining = rest.substring(end)
                        }
                    }
                    val experiments: Experiments = UserSessionLookup.requireUserSession(fragment).store.experiments
                    ArticleViewState(
                        article,
                        publisher,
                        itemState,
                        experiments,
                        removeSparseTopPadding = isFirst,
                        description = builder,
                    )
                }
                list.addAll(items)
            } else {
                // Reached only when refreshing is false and the paginator holds no ids.
                list.add(EmptyFeedViewModel(EmptyFeedReason.NO_RESULTS))
            }
            list
        }
        2 -> fragment.loading.value as Boolean
        else -> {
            val isLoading = fragment.loading
            val value = false
            // After this, kind 1 shows the NO_RESULTS item unless the paginator still holds ids.
            isLoading.value = value
            fragment.refreshing.value = value
            Unit
        }
    }
}
