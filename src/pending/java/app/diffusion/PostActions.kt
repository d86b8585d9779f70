/*
 * Packs several unrelated callbacks into one () -> Any?, with five untyped slots that each kind
 * reads differently. Kinds 0 to 3 run a side effect through run() and return Unit. Kinds 0 and 2
 * always launch a coroutine, and kind 1 launches one only when its condition holds. Kind 4 returns
 * the result of bc.c_2, and any other kind returns the result of lookup.b.
 */
package app.diffusion

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.runtime.MutableState
import app.article.SendReactionCoroutine
import app.feed4.ResetFlagAfterDelay
import app.feed4.UserPostFeedModel
import app.session2.UserSession
import app.ui2.isPostFromOtherUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Several no-argument actions sharing one class; [kind] selects which one runs. */
class PostActions(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Builds kind 1 with the scope first, the post second, the feed model third, the state fourth
     * and the session fifth, matching the casts in that branch.
     */
    constructor(
        post: UserContentPost,
        feedModel: UserPostFeedModel,
        session: UserSession,
        scope: CoroutineScope,
        state: MutableState<*>,
    ) : this(scope, post, feedModel, state, session, 1)

    /**
     * If a slot does not match the cast its kind expects, a ClassCastException is thrown when the
     * action is invoked, not when it is built.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run() {
        when (kind) {
            // Kind 0 launches SubmitJobCoroutine in the scope held in first, passing it the view
            // model, the list state and two mutable states.
            0 -> (first as CoroutineScope).launch(
                block = SubmitJobCoroutine(
                    second as ImageGenViewModel,
                    third as q4.a0_2,
                    fourth as MutableState<*>,
                    fifth as MutableState<*>,
                ),
            )
            1 -> {
                val post = second as UserContentPost
                val feedModel = third as UserPostFeedModel
                // The launch happens only for the feed's active post and only when
                // isPostFromOtherUser holds for the session; otherwise kind 1 does nothing.
                if (post.id == feedModel.activePostId.value && isPostFromOtherUser(post, fifth as UserSession)) {
                    (first as CoroutineScope).launch(
                        block = ResetFlagAfterDelay(feedModel, fourth as MutableState<*>),
                    )
                }
            }
            // Kind 2 launches SendReactionCoroutine with the session, the article, a string and a
            // callback.
            2 -> (first as CoroutineScope).launch(
                block = SendReactionCoroutine(
                    second as UserSession,
                    third as Article,
                    fourth as String,
                    fifth as () -> Unit,
                ),
            )
            else -> (first as i7.k_2).k(second as () -> Unit, third as i7.p_2, fourth as String, fifth as g7.k_2)
        }
    }

    override fun invoke(): Any? = when (kind) {
        // These kinds are run for their side effects alone, so the result is always Unit.
        0, 1, 2, 3 -> {
            run()
            Unit
        }
        4 -> bc.c_2(first as List<*>, second as String, third as p5.e_2, fourth as bc.d_2, fifth as bc.c_2)
        else -> {
            val lookup = (first as com.google.firebase.messaging.q_2).y as `in`.a1_2
            val key = second as tl.c1_2
            val attributes = third as gm.a_2
            // s() may return null; bound is then null and is passed on unchanged.
            val container = (fourth as `in`.w0_2).s()
            val bound = container?.k()
            // attributes goes through T0 twice. The inner call receives bound, and the outer call
            // receives the value of fifth's d().
            lookup.b(
                key,
                gm.a_2.T0(
                    gm.a_2.T0(attributes, null, false, null, bound, 31),
                    null,
                    (fifth as zl.s_2).d(),
                    null,
                    null,
                    59,
                ),
            )
        }
    }
}
