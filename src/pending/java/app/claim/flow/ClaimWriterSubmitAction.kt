/*
 * Suspends while passing the fragment, the state and the input unchanged to the fragment's
 * saveProfile.
 */
package app.claim.flow

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import h5.k1_2

suspend fun ClaimWriterSubmitAction(
    fragment: ClaimWriterFlowFragment,
    state: k1_2,
    input: String,
) {
    ClaimWriterFlowFragment.saveProfile(fragment, state, input)
}
