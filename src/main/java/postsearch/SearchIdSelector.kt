/*
 * Selectors that map a list element to a value; each one casts its argument and throws
 * ClassCastException on any other type.
 */
package postsearch

import ai.zalvilix.wire.models.User

internal enum class SearchIdSelector : Function1<Any?, Any?> {
  USER_ID_SELECTOR {
    override fun invoke(p1: Any?): Any =
      (p1 as User).id
  },
  POST_ID_SELECTOR {
    override fun invoke(p1: Any?): Any =
      (p1 as PostAndAuthor).post.id
  },
  /**
   * Checks that the argument is a User, then returns Unit whatever the user is.
   */
  NO_OP_SELECTOR {
    override fun invoke(p1: Any?): Any {
      p1 as User
      return Unit
    }
  },
}
