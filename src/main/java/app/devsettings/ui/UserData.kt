/*
 * Holds an optional User and an optional SelfProfile and answers profile questions from whichever
 * is present, trying the User first.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.User

data class UserData(
    val user: User? = null,
    val selfProfile: SelfProfile? = null,
) {
    /**
     * Reads followingCount, falling back to 0; for example, a user with null extras and a self
     * profile with followingCount 12 gives 12.
     */
    fun getFollowers(): Long = user?.extras?.followingCount ?: selfProfile?.followingCount ?: 0L

    /**
     * Throws IllegalStateException when neither source holds an id.
     */
    fun getUserId(): String = user?.id ?: selfProfile?.id ?: throw IllegalStateException("No user ID")

    fun getFollowingCount(): Long = user?.extras?.likeCount ?: selfProfile?.likeCount ?: 0L

    /**
     * The search order differs by source: for a user the full profile is tried before the mini
     * one, and for a self profile the mini one comes first. A self profile with mini reputation 5
     * and full reputation 9 returns 5. A present profile whose reputation is null returns null at
     * once.
     */
    fun reputation(): Long? {
        val u = user
        if (u != null) {
            val full = u.fullSocialProfile
            if (full != null) return full.reputation
            val mini = u.miniSocialProfile
            if (mini != null) return mini.reputation
        }
        val sp = selfProfile
        if (sp != null) {
            val mini = sp.miniSocialProfile
            if (mini != null) return mini.reputation
            val full = sp.fullSocialProfile
            if (full != null) return full.reputation
        }
        return null
    }
}
