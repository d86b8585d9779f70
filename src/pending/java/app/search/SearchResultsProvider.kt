package app.search

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Experiments
import app.search.Publisher
import ai.zalvilix.wire.search.SearchResultsFragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import app.article.ArticleOpener
import app.feed3.ArticleItemState
import app.feed3.ArticleViewState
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
            val session = UserSessionLookup.of(fragment)
            ArticleOpener(session, context)
        }
        1 -> {
            val list = ArrayList<Any>()
            // The cast throws if hasSearched holds null.
            val hasSearched = fragment.hasSearched.value as Boolean
            val resultIds = fragment.resultIds
            // Once a search has run, an empty result gives an empty list rather than the
            // NO_RESULTS item.
            if (hasSearched || !resultIds.isEmpty()) {
                // The list was just created, so this is always true and only index 0 gets isFirst.
                val empty = list.isEmpty()
                // Ids missing from the store are dropped, so indexes count only the articles
                // found.
                val articles = resultIds.mapNotNull { id ->
                    UserSessionLookup.of(fragment).store.articles.byId[id] as Article?
                }
                val items = articles.mapIndexed { index, article ->
                    val isFirst = index == 0 && empty
                    val publisher =
                        UserSessionLookup.of(fragment).store.publishers.byId[article.publisherId]!! as Publisher
                    // Item state is kept per article id, so it survives later rebuilds of the
                    // list.
                    val itemState = fragment.articleStates.getOrPut(article.id) {
                        ArticleItemState(article, qk.l0_2.v)
                    }
                    val highlight = fragment.highlights[article.id]
                    var builder: SpannableStringBuilder? = null
                    if (highlight != null) {
                        // Text between <start> and <end> markers is shown in bold.
                        builder = SpannableStringBuilder()
                        var remaining: String = highlight
                        // Each pass removes at least the seven characters of "<start>" or empties
                        // remaining, so the loop ends. For example, "a <start>b<end> c" yields "a
                        // b c" with "b" bold.
                        while (remaining.length > 0) {
                            var start = remaining.indexOf("<start>")
                            if (start == -1) {
                                builder.append(remaining)
                                remaining = ""
                                continue
                            }
                            builder.append(remaining.substring(0, start))
                            // 7 is the length of "<start>".
                            start += 7
                            val rest = remaining.substring(start)
                            // A nested "<start>" before "<end>" is copied into the bold text
                            // literally.
                            var end = rest.indexOf("<end>")
                            if (end == -1) {
                                throw IllegalStateException("Invalid highlight. Missing <end>. $highlight")
                            }
                            val spanStart = builder.length
                            builder.append(rest.substring(0, end))
                            // "<start><end>" produces a zero-length span. Because the span is
                            // inclusive at both ends, text inserted at its edges also becomes
                            // bold.
                            builder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                spanStart,
                                builder.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                            )
                            // 5 is the length of "<end>".
                            end += 5
                            remaining = rest.substring(end)
                        }
                    }
                    val experiments: Experiments = UserSessionLookup.of(fragment).store.experiments
                    ArticleViewState(
                        article,
                        publisher,
                        itemState,
                        experiments,
                        isFirst = isFirst,
                        highlight = builder,
                    )
                }
                list.addAll(items)
            } else {
                list.add(EmptyFeedViewModel(EmptyFeedReason.NO_RESULTS))
            }
            list
        }
        2 -> fragment.isLoading.value as Boolean
        else -> {
            val isLoading = fragment.isLoading
            val value = false
            // Any kind above 2 clears both isLoading and hasSearched.
            isLoading.value = value
            fragment.hasSearched.value = value
            Unit
        }
    }
}
