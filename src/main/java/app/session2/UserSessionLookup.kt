package app.session2

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.host.ExpandableHostFragment

object UserSessionLookup {

	/**
	 * Reads as null where no value is provided.
	 */
	val sessionHolder = staticCompositionLocalOf<UserSession?> { null }

	/**
	 * Throws when there is no context or it is not a SessionSource. Returns null while the source
	 * is not ready.
	 */
	val ExpandableHostFragment.findUserSession: UserSession? get() {
		if (this.context == null) {
			throw IllegalStateException("Failed to load user session: fragment doesn't have context attached")
		}
		val context = this.context as? SessionSource ?: throw IllegalStateException(
			"Failed to load user session: context didn't implement UserSessionProvider"
		)
		return if (context.isReady()) context.getSource() else null
	}
	val ExpandableHostFragment.requireUserSession: UserSession get() {
		if (this.context == null) {
			throw IllegalStateException("Failed to load user session: fragment doesn't have context attached")
		}
		val context = this.context as? SessionSource ?: throw IllegalStateException(
			"Failed to load user session: context didn't implement UserSessionProvider"
		)
		// Unlike findUserSession, this does not check isReady() before getSource().
		return context.getSource()
	}

}
