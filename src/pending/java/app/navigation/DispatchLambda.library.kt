// Compose's own code that R8 merged into DispatchLambda; the app never creates these kinds; kept here, not built.
// Moved unchanged from src/main/java/app/navigation/DispatchLambda.kt: the spec picker of kinds 22 and 23
// (AnimatedVisibility's EnterExitTransition), the border draw of kind 24 (BorderModifierNode), the tap of
// kind 25 (ClickablePointerInputNode) and the pointer-event store of kind 28.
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
import anim.FloatAnimation
import androidx.compose.animation.core.FiniteAnimationSpec as AnimationSpecValue
import androidx.compose.animation.core.Transition.Segment as TransitionSegment
import androidx.compose.animation.core.AnimationVector4D as Vector4
import androidx.compose.ui.graphics.colorspace.ColorSpace as ColorSpaceModel
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.input.TextFieldValue as CommentState
import androidx.compose.runtime.DisposableEffectScope as DisposableEffectHost
import androidx.compose.runtime.State as StateValue
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as HorizontalEdge
import androidx.constraintlayout.compose.ConstrainScope as LayoutConstraintScope
import androidx.constraintlayout.compose.DesignInfoProvider as LayoutInfo
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.unit.dp
import app.diffusion.PromptScreen
import drawcache.DrawCacheScope
import drawcache.DrawOutcome
import drawing.PathBorderDraw
import drawstyle.DrawStyleBase
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import drawstyle.FillStyle
import drawstyle.StrokeStyle
import androidx.compose.animation.EnterExitState as EnterExitPhase
import androidx.compose.animation.Slide as OffsetSpec
import androidx.compose.animation.EnterExitTransitionModifierNode as OffsetTransition
import androidx.compose.animation.AnimatedContentTransitionScopeImpl as SizeTracker
import app.compat.EnterExitDefaults as TransitionDefaults
import androidx.compose.animation.ChangeSize as VisibilitySpec
import androidx.compose.animation.EnterExitTransitionModifierNode as VisibilityTransition
import errors.UnmatchedBranchException
import events.EventSink
import androidx.compose.ui.geometry.Offset as OffsetValue
import geometry.RoundedRect
import geometry.SizeMath
import geomutil.GeometryPacking
import gestures.TapHandler
import androidx.compose.ui.graphics.Color as ColorValue
import graphics.PlatformPath
import graphics.RectangleOutline
import graphics.RoundedOutline
import input.KeyHandlerNode
import input.PointerStateHolder
import kotlin.jvm.internal.Lambda as LambdaBase
import timber.log.Timber as Logger
import app.callbacks3.FragmentNavigator
import navigation.navigator as navigatorFor
import velrera.VelreRaState
import app.article.UiPreferences
import picker.IndexSelection
import app.placepicker.PlacePickerScreen as PlacePickerState
import platform.PlatformObserver
import pointer.PointerEventValue
import reader.ReaderActions
import app.network.Failure
import screens.DisposeAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import shapes.RoundRectChecks
import uicore.KeyEventValue
import uifoundation.BorderCache
import uifoundation.BorderNode
import uifoundation.ClickableNode
import uifoundation.ClickablePointerNode
import uifoundation.NoBorderDraw
import uifoundation.RectBorderDraw
import uifoundation.RoundedBorderDraw
import androidx.compose.foundation.ScrollState as ScrollPosition
import app.commenteditor.ComposeUtils
import units.DpUtils
import androidx.compose.ui.unit.IntSize as PackedSize
import kotlin.math.ceil
import kotlin.math.min

