package app.card.render

import activity.HostActivity
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import autoscroll.AutoScroller
import autoscroll.ListScroll
import com.google.android.filament.Engine
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import compose.HostComposeView
import drag.DragHelper
import drawable.RefreshingDrawable
import extraction.DeferredTask
import extractor.MediaExtractor
import fragment.TransactionQueue
import logging.Logger
import mediasource.ProgressivePeriod
import power.WakeLockHolder
import refresh.RefreshScheduler
import sheet.SettlingTracker
import tasks.CancelListener
import tasks.CancelListenerHolder
import tasks.TaskSource
import viewcompat.ViewAnimation
import viewcompat.ViewCompatCache
import widget.StateTrackingView
import java.io.IOException
import java.util.WeakHashMap

// Each kind runs a different deferred action on its target.
class MultiTask(val kind: Int, val target: Any) : Runnable {

    /**
     * Wraps an engine as kind 0, so posting this runnable destroys that engine and logs before and
     * after.
     */
    constructor(engine: Engine) : this(0, engine)

    override fun run() {
        when (kind) {
            0 -> {
                Logger.instance.log("Filament: destroy engine")
                (target as Engine).destroy()
                Logger.instance.log("Filament: engine destroyed")
            }
            // Only these two exact messages are swallowed; any other IllegalStateException or
            // NullPointerException is rethrown, and any change in message wording lets the
            // exception escape.
            1 -> try { HostActivity.performBackPressed(target as HostActivity) }
                 catch (e: IllegalStateException) { if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) throw e }
                 catch (e: NullPointerException) { if (!TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) throw e }
            2 -> { val h = target as RefreshingDrawable; h.refresh(true); h.invalidateSelf() }
            3 -> { val y = target as StateTrackingView; y.pendingState = null; y.drawableStateChanged() }
            4 -> { val t = target as Toolbar; val m = t.mMenuView; if (m != null) { val x = m.mPresenter; if (x != null) x.showOverflowMenu() } }
            5 -> {
                val v = target as HostComposeView
                // Drops any other queued post of this runnable, so one pending replay fires at
                // most once.
                v.removeCallbacks(this)
                val cm = v.previousMotionEvent ?: return
                val isMouse = cm.getToolType(0) == 3
                val action = cm.actionMasked
                // Uses the MotionEvent constants: a mouse (tool type 3) stops on hover exit or up;
                // other tools stop only on up. Hover enter or move replays as hover move (7);
                // everything else replays as move (2).
                if (if (isMouse) action != 10 && action != 1 else action != 1) {
                    v.sendSimulatedEvent(cm, if (action == 7 || action == 9) 7 else 2, v.relayoutTime, false)
                }
            }
            6 -> {
                val handle = target as AutoScroller
                // Once animating is false, nothing is reposted and the frame chain ends.
                if (!handle.animating) return
                // First frame after a start: stopTime -1 means no stop has been requested yet.
                if (handle.needsReset) { handle.needsReset = false
                    handle.scroller.startTime = AnimationUtils.currentAnimationTimeMillis(); handle.scroller.stopTime = -1
                    handle.scroller.deltaTime = handle.scroller.startTime
                    handle.scroller.stopValue = 0.5f; }
                val sv = handle.scroller
                // Keeps running while no stop time is set, or until the ramp-down window after the
                // stop time has passed.
                if (sv.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= sv.stopTime + sv.effectiveRampDown) {
                    if (handle.shouldAnimate()) {
                        if (handle.needsCancel) {
                            handle.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            // Action 3 is ACTION_CANCEL. It is sent once, so the target drops its
                            // touch in progress before the list scrolls.
                            val cancel = MotionEvent.obtain(now, now, 3, 0f, 0f, 0)
                            handle.target.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A deltaTime of zero means the start step never ran, so there is no
                        // previous frame time.
                        if (sv.deltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val cas = sv.getValueAt(now)
                        val elapsed = now - sv.deltaTime; sv.deltaTime = now
                        // The factor 4c - 4c² peaks at c = 0.5. For example, c = 0.5, 16 ms
                        // elapsed and velocity 0.5 give dy = 16 × 1 × 0.5 = 8. toInt truncates
                        // toward zero.
                        val dy = (elapsed * (cas * 4f + -4f * cas * cas) * sv.targetVelocityY).toInt()
                        ListScroll.scrollListBy(handle.list, dy)
                        val vv: View = handle.target
                        val viewMap: WeakHashMap<*, *> = ViewCompatCache.map
                        // Reposts itself each animation frame until one of the checks above clears
                        // animating.
                        ViewAnimation.postOnAnimation(vv, this)
                    } else handle.animating = false
                } else handle.animating = false
            }
            7 -> (target as DragHelper).setDragState(0)
            8 -> {
                com.google.android.material.datepicker.f_2.A(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            9 -> { val d = target as DialogFragment; d.mOnDismissListener.onDismiss(d.mDialog) }
            10 -> (target as TransactionQueue).execPendingActions(true)
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as LiveData<Any?>
                val pending: Any?
                synchronized(liveData.mDataLock) { pending = liveData.mPendingData; liveData.mPendingData = LiveData.NOT_SET }
                liveData.setValue(pending)
            }
            12 -> {
                val period = target as ProgressivePeriod
                for (queue in period.sampleQueues) {
                    queue.reset(true); val session = queue.drmSession
                    // The session is released and its reference cleared, so a second pass does not
                    // release it again.
                    if (session != null) { session.release(queue.drmEventDispatcher); queue.drmSession = null; queue.downstreamFormat = null }
                }
                val adapter = period.extractorAdapter; val extractor = (adapter.extractor as MediaExtractor?)
                if (extractor != null) { extractor.release(); adapter.extractor = null }
                adapter.extractorInput = null
            }
            // The flag is cleared before refresh, so refresh can schedule again.
            13 -> { val r = target as RefreshScheduler; r.scheduled = false; r.refresh() }
            14 -> (target as DeferredTask).perform()
            15 -> {
                val ex = IOException("TIMEOUT")
                // trySetException is false when the task already finished, so the warning is
                // logged only when the timeout decided the result.
                if ((target as TaskSource).trySetException(ex)) Log.w("Rpc", "No response")
            }
            16 -> {
                val wakeLock = target as WakeLockHolder
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.release()
                        // If the lock is still held after one release, the count is forced to 1
                        // and everything is released.
                        if (wakeLock.isHeld()) { wakeLock.count = 1; wakeLock.releaseAll() }
                    }
                }
            }
            17 -> {
                val holder = target as CancelListenerHolder
                synchronized(holder.lock) { (holder.listener as CancelListener?)?.onCanceled() }
            }
            18 -> {
                val o = target as SettlingTracker
                // Cleared first, so a new settle runnable can be posted while this one runs.
                o.runnablePosted = false
                val c = o.behavior
                val bh = c as BottomSheetBehavior<*>
                val helper = bh.viewDragHelper
                if (helper != null && helper.continueSettling()) o.continueSettlingToState(o.targetState)
                else { val bh2 = o.behavior as BottomSheetBehavior<*>; if (bh2.L == 2) bh2.L(o.targetState) }
            }
            else -> {
                val tip = target as TextInputLayout
                tip.x.B.performClick()
                tip.x.B.jumpDrawablesToCurrentState()
            }
        }
    }
}
