/*
 * Runs one of three message actions when invoked, chosen by mode. Mode 0 gives long-press feedback
 * and opens a share or article fragment for the row's shared content in a bottom sheet. Mode 1
 * toggles a heart reaction on the message through the user session. Any other mode opens an emoji
 * picker for the message in a bottom sheet. Modes other than 0 do nothing when the row's isSeen is
 * true, so even the haptic feedback is skipped.
 */
package app.inbox

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.threads.ThreadFragment
import android.view.HapticFeedbackConstants
import android.view.View
import app.enums.FeedType
import app.wire.util.WireUtils
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.callbacks3.createNavigator
import messages.sendMessageReaction
import app.session2.UserSessionLookup

class MessageActionLambda(
    private val item: MessageRowModel,
    private val view: View,
    private val fragment: ThreadFragment,
    private val mode: Int,
) : () -> Unit {

    /**
     * Takes its arguments in a different order and always selects mode 0, the share action.
     */
    constructor(view: View, fragment: ThreadFragment, item: MessageRowModel) : this(item, view, fragment, 0)

    override fun invoke() {
        when (mode) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                val findInternalContainer = createNavigator(fragment)
                val inSocialMainGate =
                    UserSessionLookup.requireUserSession(fragment).holder.isInSocialMainGate
                // Mode 0 is only valid for rows that have sharedContent; otherwise this assertion
                // throws NullPointerException before any navigation happens.
                val sharedId = item.sharedContent!!.id

                FragmentNavigator.navigate(
                    findInternalContainer,
                    WireUtils
                        .newShareOrArticleFragment(
                            SourceMapping(FeedType.THREAD),
                            sharedId,
                            "shareButtonInThread",
                            null,
                            inSocialMainGate,
                        ),
                    BottomSheetArgs(true),
                    4,
                )
                return
            }
            1 -> {
                if (!item.isSeen) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val userSession = UserSessionLookup.requireUserSession(fragment)
                    // Sends the opposite of viewerLiked, so a liked message is unliked and an
                    // unliked one is liked; the row model itself is not changed here.
                    val liked = !item.viewerLiked
                    // The request is enqueued with a null callback, so its result is not observed
                    // by this action.
                    userSession.sendMessageReaction(
                        item.messageId,
                        "❤️",
                        liked,
                    ).enqueue(null)
                }
            }
            else -> {
                // Uses the same isSeen gate as mode 1, but with long-press feedback instead of the
                // virtual key feedback.
                if (!item.isSeen) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                    val findInternalContainer = createNavigator(fragment)

                    FragmentNavigator.navigate(
                        findInternalContainer,
                        WireUtils.newEmojiPickerFragment(item.messageId),
                        BottomSheetArgs(true),
                        4,
                    )
                }
            }
        }
    }
}
