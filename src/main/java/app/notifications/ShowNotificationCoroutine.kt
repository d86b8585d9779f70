package app.notifications

import ai.zalvilix.wire.R
import ai.zalvilix.wire.notifications.WireMessagingService
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.InboxStyle
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.math.roundToInt
import shared.GlobalRegistry
import androidx.core.content.ContextCompat
import coil.transform.CircleCropTransformation

@Suppress("UNCHECKED_CAST")
suspend fun showNotification(
  iconUrl: String?,
  service: WireMessagingService,
  userName: String?,
  threadId: String?,
  remoteMessage: RemoteMessage,
) {
  // Check if we have a large image style and thus need to download the image icon for it
  val largeImageStyle: LargeImageStyle? = iconUrl?.let { url ->
    val request = ImageRequest.Builder(service).apply {
      data(url)
    }.build()
    // A failed load gives no large image style, and the notification falls back to another style.
    val result = Coil.imageLoader(service).execute(request)
    (result as? SuccessResult)?.drawable?.let { image -> LargeImageStyle(image) }
  }

  // With both a user name and a thread id the special messaging notification style is used
  val messagingStyle: MessagingStyle? = if (userName != null && threadId != null) {
    val avatarImage: Drawable? = remoteMessage.data["sending_user_avatar"]?.let { url ->
      val request = ImageRequest.Builder(service).apply {
        data(url)
        transformations(arrayOf(CircleCropTransformation()).toList())
      }.build()
      val result = Coil.imageLoader(service).execute(request)
      (result as? SuccessResult)?.drawable
    }
    MessagingStyle(userName, threadId, avatarImage)
  } else {
    null
  }

  // Initially create a single notification which is either the big image or messaging style (or regular)
  val channelId = remoteMessage.data["channel_id"] ?: return
  val baseNotification = NotificationCompat.Builder(service, channelId).apply {
    setSmallIcon(R.drawable.artifact_star)
    setContentTitle(remoteMessage.data["title"])
    setContentText(remoteMessage.data["body"])
    setStyle(BigTextStyle()
      .bigText(remoteMessage.data["body"])
    )
    setPriority(0)

    // Open the content of the push when the notification is clicked
    setContentIntent(service.buildPendingIntent(remoteMessage))

    setAutoCancel(true)
  }
  val density = service.resources.displayMetrics.density
  val notifications = mutableListOf<Notification>()
  // Messaging style wins over the large image when both are present.
  if (messagingStyle != null) {
    // If we have a thread id then this is a message and thus we reuse the build notification and hook up the messaging style avatar
    val bigMessagingNotification = baseNotification.apply {
      messagingStyle.userAvatar?.let { avatar ->
        setLargeIcon(avatar.toBitmap())
      }
      setContentTitle(messagingStyle.userName)
      setStyle(InboxStyle().also { style ->
        remoteMessage.data["body"]?.let { style.addLine(it) }
      })
      // This group key must match the strings used in the lookup and the summary below.
      val groupName = "thread_${messagingStyle.threadId}"
      setGroup(groupName)
      setExtras(Bundle().apply {
        putString("threadId", messagingStyle.threadId)
      })
      // Overrides the earlier auto cancel, so a thread message stays after it is clicked.
      setAutoCancel(false)
    }.build()
    notifications.add(bigMessagingNotification)

    // Compute whether we need to send a group summary
    val notificationManager = service.getSystemService(NotificationManager::class.java)
    // Without a notification manager, no group summary is added.
    if (notificationManager != null) {
      val existingNotifications = notificationManager.activeNotifications

      // A summary is added only when no active notification is in this thread group yet.
      val sendGroupSummary = existingNotifications.find { notification ->
        notification.notification.group == "thread_${messagingStyle.threadId}"
      } == null

      if (sendGroupSummary) {
        notifications.add(
          NotificationCompat.Builder(service, channelId).apply {
            setSmallIcon(R.drawable.artifact_star)
            setContentTitle(remoteMessage.data["title"])
            setGroupSummary(true)
            setAutoCancel(false)
            setGroup("thread_${messagingStyle.threadId}")
            setExtras(Bundle().apply {
              putString("threadId", messagingStyle.threadId)
            })
            setContentIntent(service.buildPendingIntent(remoteMessage))
          }.build(),
        )
      }
    }
  } else if (largeImageStyle != null) {
    // Otherwise use a regular notification with a big image
    notifications += baseNotification.apply {
      // Render a large icon (which appears in the full notification) as well as a big image (which appears when expanded)
      val largeIconMaxSize = (density * 64).roundToInt()
      setLargeIcon(
        ThumbnailUtils.extractThumbnail(
          largeImageStyle.image.toBitmap(),
          largeIconMaxSize,
          largeIconMaxSize,
        ),
      )
      setStyle(
        NotificationCompat.BigPictureStyle().also { style ->
          val bitmap: Bitmap? = largeImageStyle.image.toBitmap()
          style.bigPicture(bitmap)
          // A null big large icon hides the large icon when the notification is
          // expanded.
          style.bigLargeIcon(null as Bitmap?)
        },
      )
    }.build()
  } else {
    // If nothing was set then just fall back to the plain notification
    notifications.add(baseNotification.build())
  }

  // Attempt to show the notification, checking for permissions along the way
  val granted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(service, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
  if (granted) {
    val notificationManager = NotificationManagerCompat.from(service)
    notifications.forEachIndexed { index, notification ->
      // Offset by the index so notifications posted within the same millisecond keep distinct ids
      val nid = (System.currentTimeMillis() + index).toInt()
      GlobalRegistry.logger.tag("WireMessagingService")
      GlobalRegistry.logger.debug("Posting notification: id=$nid group=${notification.group} pushID=${remoteMessage.data["push_id"]}")
      notificationManager.notify(nid, notification)
    }
  } else {
    // Without permission, nothing is posted and each notification is only logged.
    notifications.forEach { notification: Notification ->
      GlobalRegistry.logger.tag("WireMessagingService")
      GlobalRegistry.logger.debug("Missing permission to post notification: group=${notification.group} pushID=${remoteMessage.data["push_id"]}")
    }
  }
}
