package customtabs

import ai.zalvilix.wire.MainActivity
import app.customtab.ActivityHolder
import app.customtab.AddToReadLaterCoroutine
import app.customtab.RemoveFromReadLaterCoroutine
import timber.log.Timber

/** Runs a Custom Tab action for an article inside [activity]; MainActivity calls it for the actions it does not route itself. */
class CustomTabActionHandler(val activity: MainActivity) {
    suspend fun handle(action: CustomTabAction, articleId: String) {
        Timber.i("Custom Tab action $action for article $articleId")
        when (action) {
            CustomTabAction.HANDLER_ACTION_0 -> AddToReadLaterCoroutine(ActivityHolder(activity), articleId).invokeSuspend()
            CustomTabAction.HANDLER_ACTION_1 -> RemoveFromReadLaterCoroutine(ActivityHolder(activity), articleId).invokeSuspend()
            CustomTabAction.CREATE_LINK_POST -> {}
        }
    }
}
