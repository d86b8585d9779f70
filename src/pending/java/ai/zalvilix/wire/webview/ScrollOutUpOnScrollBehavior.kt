/*
 * Direction -1 hides the child upward; the two-argument constructor allows XML inflation.
 */
package ai.zalvilix.wire.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScrollOutUpOnScrollBehavior<V : View> : ScrollOutOnScrollBehavior<V>(-1) {
    constructor(context: Context?, attrs: AttributeSet?) : this()
}
