/*
 * Binding for game_card_popup. inflate builds the layout unattached, adds it to the parent only if
 * asked, and finds the card and the Compose view by id; getRoot exposes the root, so the class
 * serves as a ViewBinding.
 */
package databinding

import ai.zalvilix.wire.R
import ai.zalvilix.wire.game.card.GameCardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of layout/game_card_popup: the 3D card and the Compose text under it. */
class GameCardPopupBinding(
    private val rootView: View,
    @JvmField val card: GameCardView,
    @JvmField val compose: ComposeView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): GameCardPopupBinding {
            val root = inflater.inflate(R.layout.game_card_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return GameCardPopupBinding(root, root.findViewById<GameCardView>(R.id.card)!!, root.findViewById<ComposeView>(R.id.compose)!!)
        }
    }
}
