/*
 * Dispatches on kind: 0 forwards the post_id string from the second argument's Bundle, skipping
 * null; any other kind reports true when the first list is shorter than the second.
 */
package app.usercontent

import android.os.Bundle

class LinkFragmentCallback(
  private val kind: Int,
  private val callback: (Any?) -> Unit,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val newPostId = (p2 as Bundle).getString("post_id")
        if (newPostId != null) callback(newPostId)
      }
      else -> {
        val newStackSize = (p1 as List<*>).size
        val oldStackSize = (p2 as List<*>).size
        callback(newStackSize < oldStackSize)
      }
    }
  }
}
