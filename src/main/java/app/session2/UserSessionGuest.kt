package app.session2

/** True while the signed-in profile still needs an identity, i.e. the user has no full account yet. */
val UserSession.isGuest: Boolean get() = currentUser.needsIdentity == true
