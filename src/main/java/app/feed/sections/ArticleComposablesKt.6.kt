package app.feed.sections

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalCardColors
import app.ui.theme.LocalTextStyles
import app.ui.widgets.ClickableText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ActionPanel(
    description: String?,
    title: String?,
    enabled: Boolean,
    loading: Boolean,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    buttonLabel: String = stringResource(R.string.generic_continue),
    content: @Composable () -> Unit
) {
    // The weighted spacer below only pushes the button down when the modifier gives this column a
    // bounded height; with unbounded height the button sits right under the texts.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 4dp side padding covers content and texts only, so the button still spans the full
        // panel width.
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caller content is drawn above the title and description.
            content()
            // A null title or description drops its 8dp gap too, so no empty space is left.
            if (title != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    title,
                    style = LocalTextStyles.current.labelSmall,
                    color = LocalCardColors.current.labelText
                )
            }
            if (description != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    description,
                    style = LocalTextStyles.current.labelSmall,
                    color = LocalCardColors.current.secondaryText
                )
            }
        }
        // Pushes the button to the bottom of the panel
        Spacer(Modifier.weight(1f))
        ClickableText(
            text = buttonLabel,
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            loading = loading
        )
    }
}

@Composable
fun TitleWithSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    textAlign: TextAlign = TextAlign.Start,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // horizontalAlignment places each text in the column; textAlign aligns lines within a wrapped
    // text.
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            title,
            style = LocalTextStyles.current.headlineMedium,
            color = LocalCardColors.current.primaryText,
            textAlign = textAlign
        )
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                style = LocalTextStyles.current.bodyMedium,
                color = LocalCardColors.current.secondaryText,
                textAlign = textAlign
            )
        }
    }
}

@Composable
fun JoinedDateRow(date: Date, modifier: Modifier = Modifier) {
    // Created once per composition, so it keeps the locale in effect at first composition; output
    // is an abbreviated month name followed by a four-digit year.
    val fmt = remember { SimpleDateFormat("MMM yyyy", Locale.getDefault()) }
    val formatted = remember(date, fmt) { fmt.format(date) }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Decorative, because the text beside it carries the meaning.
        Icon(
            painter = painterResource(R.drawable.calendar_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.user_profile_joined) + " " + formatted,
            style = LocalTextStyles.current.labelSmall
        )
    }
}
