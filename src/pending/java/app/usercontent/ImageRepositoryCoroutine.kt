/*
 * Returns the repository's loadRemoteBitmap result for url when run.
 */
package app.usercontent

class ImageRepositoryCoroutine(
  private val repository: ImageUploader,
  private val url: String,
) {

  suspend fun run(): Any? = repository.loadRemoteBitmap(url)
}
