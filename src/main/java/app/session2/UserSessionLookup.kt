package app.session2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

object UserSessionLookup {

	/**
	 * Reads as null where no value is provided.
	 */
	@JvmField
	val sessionHolder = staticCompositionLocalOf<UserSession?> { null }

	/**
	 * Throws when there is no context or it is not a SessionSource. Returns null while the source
	 * is not ready.
	 */
	val Fragment.findUserSession: UserSession? get() {
		if (this.context == null) {
			throw IllegalStateException("Failed to load user session: fragment doesn't have context attached")
		}
		val context = this.context as? SessionSource ?: throw IllegalStateException(
			"Failed to load user session: context didn't implement UserSessionProvider"
		)
		return if (context.isReady()) context.getSource() else null
	}
	val Fragment.requireUserSession: UserSession get() {
		if (this.context == null) {
			throw IllegalStateException("Failed to load user session: fragment doesn't have context attached")
		}
		val context = this.context as? SessionSource ?: throw IllegalStateException(
			"Failed to load user session: context didn't implement UserSessionProvider"
		)
		// Unlike findUserSession, this does not check isReady() before getSource().
		return context.getSource()
	}

	// The same lookups called as functions, under the names callers use.
	@JvmStatic fun requireUserSession(fragment: Fragment): UserSession = fragment.requireUserSession
	@JvmStatic fun findUserSession(fragment: Fragment): UserSession? = fragment.findUserSession
	@JvmStatic fun find(fragment: Fragment): UserSession = fragment.requireUserSession
	@JvmStatic fun of(fragment: Fragment): UserSession = fragment.requireUserSession
	@JvmStatic fun from(fragment: Fragment): UserSession = fragment.requireUserSession
	@JvmStatic fun userSessionOf(fragment: Fragment): UserSession = fragment.requireUserSession

	/** The session CompositionLocal ([sessionHolder]) under the names callers use. */
	val LocalUserSession get() = sessionHolder
	val local get() = sessionHolder
	@get:JvmName("localUserSessionLower") val localUserSession get() = sessionHolder
	val current get() = sessionHolder
}

/** The signed-in session of [fragment]'s activity; throws where there is none. */
fun requireUserSession(fragment: Fragment): UserSession = UserSessionLookup.requireUserSession(fragment)

/** As [requireUserSession], as an extension of the fragment. */
@JvmName("requireUserSessionOf")
fun Fragment.requireUserSession(): UserSession = UserSessionLookup.requireUserSession(this)

/** The session provided to this composition ([UserSessionLookup.sessionHolder]); throws where none is provided. */
object LocalUserSessionLookup {
	val current: UserSession
		@androidx.compose.runtime.Composable
		@androidx.compose.runtime.ReadOnlyComposable
		get() = UserSessionLookup.sessionHolder.current
			?: throw IllegalStateException("No user session provided to this composition")
}
