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
    val POST_CHALLENGE_KEY = { it: PostChallenge ->
      it.id
    }

    val PUBLISHER_KEY = { it: Publisher ->
      it.id
    }

    val THREAD_KEY = { it: Thread ->
      it.id
    }

    /**
     * Keys by username; every user with a null username maps to the same key and overwrites the
     * others.
     */
    val USER_NAME_KEY = { it: User ->
      it.username ?: ""
    }

    /**
     * Keys by id.
     */
    val USER_ID_KEY = { it: User ->
      it.id
    }

    /**
     * Keys by the post's id, as every lookup of the post cache does.
     */
    val USER_SLUG_KEY = { it: UserContentPost ->
      it.id
    }

    val AUTHOR_KEY = { it: Author ->
      it.id
    }

    val ARTICLE_KEY = { it: Article ->
      it.id
    }

    val ARTICLE_COMMENT_KEY = { it: ArticleComment ->
      it.id
    }

    val CATEGORY_KEY = { it: Category ->
      it.id
    }

    val CATEGORY_GROUP_KEY = { it: CategoryGroup ->
      it.id
    }

    val DIFFUSION_JOB_KEY = { it: DiffusionJob ->
      it.id
    }

    val ARTICLE_GROUP_KEY = { it: ArticleGroup ->
      it.id
    }

    val HIGHLIGHT_KEY = { it: Highlight ->
      it.id
    }

    val MESSAGE_KEY = { it: Message ->
      it.id
    }
}
