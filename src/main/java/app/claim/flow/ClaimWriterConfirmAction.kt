/*
 * Suspends while passing the writer, the Boolean Compose state and the email unchanged to the
 * fragment's requestClaim.
 */
package app.claim.flow

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import androidx.compose.runtime.MutableState as k1_2

suspend fun ClaimWriterConfirmAction(
    writer: Author,
    fragment: ClaimWriterFlowFragment,
    state: k1_2<Boolean>,
    email: String,
) {
    fragment.requestClaim(writer, state, email)
}
