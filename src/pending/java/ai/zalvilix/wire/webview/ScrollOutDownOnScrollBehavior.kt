/*
 * Direction 1 hides the child downward; the Context/AttributeSet constructor allows inflation from
 * layout XML.
 */
package ai.zalvilix.wire.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScrollOutDownOnScrollBehavior<V : View> : ScrollOutOnScrollBehavior<V>(1) {
    constructor(context: Context?, attrs: AttributeSet?) : this()
}
