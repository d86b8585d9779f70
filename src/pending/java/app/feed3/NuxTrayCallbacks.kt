/*
 * Gathers single-argument NUX tray callbacks, each typed as LambdaBase. Some callbacks ignore
 * their input and return null or nothing. Others map an option, contact, writer publisher or topic
 * to a string. The two draw callbacks build the same brush and hand it to cacheScope. Callers use
 * these shared instances and do not create their own.
 */
package app.feed3

import ai.zalvilix.wire.models.NUXTrayOption
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.NuxTopic
import app.reading.ui.LambdaBase

object NuxTrayCallbacks {
    // Ignores its argument and yields no result.
    val nullHandler: LambdaBase = object : LambdaBase(1), Function1<Any?, Any?> {
        override fun invoke(any: Any?): Any? = null
    }

    /**
     * Tapping an option does nothing.
     */
    val optionTapHandler: LambdaBase = object : LambdaBase(1), Function1<NUXTrayOption, Unit> {
        override fun invoke(option: NUXTrayOption) {
        }
    }

    /**
     * The label is the option type's id, not any display text.
     */
    val optionLabelGetter: LambdaBase = object : LambdaBase(1), Function1<NUXTrayOption, String> {
        override fun invoke(option: NUXTrayOption): String = option.optionType.id
    }

    val draw: LambdaBase = object : LambdaBase(1), Function1<u5.e_2, u5.h_2> {
        override fun invoke(cacheScope: u5.e_2): u5.h_2 {

            val color = x5.s_2.h
            val tintedColor = x5.s_2.b(x5.s_2.c, 0.8f)
            val colors = arrayOf(x5.s_2(color), x5.s_2(tintedColor))
            val gradientBrush = gi.d_2.O(qk.a0_2.h(*colors), 0f, 0f, 14)
            // This call passes 1 to DrawWithContentLambda, while draw1 passes 0. The brush is
            // computed the same way in both.
            return cacheScope.a(DrawWithContentLambda(gradientBrush, 1))
        }
    }

    /**
     * Text changes are ignored.
     */
    val textChangeHandler: LambdaBase = object : LambdaBase(1), Function1<String, Unit> {
        override fun invoke(text: String) {
        }
    }

    /**
     * The string returned for each contact is its phone number.
     */
    val contactNameGetter: LambdaBase = object : LambdaBase(1), Function1<NamedInviteContact, String> {
        override fun invoke(contact: NamedInviteContact): String = contact.phoneNumber
    }

    /**
     * Yields the id of the writer held by the WriterPublisher.
     */
    val statusGetter: LambdaBase = object : LambdaBase(1), Function1<WriterPublisher, String> {
        override fun invoke(writerPublisher: WriterPublisher): String {
            return writerPublisher.writer.id
        }
    }

    val draw1: LambdaBase = object : LambdaBase(1), Function1<u5.e_2, u5.h_2> {
        override fun invoke(cacheScope: u5.e_2): u5.h_2 {

            val color = x5.s_2.h
            val tintedColor = x5.s_2.b(x5.s_2.c, 0.8f)
            val colors = arrayOf(x5.s_2(color), x5.s_2(tintedColor))
            val gradientBrush = gi.d_2.O(qk.a0_2.h(*colors), 0f, 0f, 14)
            // This is the only difference from draw, which passes 1 here.
            return cacheScope.a(DrawWithContentLambda(gradientBrush, 0))
        }
    }

    /**
     * Each topic maps to its itemId.
     */
    val topicTitleGetter: LambdaBase = object : LambdaBase(1), Function1<NuxTopic, String> {
        override fun invoke(topic: NuxTopic): String {
            return topic.itemId
        }
    }

    // Ignores its argument and yields no result.
    val emptyResultHandler: LambdaBase = object : LambdaBase(1), Function1<Any?, Any?> {
        override fun invoke(any: Any?): Any? = null
    }

    // Ignores its argument and yields no result.
    val placeholderHandler: LambdaBase = object : LambdaBase(1), Function1<Any?, Any?> {
        override fun invoke(unused: Any?): Any? = null
    }
}
