package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

/** View binding for layout activity_login: the container the login screens are added to. */
class ActivityLoginBinding(val root: FrameLayout, val loginContainer: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityLoginBinding {
            val root = inflater.inflate(R.layout.activity_login, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return ActivityLoginBinding(root, root)
        }
    }
}
