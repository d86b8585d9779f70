/*
 * Keeps an observable list of post images and uploads new ones. queueImages appends images already
 * on the server as UploadedImage entries. uploadImage appends a PendingImage under a random UUID
 * name, gets a bitmap from the caller, JPEG-encodes it, sends it through WireApi, then swaps the
 * pending entry for an UploadedImage keyed by the server id. Failures are logged, reported to
 * Sentry and signalled by sending IMAGE_UPLOAD_FAILED on scope. loadRotatedBitmap and
 * openInputStream read a URI and apply its EXIF rotation to the bitmap.
 */
package app.usercontent

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.UserContentImage
import ai.zalvilix.wire.models.responses.UserImageCreateResponse
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import app.lambdas2.WireApi
import coil.imageLoader
import coil.request.ImageRequest
import io.sentry.Sentry
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import errors.ReportedException
import app.network.Failure as ApiFailure
import app.network.Success as ApiSuccess
import app.session2.UserSession
import app.enums.ContentSource as UploadMethod
import timber.log.Timber

// Queues and uploads post images
class ImageUploader(
    val application: Application,
    val userSession: UserSession,
) {
    /**
     * A Compose snapshot list, so UI reading it recomposes when entries are added or replaced;
     * entries are told apart by name.
     */
    val images = SnapshotStateList<PostImage>()
    /**
     * With capacity Int.MAX_VALUE, send effectively never suspends even while nothing is
     * collecting.
     */
    val scope = Channel<ViewEvent>(Int.MAX_VALUE)

    /**
     * Images queued here take their server id as name and carry no local preview in text.
     */
    fun queueImages(images: Collection<UserContentImage>) {
        for (image in images) {
            this.images.add(
                UploadedImage(
                    name = image.id,
                    image = image,
                    text = null,
                ),
            )
        }
    }

    suspend fun uploadImage(
        method: UploadMethod,
        prompt: String?,
        getBitmap: suspend () -> Bitmap,
    ) {
        // The random name lets replaceLocalImage find this entry again after the awaited upload,
        // even if other entries were added or replaced meanwhile.
        val image =
            PendingImage(
                name = UUID.randomUUID().toString(),
            )

        // Added before the bitmap is fetched so the entry shows up at once.
        images.add(image)

        try {
            val bitmap = getBitmap()
            val compressedImage = compressBitmap(bitmap)
            // The preview comes from the uncompressed bitmap and is set before the network call.
            image.text.value = bitmap.asImageBitmap()
            image.isLoading.value = true

            // sendUploadRequest is evaluated first and throws on any non-success, so the entry is
            // replaced only after a successful upload.
            replaceLocalImage(
                image = image,
                newImage =
                    sendUploadRequest(
                        compressedImage,
                        bitmap.width,
                        bitmap.height,
                        method,
                        prompt,
                    ),
            )

            image.isLoading.value = false
        } catch (e: Exception) {
            Timber.e(e, "Failed to handle new post image")
            Sentry.captureException(ReportedException(e))
            // On failure the pending entry stays in the list with isSelected set and loading
            // cleared; the event goes out after the flags change.
            image.isSelected.value = true
            image.isLoading.value = false
            scope.send(ViewEvent.IMAGE_UPLOAD_FAILED)
        }
    }

    suspend fun loadRotatedBitmap(uri: Uri): Bitmap {
        // The URI is opened twice because reading EXIF consumes the first stream, and decoding
        // needs a fresh one from the start.
        val orientation =
            openInputStream(uri).use { stream ->
                withContext(Dispatchers.IO) {
                    ExifInterface(stream).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL,
                    )
                }
            }
        val bitmap: Bitmap? =
            openInputStream(uri).use { stream ->
                withContext(Dispatchers.IO) {
                    BitmapFactory.decodeStream(stream)
                }
            }

        // Only the three plain rotations map to degrees; NORMAL, mirrored and transposed values
        // give null and the decoded bitmap is returned as is. With ROTATE_90, a 4000x3000 bitmap
        // becomes 3000x4000.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> null
        }?.let { degrees ->
            val matrix =
                Matrix().apply {
                    postRotate(degrees.toFloat())
                }
            val rotatedBitmap =
                Bitmap.createBitmap(
                    bitmap!!,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true,
                )

            // Frees the unrotated source once the rotated copy has been made.
            bitmap.recycle()
            rotatedBitmap
        } ?: bitmap!!
    }

    fun openInputStream(uri: Uri): InputStream {
        // file URIs are opened straight from their path, skipping the content resolver and the
        // permission step.
        if (uri.scheme == "file") {
            return FileInputStream(uri.path)
        }

        val objectOutputStream = application.applicationContext.contentResolver
        try {
            // A SecurityException here, such as when the grant is not persistable, is only logged;
            // the stream is still opened below.
            objectOutputStream.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Timber.e(e, "Failed to take persistable URI permission for $uri")
        }

        return objectOutputStream.openInputStream(uri)!!
    }

    fun replaceLocalImage(
        image: PendingImage,
        newImage: UserContentImage,
    ) {
        val imageIdx = images.indexOfFirst { it.name == image.name }

        // If the entry is no longer in the list, the upload result is reported to Sentry and not
        // added.
        if (imageIdx == -1) {
            Timber.e("Failed to find local image after upload")
            Sentry.captureException(ReportedException("Failed to find local image after upload"))
        } else {
            images[imageIdx] =
                UploadedImage(
                    name = newImage.id,
                    image = newImage,
                    text = image.text.value,
                )
        }
    }

    suspend fun compressBitmap(bitmap: Bitmap): ByteArray {
        return withContext(Dispatchers.Default) {
            val stream = ByteArrayOutputStream()
            // Quality 100 is the encoder's highest setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.toByteArray()
        }
    }

    private suspend fun loadRemoteBitmap(url: String): Bitmap {
        val request =
            ImageRequest.Builder(application.applicationContext)
                .data(url)
                .build()

        val result = application.applicationContext.imageLoader.execute(request)

        return result.drawable?.toBitmap()
            ?: error("Remote image bitmap was null")
    }

    suspend fun sendUploadRequest(
        data: ByteArray,
        width: Int,
        height: Int,
        method: UploadMethod,
        prompt: String?,
    ): UserContentImage {
        val base64 = WireApi().uploadUserImage(userSession, data, width, height, method, prompt)

        // Any result that is not ApiSuccess is cast to ApiFailure. When its data is not an
        // EmptyError the detail falls back, so the thrown message reads like "Unknown error (code
        // 500)".
        return when (base64) {
            is ApiSuccess -> {
                (base64.value as UserImageCreateResponse).image
            }
            else -> {
                val failure = base64 as ApiFailure
                val errorDetail = (failure.error.data as? EmptyError)?.detail ?: "Unknown error"
                error("$errorDetail (code ${failure.error.errorCode})")
            }
        }
    }
}
