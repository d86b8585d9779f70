/*
 * Handles four fragment callbacks by kind: open an ArticleFragment through the fragment's
 * navigator, store a measured height, return an offset built from paddingDp, or scroll to a given
 * index.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.webview.ArticleFragment
import helpers.FragmentHelpers
import app.callbacks3.FragmentNavigatorKt
import navigation.NavigationKt

class CommentsFragmentCallback(
    @JvmField val fragment: ArticleCommentsFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val article = arg as ArticleFragment
                FragmentNavigatorKt.navigate(NavigationKt.navigator(fragment), article, null, 6)
                return Unit
            }
            1 -> {
                // Keeps the measured height (lower half of the packed size)
                val coordinates = arg as k6.v_2
                val size = coordinates.G()
                // Example: packed width 1024 and height 600 give 0x0000040000000258, whose low
                // half is 600.
                fragment.scrollFraction = (size and 0xffffffffL).toInt()
                return Unit
            }
            2 -> {
                val offset = h6.v_2.e(0, fragment.paddingDp.i())
                return g7.g_2(offset)
            }
            else -> {
                // The argument must be a Number. The index goes to showScrollToIndex together with
                // -1.
                val index = (arg as Number).toInt()
                FragmentHelpers.showScrollToIndex(fragment, index, -1)
                return Unit
            }
        }
    }
}
