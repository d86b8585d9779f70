package drawable

import android.graphics.drawable.Drawable

/**
 * Something that can hand out the drawable it currently shows (ShapeableDrawable wraps an image view).
 */
abstract class DrawableSource {
  abstract fun getDrawable(): Drawable?
}