// --- from class DispatchLambda ---

    /** Picks the animation spec for the current enter/exit segment. */
    fun resolveTransitionSpec(segment: TransitionSegment<EnterExitPhase>): AnimationSpecValue<*> {
        // These three phases name the ends of each segment; a segment only counts as entering or
        // exiting when it goes exactly PreEnter to Visible or Visible to PostExit.
        val postExit = EnterExitPhase.PostExit
        val visible = EnterExitPhase.Visible
        val preEnter = EnterExitPhase.PreEnter
        // Kind 22 picks the spec for the size-change animation. Every other kind that reaches this
        // method, which here is kind 23, picks the spec for the slide animation.
        when (kind) {
            22 -> {
                var spec: AnimationSpecValue<*>? = null
                // A PreEnter to Visible segment uses the enter transition's changeSize spec. If
                // the enter transition has no changeSize, spec stays null and the fallback on the
                // return line applies.
                if (with(segment) { preEnter isTransitioningTo visible }) {
                    val value = (target as VisibilityTransition).enter.data.changeSize as VisibilitySpec?
                    if (value != null) {
                        spec = value.animationSpec
                    }
                } else if (with(segment) { visible isTransitioningTo postExit }) {
                    // Visible to PostExit is the exit segment, so the spec comes from the exit
                    // transition instead of the enter transition.
                    val value = (target as VisibilityTransition).exit.data.changeSize as VisibilitySpec?
                    if (value != null) {
                        spec = value.animationSpec
                    }
                } else {
                    // Any other segment, for example Visible to Visible or PostExit to PreEnter,
                    // gets the default visibility spec directly.
                    spec = TransitionDefaults.defaultVisibilitySpec
                }
                // This fallback covers a missing changeSize. For example, an enter with only a
                // fade leaves spec null, and the default visibility spec is used.
                return spec ?: TransitionDefaults.defaultVisibilitySpec
            }

            else -> {
                // Same segment test as kind 22, but here a missing slide falls back to the default
                // offset spec instead of the visibility spec.
                if (with(segment) { preEnter isTransitioningTo visible }) {
                    val value = (target as OffsetTransition).enter.data.slide as OffsetSpec?
                    return value?.animationSpec ?: TransitionDefaults.defaultOffsetSpec
                } else if (with(segment) { visible isTransitioningTo postExit }) {
                    val value = (target as OffsetTransition).exit.data.slide as OffsetSpec?
                    return value?.animationSpec ?: TransitionDefaults.defaultOffsetSpec
                }
                // Segments that are neither entering nor exiting never look at the transition and
                // always get the default offset spec.
                return TransitionDefaults.defaultOffsetSpec
            }
        }
    }

