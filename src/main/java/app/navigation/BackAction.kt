package app.navigation

import cafe.adriel.voyager.navigator.Navigator

/** The back button of a Voyager settings screen: [kind] 0 pops [navigator]'s top screen. */
class BackAction(val navigator: Navigator, val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.pop()
    }
}
