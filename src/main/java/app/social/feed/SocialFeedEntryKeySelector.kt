/*
 * Gives each feed entry's key as its list identity, ignoring the index, through the shared
 * two-argument KEY_SELECTOR instance.
 */
package app.social.feed

class SocialFeedEntryKeySelector(arity: Int) : kotlin.jvm.internal.Lambda<String>(arity), (Int, SocialFeedEntry) -> String {
    companion object {
        val KEY_SELECTOR = SocialFeedEntryKeySelector(2)
    }

    override fun invoke(index: Int, item: SocialFeedEntry): String {
        return item.key
    }
}
