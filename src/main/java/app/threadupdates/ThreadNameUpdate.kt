package app.threadupdates

import ai.zalvilix.wire.models.Thread

/** A cached thread with [name] as its display name: [mode] 0 is a rename, 1 its rollback to the stored name. */
class ThreadNameUpdate(private val name: String, private val mode: Int) : (Thread) -> Thread? {
    override fun invoke(thread: Thread): Thread? = thread.copy(displayName = name)
}
