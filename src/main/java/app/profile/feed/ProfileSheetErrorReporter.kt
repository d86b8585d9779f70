/*
 * Suspend block that reports a failed profile bottom sheet to Sentry, imported as f2_2. It adds
 * the sheet's user and writer ids as a breadcrumb before capturing an AppException, so the ids
 * travel with the captured event.
 */
package app.profile.feed

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import io.sentry.Sentry as f2_2
import kotlinx.coroutines.CoroutineScope
import errors.AppException

internal class ProfileSheetErrorReporter(
    private val sheet: ProfileBottomSheet,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = "userId: ${sheet.getUserId()}, " +
            "writerId: ${sheet.getWriterId()}"

        f2_2.addBreadcrumb(message)
        f2_2.captureException(
            AppException("Error showing profile bottom sheet: user and writer both null", 0)
        )
    }
}
