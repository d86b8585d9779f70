/*
 * Builds one of several session-bound objects on demand, with arity choosing which; UserSession
 * passes instances to lazy, so each object is made at first read. Arity 0 gives a ReviewPrompter,
 * 1 a SubscriptionStore, 2 a ProfileProgress for the current profile, and any other value the
 * PushUpsellPrefs kept in the session's instanceCache.
 */
package app.session2

import ai.zalvilix.wire.models.SelfProfile
import app.feed3.ProfileProgress
import app.notifications2.PushUpsellPrefs
import app.feed.subscription.SubscriptionStore
import review.prompt.ReviewPrompter

class LazyInitializer(private val arity: Int, private val context: UserSession) : () -> Any? {
    override fun invoke(): Any? {
        return when (arity) {
            0 -> ReviewPrompter(
                userSession = this.context,
                deviceSession = deviceSession
            )

            1 -> SubscriptionStore(this.context)
            // Counts how many of the profile fields are filled in
            2 -> this.context.holder.currentUser.let { profile: SelfProfile ->
                val isEmpty1 = profile.fullName.isNullOrEmpty()
                val pairs =
                    listOf(
                        !isEmpty1,
                        !profile.biography.isNullOrEmpty(),
                        !profile.profilePhotoURL.isNullOrEmpty()
                    )

                val completed =
                    pairs.count { it }
                // With a name and a biography but no photo URL, completed is 2 and the total is 3.
                ProfileProgress(completed, pairs.size)
            }

            else -> this.context.instanceCache.getOrPut(
                key = PushUpsellPrefs::class
            ) {
                PushUpsellPrefs(this.context.appPreferences)
            } as PushUpsellPrefs
        }


    }

}
