package app.ui3

import ai.zalvilix.wire.models.SelfProfile
import android.content.Context
import app.session2.SessionStore

/** Stores the auth token of the signed-in user (see [SessionStore]). */
fun saveAuthToken(context: Context, token: String) = SessionStore.saveAuthToken(context, token)

/** Stores the signed-in user's own profile (see [SessionStore]). */
fun saveCurrentUser(context: Context, profile: SelfProfile) = SessionStore.saveCurrentUser(context, profile)

/** Forgets the stored session (see [SessionStore]). */
fun clearSession(context: Context) = SessionStore.clearSession(context)

/** Reads the stored session back into [SessionStore]. */
fun restoreSession(context: Context) = SessionStore.restoreSession(context)
