/*
 * Wraps a no-argument callback as a Runnable; every kind, unknown ones included, invokes the
 * callback once, so kind never changes what run() does.
 */
package app.lambdas2


class Function0Runnable(val callback: Function0<Unit>, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                callback.invoke()
            }
            3 -> {
                callback.invoke()
            }
            4 -> {
                callback.invoke()
            }
            5 -> {
                callback.invoke()
            }
            1 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
