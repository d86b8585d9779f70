/*
 * Single-argument function object that serves several unrelated call sites, picking its behaviour
 * by kind and reusing the fields source, provenance, articleList and provenanceCount for different
 * captured values. The first constructor takes kind explicitly, while the others fix it at 6, 5 or
 * 1 and each stores its arguments in different fields. invoke casts those fields back to the types
 * its branch expects. Kind 1 sends a reaction and pops the back stack, kind 3 handles a tap on
 * annotated text, kind 5 builds a bottom-sheet state, and every other kind returns null.
 */
package app.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import app.feed.menu.SendReactionCoroutine
import androidx.fragment.app.Fragment
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.intersect
import androidx.compose.ui.unit.Density
import androidx.lifecycle.lifecycleScope
import app.callbacks3.createNavigator
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlinx.coroutines.launch

/**
 * Function object whose behaviour is selected by [kind]; the remaining fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class WireLambda : kotlin.jvm.internal.Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    /**
     * Holds the Fragment for kind 1, the AnnotatedString for kind 3, the Density for kind 5 and
     * the TypeConstructor for kind 6.
     */
    val source: Any?
    val provenance: Boolean
    /**
     * Holds the Article for kind 1, the optional click callback for kind 3 and the
     * confirmValueChange function for kind 5.
     */
    val articleList: Any?
    val provenanceCount: Any?

    constructor(
        source: Any?,
        provenance: Boolean,
        articleList: Function1<*, *>?,
        provenanceCount: Any?,
        kind: Int,
    ) : super(1) {
        // Only this constructor can produce kind 3, because the others fix kind at 6, 5 or 1.
        this.kind = kind
        this.source = source
        this.provenance = provenance
        this.articleList = articleList
        this.provenanceCount = provenanceCount
    }

    constructor(
        list: List<*>?,
        reference: TypeAttributes?,
        owner: TypeConstructor?,
        provenance: Boolean,
    ) : super(1) {
        this.kind = 6
        this.source = owner
        this.articleList = list
        this.provenanceCount = reference
        this.provenance = provenance
    }

    constructor(
        animationSpec: AnimationSpec<*>?,
        density: Density?,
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
        host: Fragment?,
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

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                // The argument is cast to String only for the check and is otherwise unused, so
                // any other type throws ClassCastException here.
                value as String
                val host = source as Fragment
                // The reaction coroutine is launched before the back stack is popped, and it runs
                // in the fragment's lifecycle scope, so it is cancelled if that lifecycle is
                // destroyed.
                host.lifecycleScope.launch(
                    block = SendReactionCoroutine(host, articleList as Article, provenance, provenanceCount as SourceMapping),
                )
                createNavigator(host).popBackStack(0, null)
                return Unit
            }

            3 -> {
                // value is the character offset that was tapped within the text.
                val offset = (value as Number).toInt()
                val annotatedText = source as AnnotatedString
                val ranges = annotatedText.annotations
                val list: List<*>
                if (ranges != null) {
                    val filtered = ArrayList<Any?>(ranges.size)
                    list = filtered
                    val size = ranges.size
                    var i = 0
                    while (i < size) {
                        val element = ranges[i]
                        val range = element as AnnotatedString.Range<*>
                        // Keep string annotations that cover the tapped offset
                        if (range.item is String && intersect(offset, offset, range.start, range.end)) {
                            filtered.add(element)
                        }
                        i++
                    }
                } else {
                    list = emptyList<Any?>()
                }
                // Only the first matching annotation is acted on, and with none nothing happens.
                val styledRange = (list as List<AnnotatedString.Range<*>>).firstOrNull()
                if (styledRange != null) {
                    val onClick = articleList as Function1<Any?, Any?>?
                    val uriHandler = provenanceCount as UriHandler
                    val end = styledRange.end
                    val start = styledRange.start
                    // When provenance is true the URI is not opened and only the callback receives
                    // the covered text; otherwise the annotation's string is opened as a URI first
                    // and then the callback runs.
                    if (provenance) {
                        if (onClick != null) {
                            onClick.invoke(annotatedText.subSequence(start, end).text)
                        }
                    } else {
                        uriHandler.openUri(styledRange.item as String)
                        if (onClick != null) {
                            onClick.invoke(annotatedText.subSequence(start, end).text)
                        }
                    }
                }
                // The result is false in every case, whether or not an annotation matched.
                return false
            }

            5 -> {
                val initialValue = value as ModalBottomSheetValue
                val density = source as Density
                val animationSpec = provenanceCount as AnimationSpec<Float>
                val confirmValueChange = articleList as (ModalBottomSheetValue) -> Boolean
                ModalBottomSheetState.Companion
                // The value passed to invoke becomes the sheet's initial value, and the captured
                // density, spec and flag are fixed by the kind 5 constructor.
                val sheetState = ModalBottomSheetState(initialValue, density, confirmValueChange, animationSpec, provenance)
                return sheetState
            }

            else -> {
                val refiner = value as KotlinTypeRefiner
                val descriptor = (source as TypeConstructor).declarationDescriptor
                // The result is null either way. The cast below throws ClassCastException only
                // when a descriptor exists and refiner is not a KotlinTypeRefiner.Default.
                if (descriptor != null) {
                    refiner as KotlinTypeRefiner.Default
                }
                return null
            }
        }
    }
}
