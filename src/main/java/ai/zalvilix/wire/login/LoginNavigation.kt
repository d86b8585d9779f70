package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.navigation.TabHostFragment
import app.callbacks3.createNavigator
import app.factory.newEmailConfirmFragment

/** Opens the e-mail confirmation step for the saved confirmation [token] in this host. */
fun TabHostFragment.launchConfirmCodeEntry(token: String) {
    createNavigator(this).push(newEmailConfirmFragment(null, token))
}
