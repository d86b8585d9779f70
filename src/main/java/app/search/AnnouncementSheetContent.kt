/*
 * Renders an announcement sheet through one composable that calls itself with a smaller kind until
 * it reaches the content. Any kind other than 0, 1 or 2 applies the app theme and recurses with 2.
 * Kind 2 draws a full-size padded background surface and recurses with 1. Kind 1 draws the
 * announcement, and kind 0 draws only a close icon button. So a call with kind 3 yields theme,
 * then surface, then body.
 */
package app.search

import ai.zalvilix.wire.R
import ai.zalvilix.wire.search.AnnouncementSheet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.errors.NonFatalError
import app.logging.reportNonFatal
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup
import app.ui.modifiers.insetPadding
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberSheetScrollConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.currentComposer
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.ui.theme.AppTheme
import app.ui.widgets.AppTextStyles
import app.ui.content.TextButton as ClickableText

@Composable
fun AnnouncementSheetContent(sheet: AnnouncementSheet, kind: Int) {
    when (kind) {
        0 -> {
            // Keyed on sheet, so the same action instance survives recompositions and is rebuilt
            // only when a different sheet is passed.
            val action = remember(sheet) { AnnouncementSheetAction(sheet, 0) }
            IconButton(
                onClick = { action.invoke() },
                content = { Icon(Icons.Filled.Close, null) }
            )
        }
        1 -> {
            val userSession = UserSessionLookup.requireUserSession(sheet)
            val announcement = userSession.holder.announcement
            // With no announcement, neither the seen request nor any content is emitted, so the
            // sheet stays empty.
            if (announcement != null) {
                // Tells the server that this announcement has been shown.
                LaunchedEffect(Unit) {
                    val userSession = UserSessionLookup.requireUserSession(sheet)
                    val announcementId = announcement.id
                    val builder = ApiClient.newRequest(userSession)
                    builder.setPath("/config/announcements/$announcementId/seen")
                    builder.method = HttpMethod.POST
                    builder.build().enqueue(null)
                }
                Column {
                    // One padding value spaces the top, the gap above the button and the bottom
                    // alike.
                    val verticalPadding = Dp(AppTextStyles.verticalPadding)
                    Spacer(Modifier.height(verticalPadding))
                    val title = announcement.title
                    if (title != null) {
                        val titleTextStyle = AppTextStyles.emphasizedTextStyle(currentComposer)
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth().insetPadding(),
                            textAlign = TextAlign.Center,
                            style = titleTextStyle
                        )
                    }
                    // Weight 1 gives this column all height left after the title, spacers and
                    // button. Only the body scrolls, and the button stays visible.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .weight(1f)
                    ) {
                        // The flag is only reported as a non-fatal error, and the body below is
                        // still drawn with default alignment.
                        if (announcement.centerAligned) {
                            reportNonFatal(NonFatalError("Center align no longer supported", 0))
                        }
                        Text(announcement.body)
                    }
                    Spacer(Modifier.height(verticalPadding))
                    val buttonText = stringResource(R.string.announcement_next)
                    val buttonModifier = Modifier.fillMaxWidth()
                    // Keyed on sheet like the close action, but built with index 1.
                    val buttonAction = remember(sheet) { AnnouncementSheetAction(sheet, 1) }
                    ClickableText(buttonText, { buttonAction.invoke() }, buttonModifier)
                    Spacer(Modifier.height(verticalPadding))
                }
            }
        }
        2 -> {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberSheetScrollConnection())
                    .padding(horizontal = Dp(AppTextStyles.horizontalPadding)),
                color = colorResource(R.color.background)
            ) {
                AnnouncementSheetContent(sheet, 1)
            }
        }
        else -> {
            // This branch covers every kind except 0, 1 and 2.
            AppTheme {
                AnnouncementSheetContent(sheet, 2)
            }
        }
    }
}
