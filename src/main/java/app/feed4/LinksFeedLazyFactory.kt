package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.Lambda
import app.feed.ImpressionTracker as SourceMappingHandler
import app.feed.ImpressionCache
import app.session2.UserSessionLookup
import app.feed.ImpressionTracker

/**
 * **LinksFeedLazyFactory** — Initializers of the lazy values of [LinksFeedFragment], picked by [kind]:
 * 0 the feed data, 1 the filter from the arguments, 2 the source mapping handler, else the impression tracker.
 * The source mapping handler (kind 2) is the [ImpressionTracker] that the feed data (kind 0) is built on.
 */
class LinksFeedLazyFactory(
    @JvmField val fragment: LinksFeedFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            // Reading sourceMappingHandler.value forces that lazy value first, so the feed data is
            // always built after the handler.
            0 -> {
                val session = UserSessionLookup.requireUserSession(fragment)
                val value = fragment.sourceMappingHandler.value
                val filter = fragment.requireFilter()
                return UserPostFeedModel(filter, value as ImpressionTracker, session)
            }
            1 -> {
                val bundle = fragment.requireArguments()
                // If the result is null, the !! throws NullPointerException.
                val parcelable = BundleCompat.getParcelable(bundle, "filter", LinksFeedFilter::class.java) as Parcelable?
                return parcelable!! as LinksFeedFilter
            }
            2 -> {
                val mapping: SourceMapping = fragment.requireFilter().sourceMapping
                val services = UserSessionLookup.requireUserSession(fragment).requestCache
                return SourceMappingHandler(fragment, mapping, services)
            }
            else -> {
                // Any kind other than 0, 1 or 2 builds the impression tracker.
                val session = UserSessionLookup.requireUserSession(fragment)
                val handler = ImpressionCache.forSession(session)
                return ImpressionTracker(fragment, fragment.requireFilter().sourceMapping, handler)
            }
        }
    }
}
