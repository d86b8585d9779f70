package app.claim.flow

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import h5.k1_2

suspend fun ClaimWriterConfirmAction(
    writer: Author,
    fragment: ClaimWriterFlowFragment,
    state: k1_2,
    email: String,
) {
    // Forwards to the fragment's static requestClaim with writer, state and email.
    ClaimWriterFlowFragment.requestClaim(writer, fragment, state, email)
}
