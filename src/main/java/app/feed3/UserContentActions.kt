/*
 * Turns a single callback into one of five post actions, chosen by the id fixed at construction.
 * It passes the invoked argument to the PostActionHandler or to its navigator. Each branch casts
 * the argument to the type it needs, so a caller must pair each id with a matching value.
 */
package app.feed3

import ai.zalvilix.wire.models.UserContentImage
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.links.detail.AiImageDetailBottomSheet
import ai.zalvilix.wire.webview.ArticleFragment
import android.os.Bundle
import app.callbacks3.BottomSheetArgs
import app.feed4.PostActionHandler

class UserContentActions(private val presenter: PostActionHandler, private val id: Int) : Function1<Any?, Unit> {
    override operator fun invoke(it: Any?) {
        when (id) {
            0 -> presenter.reportPost(it as UserContentPost)
            1 -> {
                // The prompt travels to the bottom sheet under the key arg_prompt, and a null
                // prompt throws here.
                val prompt = (it as UserContentImage).diffusionPrompt!!
                val sheet = AiImageDetailBottomSheet()
                val bundle = Bundle()
                bundle.putString("arg_prompt", prompt)
                sheet.arguments = bundle
                presenter.navigator.navigate(sheet, BottomSheetArgs(true))
            }
            2 -> {
                presenter.openLink(it as String)
            }
            3 -> {
                val navigator = presenter.navigator
                navigator.useSlideAnimation = true
                navigator.navigate(it as ArticleFragment)
            }
            else -> {
                presenter.openHashtagFeed(it as String)
            }
        }
    }
}
