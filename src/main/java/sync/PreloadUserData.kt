package sync

import app.session2.UserSession
import kotlinx.coroutines.launch

/** Starts loading [session]'s filter config and mentionable users in the session's scope; each is fetched once per session. */
fun preloadUserData(session: UserSession) {
    session.scope.launch { session.fetchConfigSuspend() }
    session.requestMentionables()
}
