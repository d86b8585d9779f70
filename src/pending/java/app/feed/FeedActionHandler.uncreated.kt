// Branches of FeedActionHandler that no built code creates; they wait here until their classes exist
// (kind 1 is built: DebouncedLoadJob creates it; kind 5 only the pending app/feed4/ObserveHeaderContinuation creates; kinds 0, 2, 3, 4, 6
// and the else branch no first-commit line creates). The built class's q is FlowCollector.emit.
package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import app.analytics.EventTracker
import app.drafts.DraftManager
import app.drafts.UgcDraft

// From FeedActionHandler:

    suspend fun handleIndex(index: Int) {
        when (kind) {
            3 -> {
                val fragment = target as LinksHomeFragment
                val vm = fragment.viewModel

                vm.selectTab(index)
            }
            else -> u4.h0_2.g(target as u4.h0_2, index)
        }
    }

// From FeedActionHandler.q (emit), `when (kind)`:

            0 -> {
                value as Boolean
                // The cast only checks the value's type; the Boolean itself is not used.
                EventTracker.track(dl.k_2.K(r.o_2.b(target as HeadlineFragment)), "headlines_tab_visit")
            }

// From FeedActionHandler.q (emit), `when (kind)`:

            2 -> {
                val state = value as UgcDraft

                val manager = target as DraftManager
                if (manager.shouldSaveDrafts()) {
                    val store = manager.draftStore

                    // An empty draft is not written, so the previously stored draft is kept rather
                    // than cleared.
                    if (!state.isEmpty()) {
                        store.preferences
                            .edit()
                            .putString("drafts_ugc_last_draft_v1", store.serializer.f(state))
                            .apply()
                    }
                }
            }
            3 -> handleIndex((value as Number).toInt())
            4 -> handleIndex((value as Number).toInt())
            5 -> {
                value as Unit
                val movedTab = target as t4.h0_2
                val scroller = movedTab.h

                scroller.j(s4.i_2(0, 0, scroller, null))
            }
            6 -> {
                val progress = (value as Number).toFloat()
                val screensOnboardingFragment = target as n6.v1_2

                screensOnboardingFragment.v.j(progress)
            }

// From FeedActionHandler.q (emit), `when (kind)`:

            else -> {
                // Any kind outside 0 to 6 lands here.
                value as List<*>
                (target as vo.p_2).p(0, 0)
            }
