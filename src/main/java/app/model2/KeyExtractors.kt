package app.model2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.ArticleGroup
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Category
import ai.zalvilix.wire.models.CategoryGroup
import ai.zalvilix.wire.models.DiffusionJob
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost

/**
 * Each lambda picks the cache key for one model type; values with equal keys share one cache
 * entry.
 */
object KeyExtractors {
    val POST_CHALLENGE_KEY: (PostChallenge) -> Any? = {
      it.id
    }

    val PUBLISHER_KEY: (Publisher) -> Any? = {
      it.id
    }

    val THREAD_KEY: (Thread) -> Any? = {
      it.id
    }

    /**
     * Keys by email, not id; every user with a null email maps to the same key and overwrites the
     * others.
     */
    val USER_ID_KEY: (User) -> Any? = {
      it.email ?: ""
    }

    /**
     * Keys by id, despite the name.
     */
    val USER_NAME_KEY: (User) -> Any? = {
      it.id
    }

    /**
     * Keys by creator, so posts from the same creator share one entry.
     */
    val USER_SLUG_KEY: (UserContentPost) -> Any? = {
      it.creator
    }

    val AUTHOR_KEY: (Author) -> Any? = {
      it.id
    }

    val ARTICLE_KEY: (Article) -> Any? = {
      it.id
    }

    val ARTICLE_COMMENT_KEY: (ArticleComment) -> Any? = {
      it.id
    }

    val CATEGORY_KEY: (Category) -> Any? = {
      it.id
    }

    val CATEGORY_GROUP_KEY: (CategoryGroup) -> Any? = {
      it.id
    }

    val DIFFUSION_JOB_KEY: (DiffusionJob) -> Any? = {
      it.id
    }

    val ARTICLE_GROUP_KEY: (ArticleGroup) -> Any? = {
      it.id
    }

    val HIGHLIGHT_KEY: (Highlight) -> Any? = {
      it.id
    }

    val MESSAGE_KEY: (Message) -> Any? = {
      it.id
    }
}
