package app.reading.ui

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.executor.ApiClient
import app.feed3.SheetLauncher
import app.invites2.FragmentTask
import app.callbacks3.FragmentNavigatorKt
import app.session2.UserSessionLookup
import app.share.SearchIconHolder
import app.share.SearchIconLayer
import app.share.SearchStatusContent
import app.ui.theme.ThemeColors2

/**
 * Shows the level shield and the streak counter side by side; each item is left out while its data
 * is null.
 */
@Composable
fun StatsHeader() {
    var uiState = UserSessionLookup.sessionHolder.current
    val activity = FragmentNavigatorKt.stateHolder.current

    val stats = uiState.session.gameManager.currentStats()
    val streak = uiState.session.gameManager.streak.value

    val onClickShield = FragmentTask(uiState, 20, activity)
    val onClickStreak = SheetLauncher(activity, 2)

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (stats != null) {
            // Keyed on stats so the level is looked up again only when the stats change.
            val levelModel = remember(stats) {
                ApiClient.levelFor(stats)
            }
            val levelColor = remember(levelModel) {
                // parseColor accepts only "#RRGGBB", "#AARRGGBB" or a named color and throws
                // IllegalArgumentException on anything else.
                Color(android.graphics.Color.parseColor(levelModel.color))
            }

            showTitledContent(
                painterResource(R.drawable.shield_filled_rounded),
                levelModel.name,
                onClickShield,
                levelColor
            )
            // The gap sits inside the stats branch, so the streak has no leading space when the
            // shield is hidden.
            Spacer(modifier = Modifier.width(17.dp))
        }
        if (streak != null) {
            // The count picks the plural form and the same value fills the format argument.
            showTitledContent(
                painterResource(R.drawable.bolt_filled_rounded),
                pluralStringResource(
                    R.plurals.streak_x_day_full,
                    streak.current.toInt(),
                    streak.current
                ),
                onClickStreak
            )
        }
    }
}

@Composable
fun SearchBar(
    onSearchUpdated: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = SearchIconHolder.SearchIconState,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The field owns its text and selection here; the caller is only notified of changes.
    var searchValue by remember { mutableStateOf(TextFieldValue()) }
    val query = searchValue
    var hint = stringResource(R.string.search)
    val searchStyle = TextStyle(color = colorResource(R.color.secondary_gray))
    val normalStyle = TextStyle(color = colorResource(R.color.text))
    val secGray = colorResource(R.color.secondary_gray)

    // Keyed on the callback so the lambda passed down keeps its identity until the callback itself
    // changes.
    val onTextChange = remember(onSearchUpdated) {
        { newSearch: TextFieldValue ->
            searchValue = newSearch
            // The local state is set first, so the field shows the edit whatever the callback
            // does.
            onSearchUpdated(newSearch)
        }
    }
    HintTextField(
        searchValue = query,
        onTextChange = onTextChange,
        hint = hint,
        modifier = modifier,
        textStyle = normalStyle,
        trailingColor = secGray,
        leadingIcon = searchStyle,
        leadingIconContent = leadingIcon,
        trailingContent = trailingIcon,
        singleLine = true,
        maxLines = 1,
    )
}

/**
 * Stateless variant: the caller owns the query and must feed each change back through
 * onQueryChange.
 */
@Composable
fun SearchField(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    showControlsPlaceholder: Boolean,
    onClickClear: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    trailingColor: Color = if (textStyle.color == Color.Unspecified) LocalContentColor.current else textStyle.color,
    hint: String = stringResource(R.string.search),
    leadingIcon: Color = ThemeColors2.SmallLocalTextStyle.current.inactiveHintColor,
) {
    val density = LocalDensity.current
    val normalStyle = remember(trailingColor, textStyle) {
        textStyle.copy(color = trailingColor)
    }
    val searchStyle = remember(leadingIcon, textStyle) {
        textStyle.copy(color = leadingIcon)
    }

    // Icon slots scale with the text's font size.
    val searchIconSize = remember(density, textStyle.fontSize) {
        // toDp applies the font scale, e.g. 16.sp at scale 1.0 gives 16.dp, times 1.2 is 19.2.dp.
        with(density) { textStyle.fontSize.toDp() } * 1.2f
    }

    HintTextField(
        searchValue = query,
        onTextChange = remember(onQueryChange) { { newQuery: TextFieldValue -> onQueryChange(newQuery) } },
        hint = hint,
        modifier = modifier,
        textStyle = normalStyle,
        trailingColor = normalStyle.color,
        leadingIcon = searchStyle,
        leadingIconContent = {
            SearchIconLayer(
                contentColor = 0,
                height = searchIconSize,
                contentTint = leadingIcon,
            )
        },
        trailingContent = {
            SearchStatusContent(
                onTextChange = showControlsPlaceholder,
                fontSize = searchIconSize,
                isBold = query,
                targetSize = onClickClear,
                outlineColor = trailingColor
            )
        },
        singleLine = true,
        maxLines = 1,
    )
}
