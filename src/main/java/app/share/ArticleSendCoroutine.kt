/*
 * Animates the list's scroll to the item at index [pageSize].
 */
package app.share

import androidx.compose.foundation.lazy.LazyListState

suspend fun articleSendCoroutine(sharer: LazyListState, pageSize: Int) = sharer.animateScrollToItem(pageSize)
