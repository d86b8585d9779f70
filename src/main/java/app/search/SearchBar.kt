package app.search

import ai.zalvilix.wire.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The search screen's field (SearchFieldContent's layout: a 44 dp pill on ios_system_gray_6 with the
 * search icon and the placeholder while the query is empty). Each edit goes to [onItemClick] (the
 * controller's onQueryChanged), the keyboard's search action to [onActiveChange] (search for the
 * query), and the cancel button shown while [isActive] to [onQueryChange] (leave search).
 * [showHint] is passed false by the screen; its role is not known yet and nothing reads it.
 */
@Composable
fun SearchBar(
    placeholder: String,
    isActive: Boolean,
    query: String,
    showHint: Boolean,
    onActiveChange: () -> Any?,
    onItemClick: (Any?) -> Unit,
    onQueryChange: () -> Any?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            value = query,
            onValueChange = { onItemClick(it) },
            singleLine = true,
            textStyle = TextStyle(color = colorResource(R.color.text)),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onActiveChange() }),
            modifier = Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(22.dp))
                .background(colorResource(R.color.ios_system_gray_6)),
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(R.drawable.search), contentDescription = null,
                        tint = colorResource(R.color.secondary_gray), modifier = Modifier.size(18.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Box(modifier = Modifier.weight(1f)) {
                        if (query.isEmpty()) {
                            Text(placeholder, color = colorResource(R.color.secondary_gray))
                        }
                        innerTextField()
                    }
                }
            },
        )
        if (isActive) {
            TextButton(onClick = { onQueryChange() }) {
                Text(stringResource(R.string.cancel), color = colorResource(R.color.text))
            }
        }
    }
}
