package app

import android.view.View
import androidx.fragment.app.Fragment
import ai.zalvilix.wire.R
import feedstate.FeedState

/** Ids of the articles listed by [state]'s article sections, in feed order. */
fun visibleArticleIds(state: FeedState): List<String> =
    state.sections.flatMap { it.articleSection?.articleIDs.orEmpty() }

/** The main screen's bottom tab bar, when [fragment] is shown in it. */
fun findBottomNavigation(fragment: Fragment): View? = fragment.activity?.findViewById(R.id.bottomTabBar)
