package shared

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment

/** A scroll position kept for [fragment] while its content stays composed, starting at the top. */
@Composable
fun rememberFragmentScrollState(fragment: Fragment): ScrollState = remember(fragment) { ScrollState(0) }
