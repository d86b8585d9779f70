package ai.zalvilix.wire.nestedscrollwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The article and reader web view; its callers use only the plain WebView API. */
open class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
