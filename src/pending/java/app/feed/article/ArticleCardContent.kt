/*
 * Renders one of three article-card composables behind a single two-argument lambda type, choosing
 * the body by kind. Each public constructor fixes kind and stores its arguments in five shared
 * fields whose meaning depends on kind, and render casts them back for that kind. Kind 0 lays out
 * a row with an optional comment count and a trailing text; kind 1 provides color, theme and
 * enabled values to nested content; kind 2 draws a themed background box with dislike and like
 * toggles and a feedback prompt. invoke passes its arguments straight to render.
 */
package app.feed.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import app.ui.theme.LocalDarkTheme
import app.ui.theme.LocalThemeColors
import app.ui.theme.ThemeColors2
import app.ui.content.w7_2
import kotlin.jvm.internal.Lambda

/**
 * Field roles per kind: kind 0 holds article, selected, onClick, enabled and text; kind 1 holds
 * contentColor, darkTheme in selected, colors in callback, enabled, and content in extra; kind 2
 * holds modifier, disliked in selected, onDislikeChange, liked in enabled, and onLikeChange in
 * extra. Being private, it can only be reached through the three constructors, so kind always
 * matches the field types render casts to.
 */
class ArticleCardContent private constructor(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val selected: Boolean,
    @JvmField val callback: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val extra: Any?,
) : Lambda<Unit>(2), Function2<h5.m_2, Int, Unit> {

    /**
     * Kind 0: selected and enabled together decide how the comment count appears; text is shown
     * after it only when non-empty.
     */
    constructor(selected: Boolean, enabled: Boolean, article: Article, onClick: () -> Unit, text: String) :
        this(0, article, selected, onClick, enabled, text)

    /**
     * Kind 1: argument order differs from field order, so darkTheme lands in selected and colors
     * in callback.
     */
    constructor(
        contentColor: x5.s_2?,
        colors: ThemeColors2,
        darkTheme: Boolean,
        enabled: Boolean,
        content: (h5.m_2, Int) -> Unit,
    ) : this(1, contentColor, darkTheme, colors, enabled, content)

    /**
     * Kind 2: disliked and liked reuse the two Boolean fields, and the two change callbacks go
     * into callback and extra.
     */
    constructor(
        modifier: s5.q_2,
        disliked: Boolean,
        onDislikeChange: (Boolean) -> Unit,
        liked: Boolean,
        onLikeChange: (Boolean) -> Unit,
    ) : this(2, modifier, disliked, onDislikeChange, liked, onLikeChange)

    @Suppress("UNCHECKED_CAST")
    fun render(composer: h5.m_2, changed: Int) {
        val verticalAlignment = s5.a_2.F
        val modifier = s5.n_2.c
        val zero = 0
        // As in every branch, changed and 0xb equal to 2 (for example changed = 2 or 6) only
        // allows a skip, which happens when B() is true; any other masked value renders.
        when (kind) {
            0 -> {
                // Nothing changed since the last composition: skip this group.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                // These casts rely on the kind 0 constructor's field order; a wrong type throws
                // ClassCastException.
                val article = data as Article
                val onClick = callback as () -> Unit
                val text = extra as String
                val composerImpl = composer as h5.y_2
                composerImpl.a0(693286680)
                val measurePolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val factory = m6.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.o(modifier)
                // The row cannot be built unless composerImpl.a is an h5.e_2; otherwise W1 runs
                // and NullPointerException ends the method.
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                // u is called when M is set or when E() no longer returns the current hash.
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                rowContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, zero)
                composerImpl.a0(2058660585)
                // Each a0 from here to the text is matched by a t(false) in the same path:
                // -266994757 is closed after the selected check, and each inner branch closes its
                // own key, so the pairing holds whether selected is true or false.
                composerImpl.a0(-266994757)
                // The count appears only when selected; enabled picks commentCountButton receiving
                // onClick, otherwise plain text is shown.
                if (selected) {
                    if (enabled) {
                        composerImpl.a0(-266994695)
                        comments.CommentViews.commentCountButton(article.commentCount, onClick, composerImpl, 0)
                        composerImpl.t(false)
                    } else {
                        composerImpl.a0(-266994500)
                        // The count is narrowed with toInt and used both as the plural quantity
                        // and as the format argument; for 3 comments the plural form for 3 is
                        // chosen and formatted with 3.
                        val commentCount = article.commentCount.toInt()
                        w7_2.b(
                            h6.v_2.o0(
                                R.plurals.article_comments_feed_comment_count, commentCount,
                                arrayOf<Any>(commentCount), composerImpl
                            ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 0, 0, 131070
                        )
                        composerImpl.t(false)
                    }
                }
                composerImpl.t(false)
                composerImpl.a0(-1976319317)
                // An empty text emits no second text element.
                if (text.length > 0) {
                    w7_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        composerImpl, 0, 3072, 122878
                    )
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val contentColorLocal = b5.m0_2.a
                // A non-null contentColor overrides colors.contentColor for the content-color
                // local; when it is null the theme color is used.
                val contentColor = data as x5.s_2?
                val providedValues = arrayOf(
                    jh.a_2.z(
                        if (contentColor != null) contentColor.a else (callback as ThemeColors2).contentColor,
                        contentColorLocal
                    ),
                    b5.l0_2.a.b(1.0f),
                    LocalThemeColors.b(callback as ThemeColors2),
                    LocalDarkTheme.b(selected),
                    b5.l2_2.a.b(enabled),
                )
                // The five provided values are the chosen content color, 1.0f, the colors,
                // darkTheme from selected and enabled; extra is wrapped through q.i_2 and
                // t1.f_2.h1 and passed with providedValues to t1.f_2.u.
                t1.f_2.u(
                    providedValues,
                    t1.f_2.h1(composer, 1783327653, q.i_2(13, extra as (h5.m_2, Int) -> Unit)),
                    composer,
                    56
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as h5.y_2
                    if (skippingComposer.B()) {
                        skippingComposer.U()
                        return
                    }
                }
                val boxAlignment = s5.a_2.z
                val cardModifier = data as s5.q_2
                val colorsLocal = LocalThemeColors
                val composerImpl = composer as h5.y_2
                // The caller's modifier gets its background from the backgroundColor of the
                // current LocalThemeColors, read through composerImpl.l.
                val backgroundModifier = androidx.compose.foundation.a_2.f(
                    cardModifier, (composerImpl.l(colorsLocal) as ThemeColors2).backgroundColor, x5.j0_2.a
                )
                val disliked = selected
                val onDislikeChange = callback as (Boolean) -> Unit
                val liked = enabled
                val onLikeChange = extra as (Boolean) -> Unit
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(boxAlignment, false, composer)
                composerImpl.a0(-1323940314)
                val boxKeyHash = pd.c_2.y1(composer)
                val boxLocalMap = composerImpl.o()
                val factory = m6.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.o(backgroundModifier)
                // The applier check is done once and the result is reused for the column and row,
                // since the same composer builds all three layouts.
                val validApplier = composerImpl.a is h5.e_2
                if (!validApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = m6.l_2.f
                pd.c_2.i3(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = m6.l_2.e
                pd.c_2.i3(composer, boxLocalMap, setLocalMap)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != boxKeyHash) {
                    unnamed.a_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                boxContent.I(unnamed.a_2.g(composer, "composer", composer), composer, zero)
                composerImpl.a0(2058660585)
                val horizontalAlignment = s5.a_2.I
                // The column and row repeat the box's sequence: policy, hash, local map, applier
                // check, n or n0, i3 for policy and local map, then u on a changed hash.
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, horizontalAlignment, composer)
                composerImpl.a0(-1323940314)
                val columnKeyHash = pd.c_2.y1(composer)
                val columnLocalMap = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (!validApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, columnPolicy, setMeasurePolicy)
                pd.c_2.i3(composer, columnLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                    unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                columnContent.I(unnamed.a_2.g(composer, "composer", composer), composer, zero)
                composerImpl.a0(2058660585)
                composerImpl.a0(693286680)
                val rowPolicy = p4.a1_2.a(p4.l_2.a, verticalAlignment, composer)
                composerImpl.a0(-1323940314)
                val rowKeyHash = pd.c_2.y1(composer)
                val rowLocalMap = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (!validApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composer, rowPolicy, setMeasurePolicy)
                pd.c_2.i3(composer, rowLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != rowKeyHash) {
                    unnamed.a_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                rowContent.I(unnamed.a_2.g(composer, "composer", composer), composer, zero)
                composerImpl.a0(2058660585)
                // Each toggle reads four resources: a plain icon with its label, and a filled icon
                // with a remove label.
                val dislikeIcon = h6.v_2.m0(R.drawable.social_interaction_thumbs_down, composer)
                val dislikeLabel = h6.v_2.y0(R.string.dislike, composer)
                val dislikedIcon = h6.v_2.m0(R.drawable.social_interaction_thumbs_down_filled, composer)
                val removeDislikeLabel = h6.v_2.y0(R.string.remove_dislike, composer)
                composerImpl.a0(-794653857)
                // Rebuild the click handler only when its inputs changed.
                val dislikeInputsChanged = composerImpl.h(onDislikeChange) or composerImpl.g(disliked)
                // h and g are joined with or, not ||, so both run on every pass; a stored value
                // identical to emptySlot also forces a new handler, which is then stored with l0.
                var dislikeClick = composerImpl.E()
                val emptySlot = h5.l_2.v
                if (dislikeInputsChanged || dislikeClick === emptySlot) {
                    // Built from onDislikeChange, disliked and 0; the like handler uses the same
                    // s2.f_2 with 1 instead.
                    dislikeClick = s2.f_2(onDislikeChange, disliked, 0)
                    composerImpl.l0(dislikeClick)
                }
                val onDislikeClick = dislikeClick as () -> Unit
                composerImpl.t(false)
                // The dislike toggle passes 0L where the like toggle passes likedTint, and the
                // flag values differ (32832, 36 here versus 229440, 4).
                mf.a_2.G0(
                    disliked, dislikeIcon, 0L, dislikeLabel, dislikedIcon, 0L, removeDislikeLabel, onDislikeClick,
                    composer, 32832, 36
                )
                // The same 12f spacing is used between the two toggles and again before the prompt
                // text.
                val spacing = 12f
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.s(modifier, spacing), composer, 6
                )
                val likeIcon = h6.v_2.m0(R.drawable.social_interaction_heart, composer)
                val likeLabel = h6.v_2.y0(R.string.like, composer)
                val likedIcon = h6.v_2.m0(R.drawable.social_interaction_heart_filled, composer)
                val likedTint = x5.s_2.f
                val removeLikeLabel = h6.v_2.y0(R.string.remove_like, composer)
                composerImpl.a0(-794653216)
                // Same caching as the dislike handler, keyed on onLikeChange and liked.
                val likeInputsChanged = composerImpl.h(onLikeChange) or composerImpl.g(liked)
                var likeClick = composerImpl.E()
                if (likeInputsChanged || likeClick === emptySlot) {
                    likeClick = s2.f_2(onLikeChange, liked, 1)
                    composerImpl.l0(likeClick)
                }
                val onLikeClick = likeClick as () -> Unit
                composerImpl.t(false)
                mf.a_2.G0(
                    liked, likeIcon, 0L, likeLabel, likedIcon, likedTint, removeLikeLabel, onLikeClick,
                    composer, 229440, 4
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.f(modifier, spacing), composer, 6
                )
                w7_2.b(
                    h6.v_2.y0(R.string.user_content_link_feed_feedback_prompt, composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
        }
    }

    /**
     * The parameters are already typed, so unlike FeedSectionContent no casts or list case are
     * needed here.
     */
    override fun invoke(
        composer: h5.m_2,
        changed: Int,
    ) {
        render(composer, changed)
    }
}
