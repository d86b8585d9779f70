/*
 * Coroutine body that passes an upload request to the image uploader, with an ImageUploadStep
 * built from that uploader and the source string.
 */
package app.usercontent

import kotlinx.coroutines.CoroutineScope
import posting.UploadRequest

class SubmitLinkPostCoroutine(
    val imageRepo: ImageUploader,
    val request: UploadRequest,
    val source: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        imageRepo.upload(request, null, ImageUploadStep(imageRepo, source))
    }
}
