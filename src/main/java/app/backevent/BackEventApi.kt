/*
 * Each function returns one field of the gesture unchanged, so callers must check for API 34 or
 * later before calling.
 */
package app.backevent

import android.window.BackEvent
import androidx.annotation.RequiresApi

/** Reads the fields of a platform [BackEvent] (API 34). */
@RequiresApi(34)
object BackEventApi {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    /**
     * The edge is an Int matching BackEvent's EDGE_LEFT or EDGE_RIGHT constants.
     */
    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
