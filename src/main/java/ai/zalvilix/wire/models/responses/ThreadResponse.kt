/*
 * Holds one required Thread, mapped by Moshi under the thread key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class ThreadResponse(
    val thread: Thread
)
