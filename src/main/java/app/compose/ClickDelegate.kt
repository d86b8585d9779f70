package app.compose

import androidx.fragment.app.Fragment

/** The click of [fragment]'s prompt named [name]: runs [action]. */
class ClickDelegate(val fragment: Fragment, val name: String, val action: () -> Unit) : ClickState {
    override fun onClick() = action()
}
