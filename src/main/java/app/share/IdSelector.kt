/*
 * Maps a list element to a key by kind: kind 0 reads a ProgressSource label, kind 2 reads a User
 * id, and kinds 1 and 3 yield null.
 */
package app.share

import ai.zalvilix.wire.models.User

internal class IdSelector(private val kind: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? =
        when (kind) {
            0 -> (p1 as ProgressSource).label

            2 -> (p1 as User).id

            else -> null
        }

    companion object {
        val threadIdSelector = IdSelector(0)
        val userIdSelector = IdSelector(1)
        val fallbackSelector = IdSelector(2)
        val emptySelector = IdSelector(3)
    }
}
