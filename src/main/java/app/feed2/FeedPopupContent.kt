package app.feed2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberSheetScrollConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.Dimens
import app.ui.content.TextButton
import app.ui.theme.AppTheme
import design.NuxDefaults as DesignTokens
import design.PrimaryButton
import kotlinx.coroutines.CoroutineScope

/** Parts of the generic feed popup; [kind] picks the part that is drawn. */
@Composable
fun FeedPopupContent(sheet: FeedPopupSheet, kind: Int) {
    // Kind picks the part that is drawn. Kind 0 is the body text and kind 1 is the column with the
    // title, scroll area and buttons. Kind 2 wraps kind 1 in a shaped, padded surface, and any
    // other kind wraps kind 2 in AppTheme. Kind 3 therefore draws the whole popup.
    val modifier = Modifier
    when (kind) {
        0 -> {
            Text(sheet.config.body)
        }
        1 -> {
            // FeedSeenEffect logs logId plus "_seen", once each time the popup enters composition.
            LaunchedEffect(Unit, FeedSeenEffect(sheet, null) as suspend CoroutineScope.() -> Unit)
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                val spacing = DesignTokens.spacing
                // Top spacer of the section spacing; the bottom gets the same height.
                Spacer(modifier.height(spacing))
                val title = sheet.config.title
                val titleStyle = DesignTokens.titleStyle()
                Text(title, modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = titleStyle)
                // Fixed gap of 8 between the title and the scroll area.
                Spacer(modifier.height(8.dp))
                // Weight 1 with fill lets the scroll area take whatever height the title, spacers,
                // button and row leave over. Full width with horizontal padding only.
                Column(
                    modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)
                        .verticalScroll(rememberScrollState()).weight(1.0f, true),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Draws the body part (kind 0) inside the scroll area.
                    ProvideTextStyle(LocalTextStyle.current.merge(TextStyle(lineHeight = 26.sp))) {
                        FeedPopupContent(sheet, 0)
                    }
                }
                Spacer(modifier.height(spacing))
                val buttonText = sheet.config.buttonText
                // The primary button runs FeedPopupAction kind 0, which logs the tap, opens the
                // link and closes the sheet.
                val buttonAction = remember(sheet) { FeedPopupAction(sheet, 0) }
                PrimaryButton(buttonText, buttonAction, modifier.fillMaxWidth())
                Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Kind 1 only closes the sheet and logs nothing.
                    val notNowAction = remember(sheet) { FeedPopupAction(sheet, 1) }
                    TextButton(stringResource(R.string.not_now), notNowAction)
                }
                Spacer(modifier.height(spacing))
            }
        }
        2 -> {
            // The radius goes to the top two corners only.
            val cornerRadius = 16.dp
            Surface(
                modifier = modifier
                    .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                    .background(colorResource(R.color.table_cell_grouped_background))
                    .fillMaxSize()
                    .nestedScroll(rememberSheetScrollConnection())
                    .padding(horizontal = Dimens.horizontalPadding),
                color = Color.Transparent
            ) {
                FeedPopupContent(sheet, 1)
            }
        }
        else -> {
            // Outermost part, which draws kind 2 inside AppTheme.
            AppTheme {
                FeedPopupContent(sheet, 2)
            }
        }
    }
}
