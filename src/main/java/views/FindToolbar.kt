package views

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar

/** The toolbar of this fragment's activity, if it has one. */
fun Fragment.findToolbar(): MaterialToolbar? = app.host.findToolbar(this)
