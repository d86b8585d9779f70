/*
 * Runs each of the owner request's startCallbacks in list order; every kind takes this same path.
 */
package app.network

class ListenerRunnable(val owner: ApiRequest, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> for (it in owner.startCallbacks) it()
            1 -> for (it in owner.startCallbacks) it()
            else -> for (it in owner.startCallbacks) it()
        }
    }
}
