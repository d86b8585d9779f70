package navigation

import androidx.fragment.app.Fragment
import app.callbacks3.FragmentNavigator
import app.callbacks3.createNavigator

/** The fragment navigator of [fragment]'s host. */
@JvmName("navigatorOf")
fun navigator(fragment: Fragment): FragmentNavigator = createNavigator(fragment)

/** The fragment navigator of this fragment's host. */
fun Fragment.navigator(): FragmentNavigator = createNavigator(this)
