package app.profile.feed

import app.paging.PagingStateHolder

/** A profile feed tab titled by a string resource, backed by the pager it shows. */
abstract class ProfileFeedTab(@JvmField val titleResId: Int) {
    abstract fun pager(): PagingStateHolder
}
