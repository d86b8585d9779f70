package app.profile.feed

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import io.sentry.f2_2
import kotlinx.coroutines.CoroutineScope
import l9.AppException

internal class ProfileSheetErrorReporter(
    private val sheet: ProfileBottomSheet,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The ids are recorded ahead of the exception because the exception message itself carries
        // no ids.
        val message = "userId: ${sheet.getUserId()}, " +
            "writerId: ${sheet.getWriterId()}"

        f2_2.c().z(message)
        f2_2.a(
            AppException("Error showing profile bottom sheet: user and writer both null", 0)
        )
    }
}