// --- branches of DispatchLambda.invoke ---

        22 -> resolveTransitionSpec(p1 as TransitionSegment<EnterExitPhase>)
        /**
         * Kind 23 calls the same method; the when on kind inside resolveTransitionSpec sends it to
         * the slide branch.
         */
        23 -> resolveTransitionSpec(p1 as TransitionSegment<EnterExitPhase>)
        /**
         * Kind 24 builds the border's draw step from the node's width, shape and brush. It returns
         * whichever DrawOutcome onDrawWithContent gives for the chosen drawer.
         */
        24 -> {
            val drawScope = p1 as DrawCacheScope
            val border = target as BorderNode
            // 1 pixel is the stroke used when borderWidth equals 0, because the ceil step below is
            // skipped in that case.
            var strokeWidth = 1.0f
            // fillArea starts true and is cleared only when the stroke is too thin to cover the
            // whole shape.
            var fillArea = true
            val width = border.borderWidth
            val result: DrawOutcome
            // A border is drawn only when the width in pixels is not negative and the smaller side
            // of the size is above zero. Otherwise the else branch uses NoBorderDraw.
            if (drawScope.density() * width >= 0.0f && SizeMath.minDimension(drawScope.params.size()) > 0.0f) {
                if (!DpUtils.isEqual(border.borderWidth, 0.0f)) {
                    // The width is rounded up to whole pixels. For example, density 2.75 and width
                    // 1.5 give 4.125, which becomes a 5 px stroke.
                    strokeWidth = ceil(drawScope.density() * border.borderWidth)
                }
                val minDimension = SizeMath.minDimension(drawScope.params.size())
                // The stroke is capped at half the smaller side, rounded up. For example, on a
                // 100×6 area a 5 px stroke gives min(5, ceil(3)) = 3.
                val inset = min(strokeWidth, ceil(minDimension / 2f))
                // A stroke straddles its path, so the rectangle is moved in by half the stroke to
                // keep the stroke's outer edge on the bounds.
                val halfInset = inset / 2f
                val topLeft = GeometryPacking.offsetOf(halfInset, halfInset)
                // With inset 3 on 100×6, topLeft is (1.5, 1.5) and insetSize is 97×3.
                val insetSize = GeometryPacking.sizeOf(
                    SizeMath.width(drawScope.params.size()) - inset,
                    SizeMath.height(drawScope.params.size()) - inset,
                )
                // The stroke covers the whole shape when it is at least half as wide as the smaller side.
                if (!(2f * inset > SizeMath.minDimension(drawScope.params.size()))) {
                    // With inset 3 and smaller side 6, 2×3 > 6 is false, so a ring is stroked.
                    // With smaller side 5, inset is min(5, 3) = 3, 6 > 5 is true, and the area is
                    // filled.
                    fillArea = false
                }
                // The outline is taken from the full draw size, not the inset size, using the
                // scope's layout direction and density.
                val outline = border.borderShape.createOutline(
                    drawScope.params.size(),
                    drawScope.params.getLayoutDirection(),
                    drawScope,
                )
                if (outline is RoundedOutline) {
                    val brush = border.borderBrush
                    val roundRect = outline.roundRect
                    // When RoundRectChecks.isSimple holds, only topLeftRadius is read and passed
                    // to RoundedBorderDraw with the stroke and inset geometry.
                    if (RoundRectChecks.isSimple(roundRect)) {
                        val cornerRadius = roundRect.topLeftRadius
                        val stroke = StrokeStyle(inset, 0.0f, 0, 0, 30)
                        result = drawScope.onDrawWithContent(
                            RoundedBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke),
                        )
                    } else {
                        // The cache is created once and kept on the node, so later draws reuse the
                        // same path object instead of making a new one.
                        if (border.borderCache == null) {
                            border.borderCache = BorderCache()
                        }
                        val cache = border.borderCache!!
                        var path = cache.borderPath
                        if (path == null) {
                            path = androidx.compose.ui.graphics.a_2.g()
                            cache.borderPath = path
                        }
                        val borderPath = path as PlatformPath
                        // reset clears the shape from the previous draw before the current round
                        // rect is added.
                        borderPath.reset()
                        borderPath.addRoundRect(roundRect)
                        // When the stroke does not cover the shape, an inner round rect moved in
                        // by inset on every side is built and combined with the outer path into
                        // borderPath.
                        if (!fillArea) {
                            val innerPath = androidx.compose.ui.graphics.a_2.g()
                            // For a width of 100 and inset 4, the inner rectangle runs from 4 to
                            // 96 across.
                            val right = roundRect.width() - inset
                            val bottom = roundRect.height() - inset
                            // Each corner radius is passed through
                            // androidx.compose.foundation.a_2.v together with inset before it goes
                            // into the inner rect.
                            val topLeftRadius = androidx.compose.foundation.a_2.v(roundRect.topLeftRadius, inset)
                            val topRightRadius = androidx.compose.foundation.a_2.v(roundRect.topRightRadius, inset)
                            val bottomLeftRadius = androidx.compose.foundation.a_2.v(roundRect.bottomLeftRadius, inset)
                            val bottomRightRadius = androidx.compose.foundation.a_2.v(roundRect.bottomRightRadius, inset)
                            innerPath.addRoundRect(
                                RoundedRect(
                                    inset,
                                    inset,
                                    right,
                                    bottom,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius,
                                ),
                            )
                            borderPath.combine(borderPath, innerPath, 0)
                        }
                        result = drawScope.onDrawWithContent(PathBorderDraw(borderPath, 24, brush))
                    }
                } else {
                    // Any outline that is neither rounded nor rectangular ends here with
                    // UnmatchedBranchException.
                    if (outline !is RectangleOutline) {
                        throw UnmatchedBranchException(0)
                    }
                    val brush = border.borderBrush
                    // Fill mode paints the whole size from the origin. Stroke mode draws along the
                    // inset rectangle at topLeft with a stroke of width inset.
                    val offset = if (fillArea) OffsetValue.zero else topLeft
                    val size = if (fillArea) drawScope.params.size() else insetSize
                    val style: DrawStyleBase = if (fillArea) FillStyle.instance else StrokeStyle(inset, 0.0f, 0, 0, 30)
                    result = drawScope.onDrawWithContent(RectBorderDraw(brush, offset, size, style))
                }
            } else {
                // Reached for a negative pixel width or a size whose smaller side is 0.
                result = drawScope.onDrawWithContent(NoBorderDraw.instance)
            }
            // The DrawOutcome from whichever branch ran is the value of kind 24.
            result
        }

        25 -> {
            // The tap offset is cast but not used.
            p1 as OffsetValue
            val clickable: ClickableNode = target as ClickablePointerNode
            // onClick runs only while the node is enabled; a tap on a disabled node does nothing
            // and still returns Unit.
            if (clickable.enabled) {
                clickable.onClick.invoke()
            }
            Unit
        }

        /**
         * Kind 28 overwrites currentEvent with each incoming event, so only the latest event is
         * kept.
         */
        28 -> {
            val event = p1 as PointerEventValue
            (target as PointerStateHolder).currentEvent = event
            Unit
        }
