/*
 * Passes topic to the view model's imageCrawler v when run.
 */
package app.usercontent

class SubscribeTopicCoroutine(
  private val viewModel: LinkPostViewModel,
  private val topic: String,
) {

  suspend fun run() {
    viewModel.imageCrawler.v(topic)
  }
}
