/*
 * Three composables: a headline feed section, and a phone-number entry built in two layers.
 * FeedItemContent shows a title row, a horizontally snapping LazyRow whose sizes derive from the
 * screen width, an impression effect sharing the row's LazyListState, and a divider.
 * PhoneInputForm owns the typed text and its parse result, and derives from them the submit flag,
 * the flag-emoji placeholder and the error text. It hands all of that to PhoneTextField, which
 * only passes it on to ActionPanel and PhoneNumberField.
 */
package dl

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.feed3.HeadlineClusterListener
import app.feed3.HeadlineViewModel
import app.feed3.HScrollHolder
import app.nux2.FlagEmojiFormatter
import app.screens.TextContent
import app.ui.widgets.AppTextStyles
import ai.zalvilix.wire.R
import qi.PhoneUtil
import app.session2.UserSessionLookup
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.PaddingValues
import kotlin.Unit

/**
 * The default listState is remembered, so the scroll position survives recomposition. The same
 * state drives the snap fling, the LazyRow and impressionList.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeedItemContent(
    model: HeadlineViewModel,
    delegate: HeadlineClusterListener,
    holder: HScrollHolder,
    listState: LazyListState = rememberLazyListState()
) {
    Column {
        Row(modifier = Modifier.padding(vertical = 10.dp)) {
            Text(
                text = model.title,
                color = colorResource(R.color.text),
                style = AppTextStyles.labelTextStyle()
            )
        }
        // This value is a Configuration, not a Context. A change in screenWidthDp, for example on
        // rotation, recomposes with new widths.
        val context = LocalConfiguration.current
        // Widths are in dp and derive from screen width. For a 400dp screen: feedWidth 320,
        // content 192, placeholder 280, and the row below is 304dp tall.
        val feedWidth = context.screenWidthDp * 0.8f
        val feedContentWidth = 0.6f * feedWidth
        val placeholderWidth = feedContentWidth + 88
        // Flings come to rest aligned to an item of this same list state.
        val flingBehavior = rememberSnapFlingBehavior(listState)
        // One value drives the bottom padding, the horizontal content padding and the spacing
        // between items.
        val padding = 16f

        // Padding comes after height in the modifier chain, so the bottom padding sits inside the
        // fixed height. On a 400dp screen the row is 304dp tall and its items get 288dp.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height((24 + placeholderWidth).dp)
                .padding(bottom = padding.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = padding.dp),
            horizontalArrangement = Arrangement.spacedBy(padding.dp),
            flingBehavior = flingBehavior
        ) {
            // Item emission is delegated to headlineItems, which gets the placeholder width and
            // the feed width as separate Dp values.
            headlineItems(model, placeholderWidth.dp, feedWidth.dp, delegate, holder)
        }
        // Keyed on Unit, so this starts once when the composable enters composition. It is not
        // restarted if holder or listState change later.
        LaunchedEffect(Unit) { impressionList(holder, listState) }
        Row(modifier = Modifier.padding(vertical = 0.dp)) {
            // In Material, a 0.dp thickness is Dp.Hairline, so this draws a one-pixel line rather
            // than nothing.
            Divider(color = colorResource(id = R.color.feed_divider), thickness = 0.dp)
        }
    }
}


/**
 * Holds no state of its own. Every value and callback comes from the caller, and focus events are
 * ignored.
 */
@Composable
fun PhoneTextField(
    title: String,
    description: String,
    value: String,
    onValueChange: (String) -> Unit,
    errorText: String?,
    formattedPhone: String,
    placeholder: String?,
    onSubmit: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null
) {
    // The arguments are positional, so their order must match ActionPanel's parameters. The
    // trailing lambda is the panel's input content.
    ActionPanel(
        description,
        errorText,
        enabled,
        loading,
        onSubmit,
        modifier
    ) {
        // The formatted number is shown as the field's supporting text.
        PhoneNumberField(
            title = title,
            value = value,
            onValueChange = onValueChange,
            supportingText = formattedPhone,
            onFocus = {},
            placeholder = placeholder,
            focusRequester = focusRequester
        )
    }
}

@Composable
fun PhoneInputForm(
    onSubmit: (String) -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(
        id = R.string.save_profile_input_phone_title
    ),
    description: String = stringResource(id = R.string.save_profile_input_phone_description),
    focusRequester: FocusRequester? = null
) {
    val scope = rememberCoroutineScope()
    val usersession = UserSessionLookup.current
    val context = LocalContext.current
    // PhoneUtil is built again only when the context changes, and the formatter only when
    // phoneUtil does.
    val phoneUtil = remember(context) { PhoneUtil.create(context) }
    val flagFormatter = remember(phoneUtil) { FlagEmojiFormatter(phoneUtil) }

    // The text starts empty, and every keystroke recomposes the readers of phone.
    var phone by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }
    // The derived state recomputes whenever phone changes, because it reads phone. The remember
    // key only rebuilds it when phoneUtil changes. The parse result may be null.
    val numberProto by remember(phoneUtil) { derivedStateOf { phoneUtil.parse(phone) } }
    // Submit is allowed only while no request is loading and the parsed number is non-null and
    // valid.
    val enabled = remember(loading, numberProto) {
        !loading && numberProto != null && phoneUtil.isValid(numberProto)
    }
    // Null means no error line is shown.
    val errorText = if (showError) {
        stringResource(id = R.string.generic_error_message)
    } else null
    val formatted = formatPhoneNumber(phoneUtil)
    // The parse result may be null here, so the formatter gets the raw text as well.
    val placeholder = flagFormatter.flagEmoji(numberProto, phone)

    // The onValueChange lambda is remembered without keys and stays the same instance. The
    // onSubmit lambda is rebuilt on each composition and reads phone when clicked, so it submits
    // the current text.
    PhoneTextField(
        title = title,
        description = description,
        value = phone,
        onValueChange = remember { { newValue: String -> phone = newValue } },
        errorText = errorText,
        formattedPhone = formatted,
        placeholder = placeholder,
        onSubmit = { onSubmit(phone) },
        enabled = enabled,
        loading = loading,
        modifier = modifier,
        focusRequester = focusRequester
    )
}
