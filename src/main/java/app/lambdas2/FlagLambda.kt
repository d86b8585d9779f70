/*
 * Sets one boolean field on a copy of an immutable model, with variant choosing the model, the
 * field, and whether flag is stored as given or negated. invoke casts its argument to the type the
 * variant expects and returns the copy made by the matching update method; a Highlight goes
 * through Highlight.withViewerVotedHelpful instead. Variants 0, 2, 4, 6, 8 and 11 use flag as
 * given, and 1, 3, 5, 7, 9 and 12 negate it.
 */
package app.lambdas2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import kotlin.jvm.functions.Function1

class FlagLambda(@JvmField val variant: Int, @JvmField val flag: Boolean) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

  /**
   * Only variant 0 stores flag; every other variant stores its negation.
   */
  fun updateArticle(article: Article): Article {
    return when (this.variant) {
      0 -> article.copy(isArchived = flag)
      else -> article.copy(isArchived = !flag)
    }
  }

  /**
   * Variants 2 and 3 set hiddenByUser, and variant 4 and all others set snoozedByUser, each pair
   * storing flag and then its negation.
   */
  fun updatePublisher(publisher: Publisher): Publisher {
    return when (this.variant) {
      2 -> publisher.copy(hiddenByUser = flag)
      3 -> publisher.copy(hiddenByUser = !flag)
      4 -> publisher.copy(snoozedByUser = flag)
      else -> {
        publisher.copy(snoozedByUser = !flag)
      }
    }
  }

  /**
   * A null followStatus or extras stays null because the copy is made through a safe call. Example
   * with flag true and 5 followers: variant 8 gives 6 followers and followingViewer true, while
   * variant 9 gives 4 followers and followingViewer false.
   */
  fun updateUser(user: User): User {
    return when (this.variant) {
      6 -> {
        val followStatus = user.followStatus
        user
            .copy(followStatus = followStatus?.copy(followedByViewer = flag))
      }

      7 -> {
        val followStatus2 = user.followStatus
        user
            .copy(followStatus = followStatus2?.copy(followedByViewer = !flag))
      }

      8 -> {
        val extras = user.extras
        user.copy(
            extras = extras?.copy(
                followerCount = extras.followerCount + if (this.flag) 1 else -1
            ), followStatus = user.followStatus?.copy(followingViewer = flag)
        )
      }

      else -> {
        val extras = user.extras
        user.copy(
            extras = extras?.copy(
                followerCount = extras.followerCount + if (!this.flag) 1 else -1
            ), followStatus = user.followStatus?.copy(followingViewer = !flag)
        )
      }

    }
  }

  /**
   * Variant 11 stores flag in viewerHasSeen, and any other variant stores its negation.
   */
  fun updatePost(post: UserContentPost): UserContentPost {
    return when (this.variant) {
      11 -> {
        post.copy(viewerHasSeen = flag)
      }

      else -> {
        post.copy(viewerHasSeen = !flag)
      }

    }
  }

  override fun invoke(p1: Any?): Any? {

    // Variant 10 delegates to Highlight; the update methods above handle 0 to 12.
    val obj = when (this.variant) {
      10 -> Highlight.withViewerVotedHelpful((p1 as Highlight), this.flag)
      0 -> updateArticle(p1 as Article)

      1 -> this.updateArticle(p1 as Article)
      2 -> this.updatePublisher(p1 as Publisher)

      3 -> this.updatePublisher(p1 as Publisher)
      4 -> this.updatePublisher(p1 as Publisher)
      5 -> this.updatePublisher(p1 as Publisher)
      6 -> this.updateUser(p1 as User)
      7 -> this.updateUser(p1 as User)
      8 -> this.updateUser(p1 as User)
      9 -> this.updateUser(p1 as User)
      11 ->
        this.updatePost(p1 as UserContentPost)

      12 ->
        this.updatePost(p1 as UserContentPost)

      // Variants 13 and up were inlined Compose internals (drawing, semantics, saving); the
      // app creates only the model updates above.
      else -> throw IllegalArgumentException("Unknown FlagLambda variant " + variant)
    }
    return obj
  }
}
