/*
 * Draws a row of reading statistics for an ArticleSummary. Kind 0 picks a row layout from the
 * ordinal of statsModel.displayStyle. The three layouts are authors with formatted detail, a count
 * button with an optional bullet and sources label, or authors with an optional sources label; any
 * other ordinal draws nothing. Any other kind picks darkContent or lightContent from
 * LocalAppColors, depending on a_2.r(composer). It passes that colour to t1.f_2.u together with a
 * new kind-0 instance built from the same fields. Kind 1 therefore wraps kind 0 rather than
 * repeating its layout code.
 */
package app.feed3

import app.feed.sections.ArticleComposablesKt
import app.ui.content.w7_2
import formatting.Formatters
import theme.AppColors
import theme.ThemeLocals
import unnamed.ComposeOutlines

class ReadingStatsContent : (h5.m_2, Int) -> Unit {

    /**
     * 0 selects the layout branch; any other value selects the colour wrapper.
     */
    val kind: Int
    val statsModel: TrendingViewModel
    val modifier: s5.q_2
    val style: ArticleSummary
    /**
     * Goes to CountButton in the ordinal 2 row and is passed unchanged to the inner instance the
     * wrapper builds.
     */
    val onClick: Function0<Unit>

    constructor(statsModel: TrendingViewModel, modifier: s5.q_2, style: ArticleSummary, onClick: Function0<Unit>, kind: Int) : super() {
        this.kind = kind
        this.statsModel = statsModel
        this.modifier = modifier
        this.style = style
        this.onClick = onClick
    }

    fun renderStats(composer: h5.m_2, flags: Int) {
        when (kind) {
            0 -> {
                // Same skip test as the post list: when (flags and 0xb) == 2 and B() is true, U()
                // is called and the method returns.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val t = statsModel.displayStyle
                // Branches by ordinal rather than by value, so reordering displayStyle's values
                // changes which layout each one gets. Ordinal 1 shows authors and detail, 2 shows
                // the count button, and 0 shows authors and sources.
                val ordinal = t.ordinal
                // Used by the ordinal 0 and 1 rows; the ordinal 2 row uses s5.a_2.F instead.
                val verticalAlignment = s5.a_2.E
                val summary = style
                val rowModifier = modifier
                when (ordinal) {
                    1 -> {
                        val composerImpl = composer as h5.y_2
                        composerImpl.a0(-1965625698)
                        val arrangement = p4.l_2.g
                        composerImpl.a0(693286680)
                        val measurePolicy = p4.a1_2.a(arrangement, verticalAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val keyHash = pd.c_2.y1(composerImpl)
                        val localMap = composerImpl.o()
                        val nodeConstructor = m6.l_2.b
                        val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                        if (composerImpl.a !is h5.e_2) {
                            pd.c_2.W1()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                        val setKeyHash = m6.l_2.i
                        if (composerImpl.M || composerImpl.E() != keyHash) {
                            ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        materializer.I(ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        w7_2.b(
                            ArticleComposablesKt.authorsLabel(summary), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                        )
                        // Second text of the row; detail passes through Formatters.formatStat
                        // before display.
                        w7_2.b(
                            Formatters.formatStat(summary.detail), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                        )
                        ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                        composerImpl.t(false)
                    }
                    2 -> {
                        val composerImpl = composer as h5.y_2
                        composerImpl.a0(-1965625306)
                        val topAlignment = s5.a_2.F
                        composerImpl.a0(693286680)
                        val measurePolicy = p4.a1_2.a(p4.l_2.a, topAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val keyHash = pd.c_2.y1(composerImpl)
                        val localMap = composerImpl.o()
                        val nodeConstructor = m6.l_2.b
                        val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                        if (composerImpl.a !is h5.e_2) {
                            pd.c_2.W1()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                        val setKeyHash = m6.l_2.i
                        if (composerImpl.M || composerImpl.E() != keyHash) {
                            ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        materializer.I(ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        ArticleComposablesKt.CountButton(summary.count.toInt(), onClick, composerImpl, 0)
                        // This a0 call runs whether or not the sourceCount test passes. That is
                        // why this branch, like ordinal 0, ends with two t(false) calls, while
                        // ordinal 1 ends with one.
                        composerImpl.a0(-1965624929)
                        // Needs at least two sources. sourceCount 1 shows only the count button; 2
                        // adds the bullet and SourcesLabel.
                        if (summary.sourceCount >= 2L) {
                            w7_2.b(
                                " \u2022 ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composerImpl, 6, 0, 131070
                            )
                            ArticleComposablesKt.SourcesLabel(summary, composerImpl, 0)
                        }
                        ComposeOutlines.endNodeGroups(composerImpl, false, false, true, false)
                        composerImpl.t(false)
                        composerImpl.t(false)
                    }
                    0 -> {
                        val composerImpl = composer as h5.y_2
                        composerImpl.a0(-1965624691)
                        val arrangement = p4.l_2.g
                        composerImpl.a0(693286680)
                        val measurePolicy = p4.a1_2.a(arrangement, verticalAlignment, composerImpl)
                        composerImpl.a0(-1323940314)
                        val keyHash = pd.c_2.y1(composerImpl)
                        val localMap = composerImpl.o()
                        val nodeConstructor = m6.l_2.b
                        val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                        if (composerImpl.a !is h5.e_2) {
                            pd.c_2.W1()
                        }
                        composerImpl.d0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                        pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                        val setKeyHash = m6.l_2.i
                        if (composerImpl.M || composerImpl.E() != keyHash) {
                            ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        materializer.I(ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.a0(2058660585)
                        w7_2.b(
                            ArticleComposablesKt.authorsLabel(summary), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                        )
                        composerImpl.a0(-1965624440)
                        // Same two-source threshold as the ordinal 2 row, but without the bullet
                        // separator.
                        if (summary.sourceCount >= 2L) {
                            ArticleComposablesKt.SourcesLabel(summary, composerImpl, 0)
                        }
                        ComposeOutlines.endNodeGroups(composerImpl, false, false, true, false)
                        composerImpl.t(false)
                        composerImpl.t(false)
                    }
                    else -> {
                        // Unknown ordinals still make one a0 and one t(false) call but emit no
                        // content.
                        val composerImpl = composer as h5.y_2
                        composerImpl.a0(-1965624284)
                        composerImpl.t(false)
                    }
                }
                return
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val contentColor: Long
                // Only the chosen colour field is read; the two paths differ only in darkContent
                // versus lightContent and their a0 key.
                if (androidx.compose.foundation.a_2.r(composer)) {
                    val composerImpl = composer as h5.y_2
                    composerImpl.a0(-1635896840)
                    contentColor = (composerImpl.l(ThemeLocals.LocalAppColors) as AppColors).darkContent
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as h5.y_2
                    composerImpl.a0(-1635896788)
                    contentColor = (composerImpl.l(ThemeLocals.LocalAppColors) as AppColors).lightContent
                    composerImpl.t(false)
                }
                // The inner instance gets the same statsModel, modifier, style and onClick with
                // kind 0, so its layout follows displayStyle as above.
                t1.f_2.u(
                    arrayOf<h5.z1_2>(jh.a_2.z(contentColor, b5.m0_2.a)),
                    t1.f_2.h1(composer, 1900575680, ReadingStatsContent(statsModel, this.modifier, this.style, onClick, 0)),
                    composer,
                    56
                )
                return
            }
        }
    }

    override fun invoke(composer: h5.m_2, flags: Int) {
        this.renderStats(composer, flags)
    }
}
