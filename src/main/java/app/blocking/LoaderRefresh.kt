package app.blocking

/** Loads the first page unless the loader is already loading. */
suspend fun loaderRefresh(loader: NegativePublisherLoader) {
  // Skips the load while a refresh or initial load is already running.
  if (!loader.isRefreshing.value && !loader.isInitialLoading.value) {
    loader.loadInitialPage()
  }
}
