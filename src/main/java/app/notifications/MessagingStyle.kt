/*
 * Bundles the sender name, thread id and optional circular avatar for grouped message
 * notifications.
 */
package app.notifications

import android.graphics.drawable.Drawable

data class MessagingStyle(
  val userName: String,
  val threadId: String,
  val userAvatar: Drawable?,
)
