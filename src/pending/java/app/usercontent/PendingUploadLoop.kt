package app.usercontent

/**
 * Consumes [ImageUploader.scope] and sends [ViewEvent.IMAGE_UPLOAD_FAILED] to the view model's
 * event channel for every received event.
 */
class PendingUploadLoop(val viewModel: NewPostViewModel) {
    /**
     * Suspends between events and returns only once the channel is closed.
     */
    suspend fun run() {
        for (evt in viewModel.imageRepo.scope) {
            viewModel.events.send(ViewEvent.IMAGE_UPLOAD_FAILED)
        }
    }
}
