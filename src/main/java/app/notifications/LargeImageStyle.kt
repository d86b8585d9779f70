/*
 * Holds the downloaded drawable shown as a big-picture notification image.
 */
package app.notifications

import android.graphics.drawable.Drawable

data class LargeImageStyle(val image: Drawable)
