/*
 * Binding for game_card_nux. inflate creates the layout unattached, adds it to the parent only
 * when attachToParent is true, and finds the game card and the Compose view by id, throwing if
 * either is missing.
 */
package databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** View binding for layout game_card_nux: the game card and the Compose overlay below it. */
class GameCardNuxBinding(val root: LinearLayout, val gameCard: View, val compose: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): GameCardNuxBinding {
            val root = inflater.inflate(R.layout.game_card_nux, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return GameCardNuxBinding(root, root.findViewById<View>(R.id.gameCard)!!, root.findViewById<View>(R.id.compose)!!)
        }
    }
}
