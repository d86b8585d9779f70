package client

import ai.zalvilix.wire.models.SelfProfile
import app.session2.UserSession

/** The signed-in account of a session. */
class AccountState(val session: UserSession) {
    fun currentAccount(): SelfProfile? = session.currentUser
}

/** The [AccountState] of [session]. */
fun accountState(session: UserSession): AccountState = AccountState(session)
