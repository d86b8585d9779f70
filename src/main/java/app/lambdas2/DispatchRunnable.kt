package app.lambdas2

import ai.zalvilix.wire.api.NewMessagePayload
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SelfProfileUpdated
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.RequestCrawlResponse
import ai.zalvilix.wire.social.EmojiPickerFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import analytics.ErrorEventAction
import analytics.Recorder
import analytics.StringEventAction
import androidx.lifecycle.i_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u1_2
import app.files.CallbackAdapter
import consumers.SnapshotConsumer
import drm.DrmPreacquireReference
import extract.SeekableMap
import extract.UnseekableMap
import fonts.TypefaceCallback
import fragments.FragmentOperation
import fragments.TransitionEffectInfo
import handlers.AsyncHandlers
import io.sentry.u2_2
import mapping.FeedMappers
import mediacommon.TrackFormat
import mediacommon.VideoDimensions
import mediasource.DurationOverrideSeekMap
import mediasource.ProgressivePeriod
import mediautil.EventSnapshotSource
import mediautil.Logger
import mediautil.MediaPlatform
import playback.PlaybackError
import playback.PlaybackStateUpdate
import playback.PlayerComponentListener
import playback.PlayerCore
import playback.PlaylistMediaTimeline
import playback.QueuedPlayerMessage
import app.session2.UserSessionLookup
import startup.DeferredStartRunner
import app.network.RunOnStartObserver
import strictmode.PolicyViolation
import surfaces.TextureSurfaceHolder
import tabs.FeedTab
import tasks.SerialTaskQueue
import tasks.Starter
import videoout.VideoEventDispatcher
import videoout.VideoEventRelay
import kotlin.Unit
import kotlin.jvm.functions.Function1
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one deferred action chosen by kind. payload and arg are cast inside each branch, so pairing
 * a kind with the wrong types fails with ClassCastException only when run() executes. Kinds 14 and
 * 23 have no branch of their own and fall through to else.
 */
