/*
 * Acts as one animator listener for many unrelated targets: type, set at construction, chooses
 * which class target is cast to and which reset runs on each animation event. Most types act on
 * end, clearing a stored reference, resetting translation, re-laying out a sheet view or starting
 * a follow-up animation. Type 3 forwards both start and end to a host's listeners, type 1 also
 * handles cancel, and type 9 steps a frame counter on each repeat. Any event without a case for
 * its type falls through to AnimatorListenerAdapter, whose methods do nothing. target must be of
 * the class its type casts to, or the cast throws ClassCastException.
 */
package app.article

import ai.zalvilix.wire.webview.ScrollOutOnScrollBehavior
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import controller.TransitionController
import motion.AnimationTarget
import transition.TransitionHost
import transition.TransitionListener
import swipe.SwipeTranslator
import frames.FrameAnimator

class AnimatorCallbacks(
    val type: Int,
    val target: Any,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (type) {
            3 -> {
                val merged = target as TransitionHost
                // The listeners are copied before the loop, so a listener that adds or removes
                // host listeners inside onStart does not disturb the iteration.
                val ordered = ArrayList(merged.listeners)
                val n = ordered.size
                for (j in 0 until n) { (ordered[j] as TransitionListener).onStart(merged) }
            }
            7 -> {
                com.google.android.material.datepicker.f_2.A(target)
                throw NullPointerException()
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                // ScrollOutOnScrollBehavior
                (target as ScrollOutOnScrollBehavior).currentAnimator = null
            }
            1 -> {
                // ActionBarOverlayLayout
                val callbacks = target as ActionBarOverlayLayout
                // End and cancel clear R and F the same way, so a cancelled animation leaves the
                // layout in the same state as one that finished.
                callbacks.R = null
                callbacks.F = false
            }
            2 -> {
                // AnimationTarget
                val animationTarget = target as AnimationTarget
                animationTarget.reset()
                // Removing itself after the reset makes this listener fire only once, so a later
                // run of the same animator no longer resets the target.
                animation.removeListener(this)
            }
            3 -> {
                val merged = target as TransitionHost
                val ordered = ArrayList(merged.listeners)
                val n = ordered.size
                for (j in 0 until n) { (ordered[j] as TransitionListener).onEnd(merged) }
            }
            4 -> {
                // HideBottomViewOnScrollBehavior
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.h = null
            }
            6 -> {
                // BottomSheetBehavior
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                bottomSheetBehavior.L(5)
                val weakRef = bottomSheetBehavior.U
                // The sheet view is reached through the weak reference U. It is re-laid out only
                // while U is set and its view has not been collected.
                if (weakRef != null && weakRef.get() != null) {
                    val sheet = bottomSheetBehavior.U.get() as View
                    sheet.requestLayout()
                }
            }
            7 -> {
                com.google.android.material.datepicker.f_2.A(target)
                throw NullPointerException()
            }
            8 -> {
                // SwipeTranslator
                val translator = target as SwipeTranslator
                // Both the view's translation and the translator's own offset go back to 0, so the
                // two stay in step after the swipe animation.
                translator.view.setTranslationY(0f)
                translator.setOffset(0f)
            }
            10 -> {
                // SideSheetBehavior
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.x(5)
                val weakRef = sideSheetBehavior.p
                // This follows the same pattern as type 6, using x and the weak reference p.
                if (weakRef != null && weakRef.get() != null) {
                    val sheet = sideSheetBehavior.p.get() as View
                    sheet.requestLayout()
                }
            }
            11 -> {
                // TransitionController
                val controller = target as TransitionController
                // prepare runs before the controller's animator is started, so the follow-up
                // animation begins from the prepared state.
                controller.prepare()
                controller.animator.start()
            }
            12 -> {
                // ExpandableTransformationBehavior: only the target's type is checked
                target as ExpandableTransformationBehavior
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            1 -> {
                val callbacks = target as ActionBarOverlayLayout
                callbacks.R = null
                callbacks.F = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            9 -> {
                // FrameAnimator
                super.onAnimationRepeat(animation)
                val frameAnimator = target as FrameAnimator
                // frameIndex wraps to 0 after the last frame: with 4 frames, 3 becomes (3 + 1) % 4
                // = 0. frames must not be empty, because % 0 throws ArithmeticException. dirty
                // flags that the index has changed.
                frameAnimator.frameIndex = (frameAnimator.frameIndex + 1) % frameAnimator.config.frames.size
                frameAnimator.dirty = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}
