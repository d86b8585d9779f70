package state

import ai.zalvilix.wire.usercontent.links.place.PlaceDetailsFragment
import app.session2.UserSessionLookup

/** The tagged place of [fragment]'s post (its "post_id"), read from the session's stored posts; [kind] is the value asked for (12, the place). */
class TaggedPlaceProvider(@JvmField val kind: Int, @JvmField val fragment: PlaceDetailsFragment) : () -> Any? {
    override fun invoke(): Any? =
        UserSessionLookup.requireUserSession(fragment).holder.userPosts.stateStorage[fragment.postId.value]?.place
}
