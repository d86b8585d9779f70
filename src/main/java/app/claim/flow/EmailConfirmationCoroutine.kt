/*
 * Hands email confirmation to the given fragment's confirmEmail call, from a suspend function.
 */
package app.claim.flow

import ai.zalvilix.wire.writer.claim.WriterEmailConfirmationFragment

suspend fun emailConfirmationCoroutine(
    email: WriterEmailConfirmationFragment,
) {
    email.confirmEmail()
}
