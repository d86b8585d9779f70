package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import app.analytics.EventTracker
import app.drafts.DraftManager
import app.drafts.UgcDraft

/**
 * kind decides how target is cast and what q does with each value. A target of the wrong type for
 * its kind fails with ClassCastException.
 */
class FeedActionHandler(
    val kind: Int,
    val target: Any,
) : vn.i_2<Any?> {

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

    override suspend fun q(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                // The cast only checks the value's type; the Boolean itself is not used.
                EventTracker.track(dl.k_2.K(r.o_2.b(target as HeadlineFragment)), "headlines_tab_visit")
            }
            1 -> {
                val text = value as String

                val fragment = target as ArticleCommentsFragment
                val events = dl.k_2.K(r.o_2.b(fragment))
                val eventName = "${fragment.eventPrefix}.comment_text_changed"

                // Only the text's length is sent, never the text itself.
                events.sendEvent(qk.s0_2.c("text_length" to text.length), eventName)
            }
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
            else -> {
                // Any kind outside 0 to 6 lands here.
                value as List<*>
                (target as vo.p_2).p(0, 0)
            }
        }
    }
}
