/*
 * Receives push messages and turns their data payload into notifications and into the intent a
 * notification opens. Each incoming message has its image URL, sender name and thread id read from
 * the data map and handed to showNotification on a background coroutine, so message handling
 * returns without waiting for it. Those coroutines are children of one Job that is cancelled when
 * the service is destroyed. buildPendingIntent maps the payload's destination_type to the extras
 * MainActivity receives. The service also acts as the Coil ImageLoaderFactory, supplying a default
 * image loader.
 */
package ai.zalvilix.wire.notifications

import ai.zalvilix.wire.MainActivity
import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import coil.ImageLoader
import coil.ImageLoaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.notifications.showNotification

class WireMessagingService : FirebaseMessagingService(), ImageLoaderFactory {

    companion object {
        /**
         * Immutable means the receiver cannot fill in or change the intent; UPDATE_CURRENT means a
         * matching existing PendingIntent keeps its identity but gets the new extras.
         */
        private const val DEFAULT_FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this).build()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.launch {
            context.cancel()
        }
    }

    /**
     * Property initializers run at construction, so this Job and the scope below exist before any
     * callback even though they are declared after onDestroy; cancelling the Job cancels every
     * coroutine launched in the scope.
     */
    val context = Job()
    val scope = CoroutineScope(Dispatchers.Default + context)

    // Handle push notification
    override fun onMessageReceived(message: RemoteMessage) {
        // Keys absent from the payload give null, which is passed through unchanged.
        val imageUrl = message.data["image_url"]
        val senderName = message.data["sending_user_name"]
        val threadId = message.data["thread_id"]

        scope.launch {
            showNotification(
                imageUrl,
                this@WireMessagingService,
                senderName,
                threadId,
                message
            )
        }
    }

    fun buildPendingIntent(message: RemoteMessage): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already in the task, activities above it are cleared and the
            // existing instance receives the intent through onNewIntent instead of a new instance
            // being created.
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val destinationType = message.data["destination_type"]
        intent.putExtra("destinationType", destinationType)
        intent.putExtra("pushID", message.data["push_id"])

        // A null or unrecognised destination type leaves only destinationType and pushID on the
        // intent.
        destinationType?.let {
            when (it) {
                "article" -> intent.putExtra("articleID", message.data["article_id"])
                "user" -> intent.putExtra("userID", message.data["user_id"])
                "thread" -> intent.putExtra("threadID", message.data["thread_id"])
                "comment" -> intent.putExtra("commentID", message.data["post_id"])
                "post" -> {
                    intent.putExtra("postId", message.data["post_id"])
                    intent.putExtra("postType", message.data["post_type"])
                }
                "article_comments" -> {
                    intent.putExtra("articleID", message.data["article_id"])
                    // The comment id is added only when the payload carries one.
                    message.data["comment_id"]?.let { commentID ->
                        intent.putExtra("commentID", commentID)
                    }
                }
                "article_digest" -> {
                    // For example, ["a","b"] loses its quotes to become [a,b], then a,b, then the
                    // list a and b; a space after a comma stays at the start of the next id, and
                    // an empty string gives one empty id.
                    message.data["article_ids"]?.let { articleIdsString ->
                        // Convert the string representation of the list into a list of Strings
                        val articleIds = articleIdsString
                            .replace("\"", "")
                            .removeSurrounding("[", "]")
                            .split(",")

                        intent.putStringArrayListExtra("articleIds", ArrayList(articleIds))
                    }
                }
            }
        }

        // The current time, truncated to Int, is used as the request code so that each call
        // usually gets a distinct PendingIntent rather than overwriting the extras of an earlier
        // one.
        return PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            DEFAULT_FLAGS
        )
    }
}
