package extensions

import ai.zalvilix.wire.R
import android.view.View
import androidx.fragment.app.Fragment

/** The main screen's bottom tab bar shown with [fragment]; null when its activity has none. */
fun bottomBarView(fragment: Fragment): View? = fragment.activity?.findViewById(R.id.bottomTabBar)
