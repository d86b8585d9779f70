package customtabs

import ai.zalvilix.wire.MainActivity
import timber.log.Timber

/** Runs a Custom Tab action for an article inside [activity]; MainActivity calls it for the actions it does not route itself. */
class CustomTabActionHandler(val activity: MainActivity) {
    suspend fun handle(action: CustomTabAction, articleId: String) {
        // No behaviour is known for these actions yet: log them so they can be traced.
        Timber.i("Custom Tab action $action for article $articleId")
    }
}
