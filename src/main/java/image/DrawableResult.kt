/*
 * Holds a bitmap drawable with a flag for whether it came from cache, and treats two results as
 * equal when both fields match.
 */
package image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(drawable: BitmapDrawable, fromCache: Boolean) {
    val drawable: Drawable = drawable
    val fromCache: Boolean = fromCache

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult
                && drawable == other.drawable
                && fromCache == other.fromCache
    }

    /**
     * Mixes both fields so that equal results hash alike.
     */
    override fun hashCode(): Int = drawable.hashCode() * 31 + fromCache.hashCode()
}
