/*
 * Groups the lists of writers, users and publishers; each list must be present, though it may be
 * empty.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriterInfoResponse(
    val writers: List<Author>,
    val users: List<User>,
    val publishers: List<Publisher>
)
