/*
 * Shows the terms acceptance step of the login flow as a Compose screen: a title, a sentence with
 * two tappable links to the terms and privacy documents, and an accept button. The link targets
 * are stored in the annotated string as annotations. The tap handler reads them back by character
 * offset and passes them to the platform URI handler. Accepting hands the fragment to the nux
 * navigator, which completes the step.
 */
package ai.zalvilix.wire.login

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import design.NuxDefaults
import design.PrimaryButton
import layout.screenPadding
import nux.nuxNavigator
import session.requireSession

/**
 * Hosts TosContent in a new ComposeView each time onCreateView runs.
 */
class TOSFragment : WireFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TosContent()
            }
        }
    }

    // Nothing to prepare for this screen.
    override fun onViewReady() {}

    /**
     * The opt-in is needed for withAnnotation, which marks the text ranges that carry link
     * targets.
     */
    @OptIn(ExperimentalTextApi::class)
    @Composable
    fun TosContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .screenPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f gives the centered text block all the height the button leaves over,
            // keeping the button at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = getString(R.string.nux_tos_title),
                    style = NuxDefaults.titleStyle()
                )
                Spacer(Modifier.height(NuxDefaults.spacing))
                val linkColor = colorResource(R.color.ios_system_blue)
                // Each link range carries a tag and its document address as the annotation; the
                // tap handler does not check the tag and uses only the address.
                val terms = buildAnnotatedString {
                    append("I agree to the ")
                    withAnnotation(tag = "terms", annotation = "https://terms.example/tos.pdf") {
                        withStyle(SpanStyle(color = linkColor)) {
                            append("Company Terms of Service")
                        }
                    }
                    append(". For more information about our data collection, use and disclosure practices, please see our ")
                    withAnnotation(tag = "privacy", annotation = "https://terms.example/privacy.html") {
                        withStyle(SpanStyle(color = linkColor)) {
                            append("Privacy Notice")
                        }
                    }
                    append(".")
                }
                val uriHandler = LocalUriHandler.current
                ClickableText(
                    text = terms,
                    style = NuxDefaults.bodyStyle().copy(textAlign = TextAlign.Center),
                    onClick = { offset ->
                        terms.getStringAnnotations(offset, offset).firstOrNull()?.let {
                            // Annotations are queried at the single tapped offset, so a tap on
                            // plain text finds none and does nothing, while a tap inside a link
                            // opens the first matching address.
                            uriHandler.openUri(it.item)
                        }
                    }
                )
                Spacer(Modifier.height(NuxDefaults.spacing))
            }
            // This button is the screen's only way forward; tapping it passes this fragment to the
            // navigator to complete the step.
            PrimaryButton(
                text = getString(R.string.nux_tos_accept_button),
                onClick = { nuxNavigator(requireSession()).completeStep(this@TOSFragment) },
                modifier = Modifier.fillMaxWidth()
            )
            // Repeats the spacing used above the button so the button does not sit flush against
            // the bottom padding.
            Spacer(Modifier.height(NuxDefaults.spacing))
        }
    }

}
