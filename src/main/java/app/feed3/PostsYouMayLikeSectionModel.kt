/*
 * Wraps a user-content post section as a value type whose equality and hash code are exactly those
 * of the wrapped section, so models built from equal sections compare equal.
 */
package app.feed3

import ai.zalvilix.wire.models.responses.UserContentPostSection

class PostsYouMayLikeSectionModel(val section: UserContentPostSection) : BaseContentMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostsYouMayLikeSectionModel) {
            return false
        }
        if (section != other.section) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return section.hashCode()
    }

    override fun toString(): String {
        return "PostsYouMayLikeSectionViewModel(section=" + section + ")"
    }
}
