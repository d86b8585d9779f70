/*
 * Adapts a Thread to ProgressSource, reading a missing score as 0.0.
 */
package app.share

import ai.zalvilix.wire.models.Thread

internal class ThreadEntry(val thread: Thread) : ProgressSource {
    override fun getProgress(): Double = thread.score ?: 0.0
    override fun getLabel(): String = thread.id
}
