/*
 * Zero-argument callable bound to a PhoneNumberLoginFragment whose kind picks the result. Kind 0
 * clears isSubmitting and returns Unit, and kind 1 builds a FlagEmojiFormatter from the fragment's
 * phone number util. Kind 2 returns qi.d_2.f of v0(), and any other kind converts the
 * selected_topics long array.
 */
package app.nux2

import ai.zalvilix.wire.login.PhoneNumberLoginFragment
import kotlin.jvm.functions.Function0

class PhoneNumberStateLambda(
    private val fragment: PhoneNumberLoginFragment, private val kind: Int
) : dl.m_2(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                PhoneNumberLoginFragment.DEFAULT_STATE
                fragment.isSubmitting.value = false
                return Unit
            }
            1 -> {
                PhoneNumberLoginFragment.DEFAULT_STATE
                val phoneUtil = fragment.getPhoneNumberUtil()
                return FlagEmojiFormatter(phoneNumberUtil = phoneUtil)
            }
            2 -> {
                val qualifier = fragment.v0()
                return qi.d_2.f(qualifier)
            }
            else -> {
                val bundle = fragment.A
                // Returns null when the fragment's A bundle is missing or holds no selected_topics
                // array.
                if (bundle != null) {
                    val longArray = bundle.getLongArray("selected_topics")
                    if (longArray != null) {
                        return qk.x_2.H(longArray)
                    }
                    return null
                }
                return null
            }
        }
    }
}
