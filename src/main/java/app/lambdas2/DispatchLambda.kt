package app.lambdas2

import ai.zalvilix.wire.login.BirthdayPickerFragment
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.responses.ReadResponse
import ai.zalvilix.wire.models.responses.SendResponse
import ai.zalvilix.wire.models.responses.Topic
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.EditText
import app.claim.flow.ClaimWriterConfirmAction
import app.feed.LazyItemsBuilder
import app.feed4.GridItemSpec
import app.feed4.PostActionHandler
import app.feed5.ListItemContent
import app.nux2.BirthdayTextWatcher
import app.nux2.FieldTextWatcher
import app.nux2.ImeActionListener
import app.session2.UserSession
import app.feed3.DisposableCleanupTask
import app.feed3.PostUpsellAfterReadState
import h5.k1_2
import h5.l1_2
import h5.p2_2
import h5.q3_2
import h5.r0_2
import h5.s0_2
import h5.t3_2
import app.devsettings.ui.t0_2
import java.util.Locale
import kotlin.math.abs
import m4.o1_2
import app.feed.sections.z1_2

/**
 * Single-argument function whose body is chosen by [kind]; the other properties hold what that body captured.
 */
class DispatchLambda(
    val fourth: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : dl.m_2(1), Function1<Any?, Any?> {

    /**
     * Arguments are stored in a different order: text becomes fourth, destination first,
     * pendingMessage second and session third.
     */
    constructor(destination: SendRequest, pendingMessage: dl.a0_2, session: UserSession, text: String) :
        this(text, destination, pendingMessage, session, 1)

    /**
     * The key is stored in fourth and the registry in first; kind 17 takes the registry branch of
     * createEffect.
     */
    constructor(registry: p5.m_2, key: String, firstState: k1_2, secondState: k1_2) :
        this(key, registry, firstState, secondState, 17)

    /**
     * Kinds 16, 17 and 7 go to createEffect, 13 and 15 to runAnimation, and 5 and 9 to
     * onTextClick, where the matching branch is picked by kind again. Any kind above 19 falls to
     * the touch branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        17, 7 -> createEffect(p1 as s0_2)
        6 -> {
            val scope = p1 as q4.u_2
            val header = fourth as Function2<Any?, Any?, Unit>?
            if (header != null) {
                jh.a_2.w(scope, null, 3, t1.f_2.i1(u0.u_2(0, header), true, 561196825), 1)
            }
            for (type in u0.m0_2.y as Iterable<u0.m0_2>) {
                // A type missing from the map falls back to qk.l0_2.v, and a section is emitted
                // only for a non-empty list.
                val items: List<*> = ((first as u0.l0_2).n.value as Map<*, *>)[type] as List<*>? ?: qk.l0_2.v
                if (items.isNotEmpty()) {
                    jh.a_2.w(scope, null, 1, t1.f_2.i1(c.i_2(6, type), true, 768390519), 1)
                    val iconProvider = u0.v_2.w
                    val textProvider = u0.v_2.x
                    val clickHandler = second as NotificationCenterFragment
                    val ctx = third as i3.j_2
                    (scope as q4.h_2).Z0(items.size, LazyItemsBuilder(16, items, iconProvider), LazyItemsBuilder(17, items, textProvider), t1.f_2.i1(ListItemContent(items, clickHandler, ctx, 6), true, -632812321))
                }
            }
            // The trailing item is added only when e() is true.
            if ((first as u0.l0_2).e()) {
                jh.a_2.w(scope, null, 2, u0.g_2.a, 1)
            }
            Unit
        }
        0 -> {
            val resp = p1 as ReadResponse
            xp.c_2.a.a("Marked article ${fourth as String?} as read (percentRead: ${first as Float?}, runningDurationInMs: ${second as Long?})")
            val session = third as UserSession
            session.c.articles.f(resp.b)
            resp.f?.b?.let { session.c.articles.f(it) }
            resp.c?.let { session.c.gameManager.a.value = it }
            // The upsell state is set only when both durations are present and the running time
            // reached the requirement; 30000 ms against 20000 ms sets it.
            val runningMs = second as Long? ?: return Unit
            val requiredMs = resp.d.g ?: return Unit
            if (runningMs >= requiredMs) {
                session.c.postUpsellAfterRead = PostUpsellAfterReadState(fourth as String?, false)
            }
            Unit
        }
        1 -> {
            val resp = p1 as SendResponse
            val thread = resp.c
            if (thread != null) {
                (third as UserSession).c.threads.g(thread)
            } else {
                val orig = first as SendRequest?
                if (orig is ThreadSendRequest) {
                    (third as UserSession).c.threads.a(orig.a, ThreadUpdater(fourth as String?, 3))
                }
            }
            // The pending local copy is dropped by its id before the server's message is stored.
            val msg = (second as dl.a0_2).v as Message?
            if (msg != null) {
                (third as UserSession).c.messages.x.remove(msg.a)
            }
            (third as UserSession).c.messages.f(resp.b)
            Unit
        }
        8 -> {
            val constraints = p1 as k7.g_2
            val item = fourth as w1.i0_2
            // The anchor is first when item.f is set, otherwise second.
            val anchor = if (item.f != null) first as k7.h_2 else second as k7.h_2
            t1.f_2.S1(constraints.e, third as k7.j_2, -4, 4)
            if (item.d) {
                t1.f_2.T1(constraints.d, anchor.b, -8, 4)
            } else {
                t1.f_2.T1(constraints.f, anchor.d, -8, 4)
            }
            Unit
        }
        14 -> {
            val time = (p1 as Number).toLong()
            // When the override state holds a value it replaces the frame time for progress, but
            // the restart point state.c is always taken from the frame time.
            val varyingTime = ((fourth as k1_2).value as q3_2?)?.let { (it.value as Number).toLong() } ?: time
            val state = first as k4.k0_2
            // first frame, or the time scale changed: restart every child animation
            if (state.c == Long.MIN_VALUE || (second as dl.x_2).v != kh.b_2.m1((third as sn.d0_2).b())) {
                state.c = time
                val children = state.a
                val count = children.x
                if (count > 0) {
                    var i = 0
                    val items = children.v
                    do {
                        (items[i] as k4.h0_2).B = true
                        i++
                    } while (i < count)
                }
                (second as dl.x_2).v = kh.b_2.m1((third as sn.d0_2).b())
            }
            val speed = (second as dl.x_2).v
            // At zero speed no time passes, so every child jumps to its end value and is flagged
            // to restart once the speed is non-zero again.
            if (speed == 0.0f) {
                val children = state.a
                val count = children.x
                if (count > 0) {
                    var i = 0
                    val items = children.v
                    do {
                        val child = items[i] as k4.h0_2
                        child.y.setValue(child.z.d)
                        child.B = true
                        i++
                    } while (i < count)
                }
            } else {
                // speed is a Float, so the Long difference is divided as a Float and then
                // truncated; 1,000,000 elapsed at speed 2.0 gives 500,000.
                val delta = ((varyingTime - state.c) / speed).toLong()
                val children = state.a
                val count = children.x
                var allStopped = true
                if (count > 0) {
                    val items = children.v
                    var i = 0
                    do {
                        val child = items[i] as k4.h0_2
                        if (!child.A) {
                            child.D.b.setValue(false)
                            // A child flagged for restart takes the current delta as its start, so
                            // its elapsed time begins at 0 on this frame.
                            if (child.B) {
                                child.B = false
                                child.C = delta
                            }
                            val elapsed = delta - child.C
                            child.y.setValue(child.z.b(elapsed))
                            child.A = jh.a_2.d(child.z, elapsed)
                        }
                        // Finished children are no longer advanced, but they still count toward
                        // allStopped, and one running child keeps the flag false.
                        if (!child.A) allStopped = false
                        i++
                    } while (i < count)
                }
                // The flag is true while at least one child is still running.
                state.d.value = !allStopped
            }
            Unit
        }
        11 -> {
            val content = p1 as Article
            val fragment = first as ArticleFragment
            // The loaded content is applied only if the web view still shows the requested
            // article; the dialog is dismissed in either case.
            if (fourth as String? == fragment.mainWebView.u0) {
                fragment.mainWebView.H0(content)
            }
            (second as y3.i_2).dismiss()
            b6.b_2.j(fragment).a(i3.c_2(third as Function2<Any?, Any?, Unit>, content, null))
            Unit
        }
        13, 15 -> { runAnimation(p1 as k4.k_2); Unit }
        2 -> {
            // A null Uri returns without starting any work. Otherwise the work runs on the
            // executor.
            val uri = p1 as Uri? ?: return Unit
            m.f_2.b.execute(l.b_2(fourth as l.d_2, first as Context, uri, second as Function1<Any?, Any?>, third as Function1<Any?, Any?>, 0))
            Unit
        }
        4 -> {
            val liked = p1 as Boolean
            (fourth as Function2<Any?, Any?, Unit>).invoke((first as Topic).a, liked)
            val counter = third as h5.a3_2
            // The counter goes up on every toggle, and the topic maps to the new count; a count of
            // 3 makes the map store 4.
            counter.j(counter.i() + 1)
            val map = second as q5.x_2
            map.put((first as Topic).a, counter.i())
            Unit
        }
        18 -> {
            val pattern = p1 as List<*>
            bc.c_2(pattern, fourth as String?, first as p5.e_2, second as bc.d_2, third as bc.c_2)
        }
        5, 9 -> {
            onTextClick((p1 as Number).toInt())
            Unit
        }
        16 -> createEffect(p1 as s0_2)
        10 -> {
            val grid = p1 as t4.y_2
            when (val reactions = fourth as e3.r_2?) {
                is e3.p_2 -> s5.m_2.h(grid, 1, t4.k0_2.a, e3.b_2.a, 1)
                is e3.n_2 -> s5.m_2.h(grid, 1, t4.k0_2.a, e3.b_2.b, 1)
                is e3.o_2 -> s5.m_2.h(grid, 1, t4.k0_2.a, e3.b_2.c, 1)
                is e3.q_2 -> {
                    // Each reaction section, with its header, appears only when its list is
                    // non-empty.
                    if (reactions.a.isNotEmpty()) {
                        s5.m_2.h(grid, 2, t4.k0_2.a, e3.b_2.d, 1)
                        val list = reactions.a
                        (grid as t4.g_2).Y0(list.size, GridItemSpec(1, list, e3.m_2.w), ReactionType(18, list), GridItemSpec(2, list, e3.m_2.x), t1.f_2.i1(t0_2(4, list, first as Function1<Any?, Any?>), true, -886456479))
                    }
                    if (reactions.b.isNotEmpty()) {
                        s5.m_2.h(grid, 2, t4.k0_2.a, e3.b_2.e, 1)
                        val list = reactions.b
                        (grid as t4.g_2).Y0(list.size, GridItemSpec(3, list, e3.m_2.y), ReactionType(19, list), null, t1.f_2.i1(ListItemContent(list, second as PostActionHandler, third as Function1<Any?, Any?>, 14), true, -886456479))
                    }
                }
                else -> {}
            }
            Unit
        }
        3 -> {
            val ctx = p1 as Context
            val editText = EditText(ctx)
            val keyboardDone = fourth as Function0<Unit>
            // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device
            // language. A null manufacturer counts as any other device.
            val manufacturer = Build.MANUFACTURER?.lowercase(Locale.ENGLISH) ?: ""
            // date input type, or a text input type on LG and Samsung devices
            editText.inputType = if (manufacturer != "lge" && manufacturer != "samsung") 20 else 17
            editText.hint = "MM/DD/YYYY"
            editText.textSize = 24.0f
            editText.background = null
            // 8388611 is Gravity.START.
            editText.gravity = 8388611
            // 6 is IME_ACTION_DONE, so the editor action listener runs keyboardDone.
            editText.imeOptions = 6
            editText.setOnEditorActionListener(ImeActionListener(keyboardDone))
            editText.post(DispatchRunnable(editText, 8, ctx))
            editText.addTextChangedListener(FieldTextWatcher(0, first as dl.a0_2))
            // Both watchers share the state holder in first.
            editText.addTextChangedListener(BirthdayTextWatcher(second as BirthdayPickerFragment, first as dl.a0_2, third as Function1<Any?, Any?>))
            editText
        }
        12 -> {
            val action = p1 as String
            pd.c_2.f2(fourth as sn.d0_2, null, 0, ClaimWriterConfirmAction(second as Author, first as ClaimWriterFlowFragment, third as k1_2, action, null), 3)
            Unit
        }
        19 -> {
            val typeRefiner = p1 as jn.h_2
            val descriptor = fourth as tl.g_2?
            if (descriptor != null) {
                val classId = ym.d_2.f(descriptor)
                if (classId != null) {
                    // the refiner resolves no class here, so the result is always null
                    typeRefiner as jn.g_2
                }
            }
            null
        }
        else -> {
            val touches = p1 as h6.j_2
            val isPinch = (fourth as co.a_2).a(touches)
            val pointers = touches.a
            if (isPinch) {
                val scale = t1.f_2.S0(touches)
                val zoomCenter = t1.f_2.R0(touches)
                // A gesture with scale 1.0 and a zoom center equal to w5.c_2.c is not forwarded.
                if (scale != 1.0f || !w5.c_2.b(zoomCenter, w5.c_2.c)) {
                    val pointCenter = t1.f_2.O0(touches, true)
                    val pointF = (pointers[0] as h6.x_2).b
                    if ((first as cl.m_2).e0(w5.c_2(pointCenter), w5.c_2(zoomCenter), scale, pointF) as Boolean) {
                        // The touches are consumed only when the handler accepts the transform.
                        `in`.w_2.c(touches)
                    }
                }
                (second as dl.w_2).v = false
            }
            // A multi-pointer event clears the flag even when it is not recognised as a pinch.
            if (pointers.size > 1) {
                (second as dl.w_2).v = false
            }
            (third as dl.a0_2).v = pointers[0]
            Unit
        }
    }

    fun runAnimation(info: k4.k_2) {
        when (kind) {
            13 -> {
                val composer = fourth as k4.c_2
                kh.b_2.k2(info, composer.c)
                val vc = info.e
                val newValue = composer.c(vc.value)
                // The new value is written to both states, and the flag is raised, only when it
                // changed. The callback runs either way.
                if (newValue != vc.value) {
                    composer.c.w.value = newValue
                    (first as k4.m_2).w.value = newValue
                    (second as Function1<Any?, Any?>?)?.invoke(composer)
                    info.a()
                    (third as dl.w_2).v = true
                } else {
                    (second as Function1<Any?, Any?>?)?.invoke(composer)
                }
            }
            else -> {
                // delta is the change since the last seen animated value. That value is updated
                // whether or not the consumer takes the change.
                val delta = (info.e.value as Number).toFloat() - (fourth as dl.x_2).v
                val consumed = (first as o1_2).a(delta)
                (fourth as dl.x_2).v = (info.e.value as Number).toFloat()
                (second as dl.x_2).v = (info.b() as Number).toFloat()
                // A consumer that falls short by more than 0.5 ends the animation; a delta of 10
                // with 4 consumed stops it.
                if (abs(delta - consumed) > 0.5f) {
                    info.a()
                }
            }
        }
    }

    fun onTextClick(index: Int) {
        when (kind) {
            5 -> {
                // A user-id tag wins over a username tag. When neither is at the index, the plain
                // callback runs.
                val userTag = qk.j0_2.I((fourth as u0.d_2).b.a(index, index, "user_id_tag")) as u6.d_2?
                if (userTag != null) {
                    (second as Function1<Any?, Any?>).invoke(userTag.a)
                } else {
                    val usernameTag = qk.j0_2.I((fourth as u0.d_2).b.a(index, index, "username_tag")) as u6.d_2?
                    if (usernameTag != null) {
                        (third as Function1<Any?, Any?>).invoke(usernameTag.a)
                    } else {
                        (first as Function0<Unit>).invoke()
                    }
                }
            }
            else -> {
                val meta = fourth as u6.e_2
                // A hashtag wins over a URL tag. When neither is found, the callback gets the raw
                // index.
                val hashtagTag = qk.j0_2.I(meta.a(index, index, "hashtag")) as u6.d_2?
                if (hashtagTag != null) {
                    (first as Function1<Any?, Any?>).invoke(hashtagTag.a)
                } else {
                    val urlTag = qk.j0_2.I(meta.a(index, index, "url_tag")) as u6.d_2?
                    if (urlTag != null) {
                        (second as Function1<Any?, Any?>).invoke(urlTag.a)
                    } else {
                        (third as Function1<Any?, Any?>).invoke(index)
                    }
                }
            }
        }
    }

    fun createEffect(scope: s0_2): r0_2 {
        when (kind) {
            16 -> {
                val entry = fourth as a7.g0_2?
                if (entry != null) {
                    val player = first as z1_2
                    // The player is updated only when b() reports true; the same effect object is
                    // returned in every case.
                    if (player.b()) {
                        player.d = y4.f1_2.Y(entry, second as a7.f0_2, player.c, third as a7.n_2, player.r, player.s)
                    }
                }
                return y4.t_2()
            }
            7 -> {
                h6.v_2.w0(fourth as ShareSheet, "new_group_created", unnamed.p_2(fourth as ShareSheet, first as List<*>, second as sn.d0_2, third as q4.a0_2, 13))
                return DisposableCleanupTask(5, fourth as ShareSheet)
            }
            else -> {
                val registry = first as p5.m_2
                val valueProvider = p5.d_2(second as q3_2, third as q3_2, registry)
                val state = valueProvider.invoke()
                // Values the registry cannot save fail at once with IllegalArgumentException
                // instead of being lost on restore.
                if (state != null && !registry.a(state)) {
                    val message = if (state is q5.s_2) {
                        // Only states with one of these three policies get the Bundle message; any
                        // other policy needs a custom Saver.
                        if (state.h() == l1_2.a || state.h() == t3_2.a || state.h() == p2_2.a) {
                            "MutableState containing ${state.getValue()} cannot be saved using the current SaveableStateRegistry. " +
                                "The default implementation only supports types which can be stored inside the Bundle. " +
                                "Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        } else {
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        }
                    } else {
                        "$state cannot be saved using the current SaveableStateRegistry. " +
                            "The default implementation only supports types which can be stored inside the Bundle. " +
                            "Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                // The returned task holds what the registry returned when the provider was
                // registered under the key in fourth.
                return DisposableCleanupTask(16, registry.d(fourth as String, valueProvider))
            }
        }
    }
}
