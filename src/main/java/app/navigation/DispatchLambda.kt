/*
 * Routes many small callbacks through one Function1 class: kind selects the behaviour and target
 * holds the object it acts on. Every construction site must therefore pair a kind with a target of
 * the type its branch casts to, or a ClassCastException follows. invoke dispatches on kind; string
 * kinds go through handleString and constraint kinds through applyConstraints, and each of those
 * switches on kind again. Most branches return Unit, while kinds 20, 21 and 27 return a computed
 * value, and an unlisted kind throws IllegalArgumentException.
 */
package app.navigation

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.PlaceResult
import ai.zalvilix.wire.models.responses.InboxResponse
import ai.zalvilix.wire.models.responses.NuxVelreRaVotesResponse
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.social.articlecomments.editor.CommentEditorFragment
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import ai.zalvilix.wire.threads.HiddenThreadsFragment
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.ReaderViewFragment
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.webview.tldr.TldrDialog
import android.widget.Toast
import androidx.compose.animation.core.FiniteAnimationSpec as AnimationSpecValue
import androidx.compose.animation.core.AnimationVector4D as Vector4
import androidx.compose.ui.graphics.colorspace.ColorSpace as ColorSpaceModel
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.input.TextFieldValue as CommentState
import androidx.compose.runtime.State as StateValue
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as HorizontalEdge
import androidx.constraintlayout.compose.ConstrainScope as LayoutConstraintScope
import androidx.constraintlayout.compose.DesignInfoProvider as LayoutInfo
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContentTransitionScopeImpl as SizeTracker
import androidx.compose.ui.graphics.Color as ColorValue
import kotlin.jvm.internal.Lambda as LambdaBase
import timber.log.Timber as Logger
import app.callbacks3.FragmentNavigator
import app.diffusion.PromptScreen
import navigation.navigator as navigatorFor
import velrera.VelreRaState
import app.article.UiPreferences
import app.placepicker.PlacePickerScreen as PlacePickerState
import reader.ReaderActions
import app.network.Failure
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import androidx.compose.foundation.ScrollState as ScrollPosition
import androidx.compose.ui.unit.IntSize as PackedSize

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 1 toggles the value in the share sheet's selectedIds map, which is used as a set with
     * Unit values. Kinds 17 and 18 hand the text to the reader, and any other kind (from invoke,
     * that means 19) shows it as a short toast, with the TldrDialog as context.
     */
    fun handleString(value: String) {
        when (kind) {
            1 -> {
                val sheet = target as ShareSheet
                // Membership is checked before the map changes, so a repeated id removes itself:
                // with selected ids {a}, passing a leaves {} and passing b gives {a, b}.
                val containsKey = sheet.selectedIds.containsKey(value)
                val selected = sheet.selectedIds
                if (containsKey) {
                    selected.remove(value)
                } else {
                    selected.put(value, Unit)
                }
            }

            17 -> (target as ReaderViewFragment).loadBase64Html(value)
            18 -> ReaderActions.handleText(target as ReaderActivity, value)
            else -> Toast.makeText(target as TldrDialog, value, 0).show()
        }
    }

    /**
     * Kind 6 pins start to the parent's start and bottom to the target anchor. Any other kind
     * places the element 6.dp below the target reference, centres it between the reference's start
     * and end, and fills that span with fillToConstraints, which depends on the start and end
     * links set just before it.
     */
    fun applyConstraints(scope: LayoutConstraintScope) {
        when (kind) {
            6 -> {
                scope.start.linkTo(scope.parent.start)
                val edge = target as HorizontalEdge
                scope.bottom.linkTo(edge)
            }

            else -> {
                val top = scope.top
                val reference = target as LayoutReference
                top.linkTo(reference.bottom, 6.dp)
                val margin = 0.dp
                val start = reference.start
                val end = reference.end
                // Start and end are linked with no margins and a centring bias of 0.5.
                scope.linkTo(start, end, margin, margin, margin, margin, 0.5f)
                val dimension = Dimension.fillToConstraints
                scope.width = dimension
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val autoDarkMode = p1 as Boolean
            val prefs = target as UiPreferences
            // The value is persisted first with an asynchronous apply(), then mirrored into
            // autoDarkModeState so readers of that state see the change immediately.
            with(prefs.sharedPreferences.edit()) {
                putBoolean("key_auto_dark_mode_enabled", autoDarkMode)
                apply()
            }
            prefs.autoDarkModeState.value = autoDarkMode
            Unit
        }

        1 -> {
            handleString(p1 as String)
            Unit
        }

        2 -> {
            val state = p1 as CommentState
            val fragment = target as CommentEditorFragment
            fragment.textFieldValue.value = state
            Unit
        }

        3 -> {
            val fragment = p1 as ArticleFragment
            val navigator = navigatorFor(target as SocialFeedFragment)
            navigator.animated = true
            FragmentNavigator.navigate(navigator, fragment, null, 6)
            Unit
        }

        5 -> {
            // The response content is unused; its arrival only clears isRefreshing.
            p1 as InboxResponse
            (target as HiddenThreadsFragment).isRefreshing = false
            Unit
        }

        6 -> {
            applyConstraints(p1 as LayoutConstraintScope)
            Unit
        }

        7 -> {
            applyConstraints(p1 as LayoutConstraintScope)
            Unit
        }

        8 -> {
            val scope = p1 as SemanticsReceiver
            val value = target as LayoutInfo
            scope.designInfoProvider = value
            Unit
        }

        10 -> {
            val apiResponse = p1 as NuxVelreRaVotesResponse
            val training = apiResponse.nextTopics
            // Non-empty training items are stored with the leftover topic count as lastPair. A
            // null nextTopics or an empty list instead sets isEnabled to false and leaves lastPair
            // as it was.
            if (training != null && !training.trainingItems.isEmpty()) {
                val state = target as VelreRaState
                state.lastPair = Pair(training.trainingItems, training.leftoverTopicCount)
            } else {
                (target as VelreRaState).isEnabled = false
            }
            Unit
        }

        12 -> {
            val job = p1 as DiffusionJob
            ((target as PromptScreen).onImageSelected as (Any?, Any?) -> Any?).invoke(
                job.image!!,
                job.id,
            )
            Unit
        }

        15 -> {
            (target as PlacePickerState).onPlaceSelected.invoke(p1 as PlaceResult)
            Unit
        }

        16 -> {
            p1 as Failure
            val log = Logger.Forest
            log.tag("WebViewStatsManager")
            // Only the article id is logged, not the failure: for id 42 the message reads "Failed
            // to mark article 42 as read".
            log.e("Failed to mark article " + (target as Article).id + " as read")
            Unit
        }

        17 -> {
            handleString(p1 as String)
            Unit
        }

        18 -> {
            handleString(p1 as String)
            Unit
        }

        19 -> {
            handleString(p1 as String)
            Unit
        }

        20 -> {
            // A key with no entry in targetSizeMap yields a packed value of 0, which is IntSize(0,
            // 0).
            val state = (target as SizeTracker<Any?>).targetSizeMap.get(p1) as StateValue<*>?
            val packed: Long = if (state != null) {
                (state.value as PackedSize).packedValue
            } else {
                0L
            }
            PackedSize(packed)
        }

        21 -> {
            // v1 is read as alpha and v2 to v4 as Oklab L, a and b. L and alpha are clamped to [0,
            // 1], and a and b to [-0.5, 0.5], before conversion: v1 = 1.2, v2 = 0.5, v3 = 0.7, v4
            // = -0.1 becomes alpha 1, L 0.5, a 0.5, b -0.1.
            val vector = p1 as Vector4
            val color = androidx.compose.ui.graphics.Color(
                    vector.v2.coerceIn(0.0f, 1.0f),
                    vector.v3.coerceIn(-0.5f, 0.5f),
                    vector.v4.coerceIn(-0.5f, 0.5f),
                    vector.v1.coerceIn(0.0f, 1.0f),
                    ColorSpaces.Oklab,
                ).convert(
                target as ColorSpaceModel,
            )
            color
        }

        27 -> {
            // Any Number is narrowed to Float. The returned value is the distance ScrollState
            // actually consumed, which is less than delta once an end of the scroll range is
            // reached.
            val delta = (p1 as Number).toFloat()
            val scroll = target as ScrollPosition
            // ScrollState's own scrollable lambda, reached through its public entry point.
            scroll.dispatchRawDelta(delta)
        }

        else -> throw IllegalArgumentException("Unknown DispatchLambda kind " + kind)
    }
}
