/*
 * Bridges richtext's theming to the material3 composition locals: its readers take the current
 * text style and content colour, and its writers provide a changed value to nested content.
 */
package app.markdown

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextThemeProvider

/** [markdown] drawn by richtext's Markdown in the current (material3) text style and content colour; a tapped link goes to [onLinkClick]. */
@Composable
fun MarkdownText(modifier: Modifier, markdown: String, onLinkClick: ((String) -> Unit)?) {
    // Without the back providers, styles or colours that richtext sets on nested blocks would not
    // reach the material3 Text it draws.
    RichTextThemeProvider(
        textStyleProvider = { LocalTextStyle.current },
        textStyleBackProvider = { style, content -> ProvideTextStyle(style, content) },
        contentColorProvider = { LocalContentColor.current },
        contentColorBackProvider = { color, content -> CompositionLocalProvider(LocalContentColor provides color, content = content) },
    ) {
        // The link's target string goes to onLinkClicked; a null handler is passed on unchanged.
        BasicRichText(modifier) { Markdown(markdown, onLinkClicked = onLinkClick) }
    }
}
