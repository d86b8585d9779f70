/*
 * One-argument callable whose kind selects a handler over two untyped captured values and an
 * enabled flag. Kinds 0 and 1 go through onKeyboardAction. Kind 2 turns an h6.x_2 event into a
 * channel send, and any other kind registers actions on an s6.j_2 receiver. first and second are
 * cast differently for each kind, so they must match the kind or the casts throw.
 */
package app.nux2

import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import app.ui2.getDeviceSessionFor
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class PhoneNumberActionLambda(
    private val enabled: Boolean,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : dl.m_2(1), Function1<Any?, Any?> {
    /**
     * Always builds a kind 2 instance.
     */
    constructor(
        first: Any, second: un.g_2, enabled: Boolean
    ) : this(enabled, first, second, 2)

    fun onKeyboardAction(u0: y4.u0_2) {
        when (kind) {
            0 -> {
                // Logs the confirm click with source keyboard_action, then requests an auth code.
                // The listener's value must be a non-null qi.i_2 or the !! throws.
                if (enabled) {
                    val container = first as PhoneNumberLoginFragment
                    val session = getDeviceSessionFor(container)
                    session.a(
                        "nux_step_phone_number_confirm_clicked",
                        qk.s0_2.c(Pair<String, Any>("source", "keyboard_action"))
                    )
                    val listener = second as h5.q3_2<*>
                    PhoneNumberLoginFragment.DEFAULT_STATE
                    val phoneNumber = listener.value as qi.i_2?
                    PhoneNumberLoginFragment.requestAuthCode(container, phoneNumber!!)
                }
            }
            else -> if (enabled) {
                val callback = first as Function0<*>
                callback.invoke()
            } else {
                val callback2 = second as Function0<*>
                callback2.invoke()
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onKeyboardAction(p1 as y4.u0_2)
                return Unit
            }
            1 -> {
                onKeyboardAction(p1 as y4.u0_2)
                return Unit
            }
            2 -> {
                val event = p1 as h6.x_2
                h6.v_2.k(first as i6.d_2, event)
                // Only when p(event) is false is the delta taken, event.a() called and a value
                // sent through r.
                if (!h6.v_2.p(event)) {
                    val delta = h6.v_2.q0(event, false)
                    event.a()
                    // Flip the direction when enabled.
                    val value = if (enabled) w5.c_2.i(delta, -1.0f) else delta
                    val channel = second as un.w_2<Any?>
                    channel.r(m4.q_2(value))
                }
                return Unit
            }
            else -> {
                val receiver = p1 as s6.w_2
                // When enabled, u4.m_2 actions 0 and 1 are registered under s6.i_2.s and u.
                // Otherwise actions 2 and 3 are registered under t and v.
                if (enabled) {
                    val profileRepository = first as u4.h0_2
                    val scope = second as sn.d0_2
                    val firstAction = u4.m_2(profileRepository, scope, 0)
                    s6.u_2.a
                    val properties = receiver as s6.j_2
                    properties.m(s6.i_2.s, s6.a_2(null, firstAction))
                    val secondAction = u4.m_2(profileRepository, scope, 1)
                    properties.m(s6.i_2.u, s6.a_2(null, secondAction))
                } else {
                    val profileRepository2 = first as u4.h0_2
                    val scope2 = second as sn.d0_2
                    val thirdAction = u4.m_2(profileRepository2, scope2, 2)
                    s6.u_2.a
                    val properties2 = receiver as s6.j_2
                    properties2.m(s6.i_2.t, s6.a_2(null, thirdAction))
                    val fourthAction = u4.m_2(profileRepository2, scope2, 3)
                    properties2.m(s6.i_2.v, s6.a_2(null, fourthAction))
                }
                return Unit
            }

        }
    }
}
