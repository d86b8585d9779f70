/*
 * Wraps a platform BackEvent, copying its touch position, progress and swipe edge through
 * BackEventApi into read-only fields when it is constructed.
 */
package app.backevent

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float = BackEventApi.touchX(backEvent)

    val touchY: Float = BackEventApi.touchY(backEvent)

    val progress: Float = BackEventApi.progress(backEvent)

    val swipeEdge: Int = BackEventApi.swipeEdge(backEvent)

    /**
     * Lists the four fields in one braced string.
     */
    override fun toString(): String {
        return StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge=")
            .append(swipeEdge).append('}').toString()
    }
}
