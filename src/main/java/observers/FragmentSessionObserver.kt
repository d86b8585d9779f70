package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.session2.UserSession
import kotlinx.coroutines.launch

/**
 * Registers itself on [fragment]'s lifecycle; each time the fragment starts, [session]'s filter
 * config is fetched (the session fetches it once, later calls return at once).
 */
class FragmentSessionObserver(val fragment: Fragment, val session: UserSession) : DefaultLifecycleObserver {
    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        fragment.lifecycleScope.launch { session.fetchConfigSuspend() }
    }
}