class DispatchRunnable(val payload: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // article is force-unwrapped, so a response without one throws NullPointerException
            // before the callback is invoked.
            0 -> {
                (payload as Function1<Article, Unit>).invoke(
                    (arg as RequestCrawlResponse).article!!,
                )
            }
            1 -> {
                (payload as Function1<Article, Unit>).invoke(
                    (arg as ArticleResponse).article!!,
                )
            }
            2 -> {
                val handler = payload as SessionEventHandler
                val entry = arg as ActivityFeedEntry
                val activityTab = FeedTab.ACTIVITY
                // A tab with no list yet counts as empty, so the first entry creates it.
                val existing = handler.session.models.activityFeedEntriesByTab[activityTab] ?: emptyList()
                // An entry whose id is already in the activity tab is ignored, so a repeated event
                // adds no duplicate. A new entry goes first, ahead of the existing ones.
                if (existing.find { it.id == entry.id } == null) {
                    val model = handler.session
                    val feedByTab = model.models.activityFeedEntriesByTab
                    feedByTab[activityTab] = buildList {
                        add(FeedMappers.toFeedItem(entry, model.mappingContext()))
                        addAll(existing)
                    }
                }
            }
            3 -> {
                val handler = payload as SessionEventHandler
                val msg = arg as NewMessagePayload
                handler.session.models.threads.put(msg.thread)
                val model = handler.session
                msg.thread.article?.let { model.models.articles.put(it) }
                model.models.messages.putAll(msg.messages)
                val unseen = model.models.unseenThreadCountGroups
                // The unseen count for a thread starts at 0 when absent and rises by exactly one
                // per payload, however many messages it carries.
                unseen[msg.thread.id] = (unseen[msg.thread.id] ?: 0L) + 1
            }
            4 -> {
                val handler = payload as SessionEventHandler
                val update = arg as SelfProfileUpdated
                handler.session.models.currentUser = update.user
                handler.session.models.selfProfileCompletion = update.profileCompletion
            }
            5 -> {
                val runner = payload as DeferredStartRunner
                val runnable = arg as Runnable?
                val owner = runner.lifecycleOwner
                // When the STARTED check fails, the runnable is handed to a RunOnStartObserver.
                // With no owner it runs at once. A null runnable does nothing in either case.
                if (owner != null && !owner.b().b().a(t_2.STARTED)) {
                    owner.b().a(RunOnStartObserver(runnable))
                } else {
                    runnable?.run()
                }
            }
            6 -> {
                (payload as Function1<File, Unit>).invoke(arg as File)
            }
            7 -> {
                (payload as Function1<IOException, Unit>).invoke(arg as IOException)
            }
            8 -> {
                val view: View = payload as EditText
                val context = arg as Context
                // The view takes focus first, because showSoftInput acts on the focused view. Flag
                // 1 is SHOW_IMPLICIT.
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }
            9 -> {
                (payload as Activity).startActivity(arg as Intent)
            }
            10 -> {
                val fragment = payload as EmojiPickerFragment
                val map = arg as Map<String, List<String>>
                UserSessionLookup.of(fragment).models.emojisBySection = map
            }
            11 -> {
                val queue = payload as SerialTaskQueue
                val ttr = arg as Runnable
                // scheduleNext sits in finally so a throwing task does not stall the queue. The
                // exception still propagates.
                try {
                    ttr.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            12 -> {
                (payload as TypefaceCallback).onTypefaceReady(arg as Typeface?)
            }
            13 -> {
                val transitionInfo = payload as TransitionEffectInfo
                val op = arg as FragmentOperation
                transitionInfo.complete()
                if (Log.isLoggable("FragmentManager", 2)) {
                    op.toString()
                }
            }
            15 -> {
                val fragmentName = payload as String?
                val violation = arg as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // Rethrowing after logging makes the violation fatal, as the PENALTY_DEATH message
                // says.
                throw violation
            }
            16 -> {
                val queue = payload as i_2
                val droppedEvent = arg as Runnable
                // A runnable that offer refuses is never dropped silently; it raises
                // IllegalStateException.
                if (queue.d.offer(droppedEvent)) {
                    queue.a()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
            }
            17 -> {
                val source = payload as EventSnapshotSource
                (arg as SnapshotConsumer).accept(source.snapshot())
            }
            18 -> {
                val player = payload as PlayerCore
                val updateInfo = arg as PlaybackStateUpdate
                // Each update subtracts its acks. State is applied only when the count reaches
                // zero; earlier updates only record discontinuity and play-when-ready reasons,
                // which persist until then.
                player.pendingOperationAcks -= updateInfo.operationAcks
                val pendingAcks = player.pendingOperationAcks
                if (updateInfo.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = updateInfo.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (updateInfo.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = updateInfo.playWhenReadyChangeReason
                }
                if (pendingAcks == 0) {
                    val timeline = updateInfo.playbackInfo.timeline
                    // positionUs keeps this sentinel unless a discontinuity is found below.
                    var positionUs = -9223372036854775807L
                    var positionDiscontinuity = false
                    // When the timeline goes from non-empty to empty, the masking window resets to
                    // index -1 at position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Child timelines are copied by index, so their count must equal
                        // sourceEntries.size.
                        val timelines = Arrays.asList(*(timeline as PlaylistMediaTimeline).timelines)
                        u1_2.v(timelines.size == player.sourceEntries.size)
                        for (i in timelines.indices) {
                            player.sourceEntries[i].timeline = timelines[i]
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        // A discontinuity needs a new period or a changed position. For example,
                        // the same period with start 5,000,000 µs and current position 5,000,000
                        // µs gives none.
                        positionDiscontinuity = updateInfo.playbackInfo.periodId != player.playbackInfo.periodId ||
                            updateInfo.playbackInfo.startPositionUs != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !updateInfo.playbackInfo.periodId.isAd()) {
                                val startPositionUs = updateInfo.playbackInfo.startPositionUs
                                val period = player.period
                                timeline.fillPeriod(updateInfo.playbackInfo.periodId.uid, period)
                                // A period start becomes a window position by adding
                                // windowOffsetUs: a start of 2,000,000 µs with an offset of
                                // 500,000 µs gives 2,500,000 µs. Ads and empty timelines keep the
                                // start unchanged.
                                positionUs = startPositionUs + period.windowOffsetUs
                            } else {
                                positionUs = updateInfo.playbackInfo.startPositionUs
                            }
                        }
                    }
                    // The flag is cleared even when no discontinuity was found, so it cannot leak
                    // into the next batch.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        updateInfo.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false,
                    )
                }
            }
            19 -> {
                val message = arg as QueuedPlayerMessage
                try {
                    synchronized(message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackError) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // PlaybackError is logged, then rethrown wrapped in RuntimeException.
                    throw RuntimeException(e)
                }
            }
            20 -> {
                val topicId = arg as String?
                val holder = (payload as u2_2).x as PlayerComponentListener
                val apiLevel = MediaPlatform.apiLevel
                val controller = holder.player
                val c = controller.analytics as Recorder
                val eventTime = c.eventTime()
                c.record(eventTime, 1012, StringEventAction(eventTime, topicId, 0))
            }
            21 -> {
                val reference = payload as DrmPreacquireReference
                val info = arg as TrackFormat?
                val source = reference.manager
                // A session is acquired only while prepareCount is non-zero and the reference is
                // unreleased; otherwise the branch does nothing. The playback looper must then be
                // set, or !! throws.
                if (source.prepareCount != 0 && !reference.released) {
                    val looper = source.playbackLooper!!
                    reference.session = source.acquireSession(looper, reference.eventDispatcher, info, false)
                    source.preacquiredReferences.add(reference)
                }
            }
            22 -> {
                val period = payload as ProgressivePeriod
                // When streamHeaders are present, the period is unseekable whatever map arrives.
                period.seekMap = if (period.streamHeaders == null) {
                    arg as SeekableMap
                } else {
                    UnseekableMap(-9223372036854775807L)
                }
                // A map reporting the sentinel duration is wrapped so the period's own duration is
                // used instead, provided that duration is not also the sentinel.
                if ((arg as SeekableMap).durationUs() == -9223372036854775807L) {
                    if (period.durationUs != -9223372036854775807L) {
                        period.seekMap = DurationOverrideSeekMap(period, period.seekMap)
                    }
                }
                period.durationUs = period.seekMap.durationUs()
                // The period is live only when its length is unknown and the map gives no
                // duration. dataType is 7 for live and 1 otherwise.
                period.isLive = !period.lengthKnown && (arg as SeekableMap).durationUs() == -9223372036854775807L
                period.dataType = if (period.isLive) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, (arg as SeekableMap).isSeekable(), period.isLive)
                // maybeFinishPrepare is called only while the period is not yet prepared.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            24 -> {
                val info = arg as VideoDimensions?
                val holder = payload as VideoEventRelay
                holder.renderer.output.onVideoSizeChanged(info)
            }
            25 -> {
                val e = arg as Exception?
                val dispatcher = payload as VideoEventDispatcher
                val apiLevel = MediaPlatform.apiLevel
                val holder = dispatcher.listener as PlayerComponentListener
                val controller = holder.player
                val c = controller.analytics as Recorder
                val eventTime = c.eventTime()
                c.record(eventTime, 1030, ErrorEventAction(eventTime, e, 0))
            }
            26 -> {
                val info = arg as VideoDimensions?
                val dispatcher = payload as VideoEventDispatcher
                val apiLevel = MediaPlatform.apiLevel
                val holder = dispatcher.listener as PlayerComponentListener
                val controller = holder.player
                controller.videoSize = info
                controller.listeners.sendEvent(25, CallbackAdapter(28, info))
            }
            27 -> {
                val decoderName = arg as String?
                val dispatcher = payload as VideoEventDispatcher
                val apiLevel = MediaPlatform.apiLevel
                val holder = dispatcher.listener as PlayerComponentListener
                val controller = holder.player
                val c = controller.analytics as Recorder
                val eventTime = c.eventTime()
                c.record(eventTime, 1019, StringEventAction(eventTime, decoderName, 1))
            }
            28 -> {
                val holder = payload as TextureSurfaceHolder
                val surfaceTexture = arg as SurfaceTexture
                val oldTexture = holder.texture
                val oldSurface = holder.surface
                val newSurface = Surface(surfaceTexture)
                holder.texture = surfaceTexture
                holder.surface = newSurface
                (holder.listeners as CopyOnWriteArrayList<PlayerComponentListener>).forEach {
                    it.player.setVideoOutput(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            else -> {
                // Starter is posted on the main looper after 5000 + nextInt(1000) ms, that is
                // 5,000 to 5,999 ms. API 28 and later use AsyncHandlers; older versions use a
                // plain Handler.
                val context = arg as Context
                if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }.postDelayed(
                    Starter(context, 1),
                    (5000 + Random().nextInt(Math.max(1000, 1))).toLong(),
                )
            }
        }
    }
}
