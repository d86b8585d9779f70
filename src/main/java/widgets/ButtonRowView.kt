package widgets

import android.view.View

/** A row of up to three buttons whose touch areas are grown by [touchPadding] on every side. */
interface ButtonRowView {
    val binding: Binding
    val touchPadding: Int

    /** The row's views: its root and its three buttons. */
    interface Binding {
        val root: View
        val firstButton: View
        val secondButton: View
        val thirdButton: View
    }
}
