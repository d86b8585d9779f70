/*
 * Exposes the current drawable of a ShapeableImageView as a DrawableSource, with equality and
 * hashing based on the wrapped view.
 */
package drawable

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

internal class ShapeableDrawable(shapeable: ShapeableImageView) : DrawableSource() {
  val imageView: ImageView = shapeable

  override fun getDrawable(): Drawable? {
    // Read on each call, so it reflects whatever drawable the view holds at that moment.
    return imageView.drawable
  }

  override fun equals(other: Any?): Boolean =
    this === other || other is ShapeableDrawable && imageView == other.imageView

  override fun hashCode(): Int = imageView.hashCode()
}
