/*
 * Acts as a one-argument function whose result depends on mode: modes 0 and 1 return a Message
 * copy with updated reactions for text, mode 2 publishes Failed(text) on the shared EventHub when
 * flag is set, and other modes set the semantics description to text when flag is set. The
 * secondary constructor only swaps argument order.
 */
package app.lambdas2

import ai.zalvilix.wire.models.Message
import bus.EventHub
import app.feed.menu.Failed
import reactions.ReactionUtils
import semantics.SemanticKeys
import semantics.SemanticsConfig
import semantics.SemanticsScope
import startup.CallbackEvent
import kotlin.Unit

class MessageTextTransform(val text: String, val flag: Boolean, val mode: Int) : (Any?) -> Any? {

    constructor(flag: Boolean, text: String, mode: Int) : this(text, flag, mode)

    override fun invoke(p0: Any?): Any? {
        return when (mode) {
            0 -> {
                transformMessage(p0 as Message)
            }
            1 -> {
                transformMessage(p0 as Message)
            }
            2 -> {
                p0 as CallbackEvent
                if (flag) {
                    EventHub.shared().publish(Failed(text))
                }
                Unit
            }
            else -> {
                val scope = p0 as SemanticsScope
                if (flag) {
                    (scope as SemanticsConfig).put(SemanticKeys.description, text)
                }
                Unit
            }
        }
    }

    /**
     * Mode 0 passes flag and every other mode passes !flag, so modes 0 and 1 with the same flag
     * update in opposite directions; a copy is returned.
     */
    fun transformMessage(message: Message): Message = when (mode) {
        0 -> message.copy(
            reactions = ReactionUtils.updateReactions(
                text,
                message.reactions,
                flag,
            ),
        )
        else -> message.copy(
            reactions = ReactionUtils.updateReactions(
                text,
                message.reactions,
                !flag,
            ),
        )
    }
}
