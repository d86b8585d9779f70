package app.feed3

/** Pending "post after reading" promo for an article: its id, and whether that article has been read. */
data class PostUpsellAfterReadState(val articleId: String?, val hasRead: Boolean) : BaseContentMarker
