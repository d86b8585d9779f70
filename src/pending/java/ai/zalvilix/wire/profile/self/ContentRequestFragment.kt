package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import api.newRequest
import auth.session
import navigation.NavControllerLocator

/**
 * Sheet with two text fields whose contents are sent as a content request when the primary button
 * is tapped.
 */
class ContentRequestFragment : WireFragment() {

    /**
     * Kept as fragment-level state so that the primary-click handler, which runs outside
     * composition, reads the current text.
     */
    val contentRequest = mutableStateOf("")
    val notes = mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                Surface(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).offset(),
                    color = Color.Transparent
                ) {
                    Column {
                        // Each field writes back into its state, so typed text recomposes and is
                        // visible to the send handler.
                        RequestTextField(contentRequest.value, { value -> contentRequest.value = value })
                        RequestTextField(notes.value, { value -> notes.value = value })
                    }
                }
            }
        }
    }

    override fun setupBottomSheet() {
        BottomSheetUtils.findBehavior(this)?.apply {
            H = true
            D(3)
        }
        BottomSheetUtils.findHost(this)?.apply {
            desiredPeekHeight(0)
            leftSideContent.value = getString(R.string.content_request)
            showCloseButton(getString(R.string.close))
            onCloseClick = { NavControllerLocator[this@ContentRequestFragment].navigateBack(0, null) }
            showPrimaryButton(getString(R.string.send))
            // Both values are read at click time, not when setupBottomSheet runs.
            onPrimaryClick = {
                val fragment = this@ContentRequestFragment
                val contentRequest1 = fragment.contentRequest.value
                val notes1 = fragment.notes.value
                val request = newRequest(fragment.session).apply {
                    method = 1
                    // Blank notes are sent as null
                    body(mapOf("content" to contentRequest1, "notes" to notes1.ifBlank { null }))
                    url("/events/request_content")
                }.build()
                request.execute { NavControllerLocator[fragment].navigateBack(0, null) }
                request.bindTo(fragment)
            }
            enablePrimaryButton(this@ContentRequestFragment.contentRequest.value.isNotBlank())
        }
    }

    /**
     * Full-width field with transparent indicator lines, so only the background color marks the
     * field's bounds.
     */
    @Composable
    fun RequestTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
        TextField(
            value,
            onValueChange,
            modifier.fillMaxWidth(),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(R.color.text),
                backgroundColor = colorResource(R.color.elevated_text_field_background),
                cursorColor = colorResource(R.color.secondary_gray),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
