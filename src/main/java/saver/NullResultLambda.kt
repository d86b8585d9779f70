/*
 * A shared function object that ignores its argument and always returns null.
 */
package saver

class NullResultLambda : Function1<Any, Any?> {
    override fun invoke(value: Any) = null

    companion object {
        val NULL_RESULT = NullResultLambda()
    }
}
