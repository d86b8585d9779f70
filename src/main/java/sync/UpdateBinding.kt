package sync

import app.model2.CacheBatch
import app.network.ApiRequest
import app.reading.ui.applyCommitUpdate

/** Binds a cache update to [request]: applied now, undone if the request fails. */
fun attachUpdate(request: ApiRequest, update: CacheBatch<*, *>) = request.applyCommitUpdate(update)
