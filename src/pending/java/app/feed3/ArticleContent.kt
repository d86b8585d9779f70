/*
 * Packs several small behaviours into one class selected by an integer mode. Target and action are
 * cast to whatever that mode expects. launchScroll starts a coroutine in the target scope that
 * scrolls either a ScrollingState or a ScrollTarget. renderContent draws a streak count, a
 * clickable label or an article card.
 */
package app.feed3

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.StreakStats
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.pluralStringResource
import app.core.ClickableLabel
import app.feed.tracker.ScrollTarget
import app.feed.tracker.ScrollToLambda
import app.scroll.ScrollLambda
import app.scroll.ScrollingState
import app.ui.article.ArticleCard
import app.ui.content.AppText
import app.ui2.AnimatedLongValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArticleContent private constructor(
    private val mode: Int,       // 0 = StreakStats, 1 = String, 2 = Article, 3 and 4 = scroll actions
    private val target: Any?,
    private val action: Any?,
    private val expanded: Boolean,
) {
    /**
     * The Article constructor fixes mode 2; the other two constructors differ only in argument
     * order and take the mode explicitly.
     */
    constructor(article: Article?, onClick: (() -> Unit)?, expanded: Boolean) : this(2, article, onClick, expanded)

    constructor(target: Any?, expanded: Boolean, action: Any?, mode: Int) : this(mode, target, action, expanded)

    constructor(expanded: Boolean, target: Any?, action: Any?, mode: Int) : this(mode, target, action, expanded)

    fun launchScroll(x: Float, y: Float): Boolean {
        if (mode == 3) {
            val state = action as ScrollingState
            (target as kotlinx.coroutines.CoroutineScope).launch {
                ScrollLambda(expanded, state, y, x).invoke(this)
            }
        } else {
            // Every mode other than 3 lands here, so action must be a ScrollTarget. Expanded picks
            // the axis: with x=5 and y=12, expanded scrolls by 12 and collapsed by 5.
            val delta = if (expanded) y else x
            val scrollTarget = action as ScrollTarget
            (target as kotlinx.coroutines.CoroutineScope).launch {
                ScrollToLambda(scrollTarget, delta).invoke(this)
            }
        }
        // The event is always reported as consumed.
        return true
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderContent() {
        // Modes 2 and above fall to the else branch and must carry an Article and a click action.
        when (mode) {
            0 -> {
                val streak = target as StreakStats
                if (expanded) {
                    AnimatedLongValue(streak.current, action as () -> Unit)
                } else {
                    AppText(text = streak.current.toString())
                }
                // The plural form is chosen from the current streak converted to Int.
                AppText(text = " " + pluralStringResource(R.plurals.streak_day_streak, streak.current.toInt()))
            }
            1 -> {
                ClickableLabel(target as String, action as () -> Unit, expanded)
            }
            else -> {
                ArticleCard(
                    article = target as Article,
                    onItemClick = action as () -> Unit,
                    isEmphasized = expanded,
                )
            }
        }
    }
}
