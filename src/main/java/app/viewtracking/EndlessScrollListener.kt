package app.viewtracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A listener that implements the "endless scrolling" feature for a [RecyclerView].
 *
 * This class detects when the user has scrolled close to the end of the currently loaded items
 * and triggers a callback to load more data.
 *
 * @param recyclerView The [RecyclerView] to which this listener will be attached. Its LayoutManager
 *                     must be a [LinearLayoutManager].
 * @param onLoadMore A lambda function that is invoked when the last completely visible item is
 *                   within five items of the end of the list, indicating a need to load more items.
 */
class EndlessScrollListener(
    recyclerView: RecyclerView,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    // Store the LayoutManager to query its state during the scroll event.
    // Cast that layout manager into a LinearLayoutManager.
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    /**
     * Number of items from the end at which more are requested.
     */
    private val threshold = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter
        // An adapter must be attached, or this throws.
        val totalItemCount = adapter!!.itemCount

        // Lists of five or fewer items never trigger a load.
        if (totalItemCount > threshold) {
            val lastVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()

            // Example: with 20 items, this fires once position 15 or later is fully visible. It
            // fires on every scroll event in that range, so onLoadMore can run many times. When
            // nothing is fully visible the position is -1 and nothing fires.
            if (lastVisibleItemPosition >= totalItemCount - threshold) {
                 onLoadMore()
            }
        }
    }
}
