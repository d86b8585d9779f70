package app.feed.article

import kotlin.jvm.internal.Lambda

// Layout block that places nothing.
object NoOpLayoutBlock : Lambda<Unit>(1), Function1<k6.x0_2, Unit> {

    /**
     * The empty body is the whole behavior, and one shared instance serves every caller.
     */
    override fun invoke(placementScope: k6.x0_2) {
    }
}
