/*
 * Sends the too-many-images event; send suspends while the channel cannot take it.
 */
package app.usercontent

suspend fun CreatePostViewModel.tooManyImagesContinuation() {
    this.eventChannel.send(ChainingViewModel.TOO_MANY_IMAGES_ADDED)
}
