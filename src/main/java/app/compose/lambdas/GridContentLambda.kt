package app.compose.lambdas

import ai.zalvilix.wire.models.StreakStats
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import feed.AuthorItem
import main.SwitchLambda
import app.reactions.EmojiNameFunction
import app.reactions.EmojiPickerContent
import app.reactions.EmojiPickerSectionLambda
import app.session2.UserSessionLookup
import app.share.ListItemTransform

/* synthetic */ class GridContentLambda(val index: Int, val captured: Any?, val kind: Int) : dl.m_2(1), Function1<Any?, Any?> {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(captured: Any?, index: Int, kind: Int) : this(index, captured, kind)

    /**
     * kind picks the branch. input and captured must have the types that branch casts to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as r4.d0_2
                val w1 = index
                val content = t1.f_2.i1(ApiRequest(1, captured as StreakStats), true, 921953644)
                val contentType = r4.y_2.x
                (scope as r4.k_2).Y0(w1, null, null, contentType, content)
                return Unit
            }
            1 -> {
                val listBuilder = input as q4.u_2
                val fragment = captured as EmojiPickerFragment

                jh.a_2.K(listBuilder, null, t1.f_2.i1(EmojiPickerContent(fragment, 0), true, -606464278), 3)
                jh.a_2.w(listBuilder, null, null, t1.f_2.i1(EmojiPickerContent(fragment, 1), true, 981771533), 3)

                val constants = EmojiPickerFragment.Companion
                // Search results render as one flat list. Otherwise each section gets a header
                // item followed by its own emoji list.
                if (fragment.isSearchVisible()) {
                    val list = fragment.lazyContentState.value as List<Any?>
                    val capitalizerC = EmojiNameFunction.CAPITALIZER_C
                    val capitalizerB = EmojiNameFunction.CAPITALIZER_B
                    val size = list.size
                    val p1 = ListItemTransform(6, list, capitalizerC)
                    val p2 = ListItemTransform(7, list, capitalizerB)
                    val a = t1.f_2.i1(AuthorItem(list, 10, fragment), true, -632812321)
                    (listBuilder as q4.h_2).Z0(size, p1, p2, a)
                } else {
                    val emojisBySection = UserSessionLookup.requireUserSession(fragment).emojiStore.getEmojisBySection()
                    for (entry in emojisBySection.entries) {
                        jh.a_2.w(listBuilder, null, null, t1.f_2.i1(SwitchLambda(fragment, 16, entry), true, 2026527726), 3)
                        val list = qk.j0_2.z(entry.value, index)
                        val groupKey = EmojiNameFunction.GROUP_KEY
                        val capitalizerA = EmojiNameFunction.CAPITALIZER_A
                        val size = list.size
                        val p1 = ListItemTransform(4, list, groupKey)
                        val p2 = ListItemTransform(5, list, capitalizerA)
                        val a = t1.f_2.i1(EmojiPickerSectionLambda(list, fragment, index, 0), true, -632812321)
                        (listBuilder as q4.h_2).Z0(size, p1, p2, a)
                    }
                }
                return Unit
            }
            2 -> {
                val duration = (input as g7.j_2).a
                val helper = g7.j_2.b
                val behavior = (captured as ArticleCommentsFragment).bottomSheetBehavior
                // With no bottom sheet behavior, the duration is dropped.
                if (behavior != null) {
                    // Only the low 32 bits of the duration are used, then index is added. For
                    // example, 0x1_0000_0005 with index 3 gives 8.
                    behavior.J((duration and 0xFFFFFFFFL).toInt() + index)
                }
                return Unit
            }
            3 -> {
                val s = input as String
                (captured as (Int, String) -> Unit).invoke(index, s)
                return Unit
            }
            else -> {
                val list = input as MutableList<Any?>
                // Inserts every captured item at position index and returns the Boolean from
                // addAll. An index outside 0..size throws IndexOutOfBoundsException.
                return list.addAll(index, captured as Collection<Any?>)
            }
        }
    }
}
