package app.feed

import android.content.res.Resources

/** Converts [dp] density-independent pixels to pixels with the system display density. */
fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

/** The height of the display in pixels (the `o_2.e1()` helper of the first commit). */
fun screenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels
