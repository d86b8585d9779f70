package views

import android.view.View
import androidx.fragment.app.Fragment
import ui.actionView
import ui.topBar

/** The auxiliary (action) view of this fragment's top bar, if it has one. */
val Fragment.auxiliaryView: View? get() = topBar?.actionView
