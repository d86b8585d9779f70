/*
 * Creates a plain Android TextView for the given context, for use as a view factory.
 */
package markdown

import android.content.Context
import android.widget.TextView

internal object TextViewFactory : (Context) -> TextView {
  override fun invoke(ctx: Context): TextView {
    return TextView(ctx)
  }
}
