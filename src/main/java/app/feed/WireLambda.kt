package app.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import app.feed.menu.SendReactionCoroutine
import app.feedlist.EntryKeyFunction
import app.feedlist.FeedListSingletons
import app.host.FeedHost
import app.lambdas.ContentTypeLambda
import app.lambdas2.ArticleListMapper
import app.social.feed.SocialFeedEntryKeySelector
import app.state.ItemContentState

/**
 * Function object whose behaviour is selected by [kind]; the remaining fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class WireLambda : kotlin.jvm.internal.Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Each constructor fixes kind: 1, 5 and 6 come from the dedicated constructors, and all other
     * kinds from the primary one.
     */
    val kind: Int
    /**
     * The fields are untyped because each kind stores different values in them, and invoke casts
     * them back according to kind.
     */
    val source: Any?
    val provenance: Boolean
    val articleList: Any?
    val provenanceCount: Any?

    constructor(
        source: Any?,
        provenance: Boolean,
        articleList: Function1<*, *>?,
        provenanceCount: Any?,
        kind: Int,
    ) : super(1) {
        this.kind = kind
        this.source = source
        this.provenance = provenance
        this.articleList = articleList
        this.provenanceCount = provenanceCount
    }

    /**
     * Kind 6 has no case of its own in invoke, so its final else branch handles it.
     */
    constructor(
        list: List<*>?,
        reference: `in`.q0?,
        owner: `in`.w0_2?,
        provenance: Boolean,
    ) : super(1) {
        this.kind = 6
        this.source = owner
        this.articleList = list
        this.provenanceCount = reference
        this.provenance = provenance
    }

    constructor(
        animationSpec: k4.l_2<*>?,
        density: g7.b_2?,
        confirmValueChange: Function1<*, *>?,
        provenance: Boolean,
    ) : super(1) {
        this.kind = 5
        this.source = density
        this.provenanceCount = animationSpec
        this.articleList = confirmValueChange
        this.provenance = provenance
    }

    constructor(
        host: FeedHost?,
        article: Article?,
        provenance: Boolean,
        mapping: SourceMapping?,
    ) : super(1) {
        this.kind = 1
        this.source = host
        this.articleList = article
        this.provenance = provenance
        this.provenanceCount = mapping
    }

    fun populateLazyColumn(scope: q4.u_2) {
        when (kind) {
            0 -> {
                val items = source as q5.u_2
                val keySelector = FeedItemSelector.KEY
                val onItemClick = articleList as Function1<*, *>?
                val itemState = provenanceCount as ItemContentState
                val contentTypeSelector = FeedItemSelector.CONTENT_TYPE
                val size = items.size
                val keyMapper = IndexedItemMapper(0, items, keySelector)
                val contentTypeMapper = IndexedItemMapper(1, items, contentTypeSelector)
                val content: o5.a_2 =
                    t1.f_2.i1(FeedItemContent(items, provenance, onItemClick, itemState), true, -632812321)
                (scope as q4.h_2).Z0(size, keyMapper, contentTypeMapper, content)
            }

            else -> {
                // Every kind other than 0 lands here, including kind 2 when it is passed through
                // from invoke.
                val entries = source as List<*>
                val keyFunction = EntryKeyFunction.INSTANCE
                val onSelect = articleList as Function1<*, *>?
                val onLongPress = provenanceCount as Function1<*, *>?
                val size = entries.size
                val keySelector = SocialFeedEntryKeySelector(10, entries, keyFunction)
                val contentType = ContentTypeLambda(12, entries)
                val content: o5.a_2 =
                    t1.f_2.i1(ArticleListMapper(entries, onSelect, onLongPress, entries, 1), true, -1091073711)
                val listScope = scope as q4.h_2
                // The entries are registered before the footer, so the footer comes after them.
                listScope.Z0(size, keySelector, contentType, content)
                if (provenance) {
                    // Trailing item after the entries
                    jh.a_2.w(listScope, null, null, FeedListSingletons.footer, 3)
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                populateLazyColumn(value as q4.u_2)
                return Unit
            }

            1 -> {
                // Only the type is checked here; the string itself is not used.
                value as String
                val host = source as FeedHost
                pd.c_2.f2(
                    b6.b_2.j(host),
                    null,
                    0,
                    SendReactionCoroutine(host, articleList as Article, provenance, provenanceCount as SourceMapping?, null),
                    3,
                )
                q.w_2.a(host).a(0, null)
                return Unit
            }

            2 -> {
                populateLazyColumn(value as q4.u_2)
                return Unit
            }

            3 -> {
                val offset = (value as Number).toInt()
                val annotatedText = source as u6.e_2
                val ranges = annotatedText.y
                val list: List<*>
                // A null range list is treated like an empty one, so no click is handled.
                if (ranges != null) {
                    val filtered = ArrayList<Any?>(ranges.size)
                    list = filtered
                    val size = ranges.size
                    var i = 0
                    while (i < size) {
                        val element = ranges[i]
                        val range = element as u6.d_2<*>
                        // Keep string annotations that cover the tapped offset
                        if (range.a is String && u6.f_2.d(offset, offset, range.b, range.c)) {
                            filtered.add(element)
                        }
                        i++
                    }
                } else {
                    list = emptyList<Any?>()
                }
                // When several string annotations cover the offset, only the first in list order
                // is used.
                val styledRange = (list as List<u6.d_2<*>>).firstOrNull()
                if (styledRange != null) {
                    val onClick = articleList as Function1<Any?, Any?>?
                    val uriHandler = provenanceCount as n6.l2_2
                    val end = styledRange.c
                    val start = styledRange.b
                    // With provenance set, the URL is not opened and only onClick receives the
                    // covered text. Otherwise the URL opens first and onClick runs after it.
                    if (provenance) {
                        if (onClick != null) {
                            onClick.invoke(annotatedText.subSequence(start, end).v)
                        }
                    } else {
                        val url = styledRange.a as String
                        (uriHandler as n6.v0_2).a(url)
                        if (onClick != null) {
                            onClick.invoke(annotatedText.subSequence(start, end).v)
                        }
                    }
                }
                // Both paths return false, whether or not an annotation matched.
                return false
            }

            5 -> {
                val initialValue = value as b5.n3_2
                val density = source as g7.b_2
                val animationSpec = provenanceCount as k4.l_2<Float>
                val confirmValueChange = articleList as (b5.n3_2) -> Boolean
                b5.l3_2.a
                val sheetState = b5.m3_2(initialValue, animationSpec, provenance, confirmValueChange)
                // Density is assigned after construction rather than passed to the constructor.
                sheetState.c = density
                return sheetState
            }

            else -> {
                val refiner = value as jn.h_2
                val descriptor = (source as `in`.w0_2).s()
                // The result is null either way. The cast below throws ClassCastException only
                // when a descriptor exists and refiner is not a jn.g_2.
                if (descriptor != null) {
                    refiner as jn.g_2
                }
                return null
            }
        }
    }
}
