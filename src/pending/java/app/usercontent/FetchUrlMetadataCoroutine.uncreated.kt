// FetchUrlMetadataCoroutine.run's image crawl, after the title is set: waits for the post's image crawling
// (CrawlImagesContinuation, ImageUploader, app.post.ImageSource), which the editor does not build yet.
      metadata.remoteImageUrl?.let { imageUrl ->
        val urlList = listOf(imageUrl)
        val scope = viewModel.viewModelScope
        // Launched on viewModelScope, so image crawling is not awaited here and can outlive this
        // call.
        scope.launch { CrawlImagesContinuation(viewModel, urlList).run() }
      }
