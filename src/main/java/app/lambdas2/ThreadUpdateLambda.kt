/*
 * Handles a thread avatar change. Variants 0 and 1 copy the four captured avatar values onto a
 * Thread and return it. Any other variant takes an EmptyResponse and deletes the files at the
 * captured paths.
 */
package app.lambdas2

import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.Thread
import kotlin.jvm.internal.Lambda
import java.io.File
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ThreadUpdateLambda(
    @JvmField val avatarEmoji: String?,
    @JvmField val avatarPhotoSmallUrl: String?,
    @JvmField val avatarPhotoMediumUrl: String?,
    @JvmField val avatarPhotoLargeUrl: String?,
    @JvmField val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {


  fun updateThread(thread: Thread): Thread {
    // Every field is overwritten, so a null captured value clears the thread's existing one.
    return thread.copy(
        avatarEmoji = this.avatarEmoji,
        avatarPhotoSmallUrl = this.avatarPhotoSmallUrl, avatarPhotoMediumUrl = this.avatarPhotoMediumUrl,
        avatarPhotoLargeUrl = this.avatarPhotoLargeUrl
    )
  }


  override fun invoke(p1: Any?): Any? {


    val obj = when (this.variant) {
      0, 1 -> updateThread(p1 as Thread)

      else -> {

        // A different argument type throws ClassCastException here, before any file is deleted.
        p1 as EmptyResponse

        // Each non-null value is used as a file path, and a failed delete is not reported.
        avatarEmoji?.let { File(it).delete() }

        avatarPhotoSmallUrl?.let { File(it).delete() }
        avatarPhotoMediumUrl?.let { File(it).delete() }
        avatarPhotoLargeUrl?.let { File(it).delete() }
        Unit
      }
    }

    return obj
  }
}
