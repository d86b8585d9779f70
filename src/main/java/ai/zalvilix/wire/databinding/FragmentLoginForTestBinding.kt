/*
 * Inflates fragment_login_for_test and gathers its phone number field, code field and login button
 * into one binding.
 */
package ai.zalvilix.wire.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/** View binding for layout fragment_login_for_test: phone number, code and the login button. */
class FragmentLoginForTestBinding(
    val root: LinearLayout,
    val simplifiedLoginButton: Button,
    val simplifiedLoginCode: EditText,
    val simplifiedLoginNumber: EditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentLoginForTestBinding {
            // The root must be a LinearLayout or the cast throws. parent lends layout params
            // without the view being attached.
            val root = inflater.inflate(R.layout.fragment_login_for_test, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor order: button, then code, then number. A missing id
            // throws a NullPointerException from !!.
            return FragmentLoginForTestBinding(
                root,
                root.findViewById<Button>(R.id.simplifiedLoginButton)!!,
                root.findViewById<EditText>(R.id.simplifiedLoginCode)!!,
                root.findViewById<EditText>(R.id.simplifiedLoginNumber)!!,
            )
        }
    }
}
