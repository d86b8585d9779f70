/*
 * Section holder that renders an IdeasTraySectionViewModel by handing its ScrollEscapeView a
 * Compose list body built from the model.
 */
package app.feed3

import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.feed.SectionViewHolder
import ui.scroll.ScrollEscapeView
import app.session2.UserSession

class IdeasTrayView(
    private val view: ScrollEscapeView,
    private val userSession: UserSession
) : SectionViewHolder(view, 0) {


    fun render(model: IdeasTraySectionViewModel, fragment: WireFragment) {
        // The LazyListState the view supplies is ignored; IdeaTrayUi gets only the model, the
        // stored session and the fragment.
        val content: @Composable (LazyListState) -> Unit = {
            IdeaTrayUi(model, userSession, fragment)
        }
        view.setListContent("ideas_tray_section_list_state", content)
    }


}
