package app.lambdas2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Thread

/** Model updates that set or clear one flag, used as apply and revert steps of cache change sets. */
object ModelFlagMapper {
    /** Marks a thread hidden as soon as the hide request is made. */
    @JvmField
    val THREAD_LOCKED: (Thread) -> Thread = { it.copy(isHidden = true) }

    @JvmField
    val THREAD_HIDDEN: (Thread) -> Thread = { it.copy(isHidden = true) }

    /** Reverts a hide: the thread shows in the inbox again. */
    @JvmField
    val THREAD_ARCHIVED: (Thread) -> Thread = { it.copy(isHidden = false) }

    /** Clears a thread's avatar: its emoji and its photo URLs. */
    @JvmField
    val THREAD_AVATAR_EMOJI: (Thread) -> Thread = { it.copy(avatarEmoji = null, avatarPhotoSmallUrl = null, avatarPhotoMediumUrl = null, avatarPhotoLargeUrl = null) }

    @JvmField
    val ARTICLE_FLAGGED: (Article) -> Article = { it.copy(hasRead = true) }

    @JvmField
    val ARTICLE_UNFLAGGED: (Article) -> Article = { it.copy(hasRead = false) }
}
