/*
 * Shows a bottom sheet with two text fields, a content request and optional notes, and posts them
 * to /events/request_content when the sheet's send action is pressed. Both texts are held in
 * mutable state on the fragment. The composed view reads them and writes each edit back. The first
 * field also turns the host's trailing action on or off, and onViewReady sets that flag from the
 * current text, so send is enabled only while the request is not blank. A successful post
 * navigates back, as the close label does.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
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
import app.executor.ApiClient
import app.network.HttpMethod
import session.userSession
import app.callbacks3.createNavigator

class ContentRequestFragment : WireFragment() {

    /**
     * Held on the fragment rather than in remember, so the text outlives a recreated view; reading
     * value inside setContent makes the fields recompose on each change.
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
                        RequestTextField(contentRequest.value, { value ->
                            contentRequest.value = value
                            // Runs on every keystroke: text of only spaces, such as "  ", leaves
                            // the action disabled because isNotBlank is false.
                            findBottomSheetHostState()?.trailingEnabled?.value = value.isNotBlank()
                        })
                        // Notes do not affect whether the send action is enabled.
                        RequestTextField(notes.value, { value -> notes.value = value })
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        findBottomSheetBehavior()?.apply {
            isHideable = true
            state = 3
        }
        findBottomSheetHostState()?.apply {
            findBottomSheetBehavior()?.peekHeight = 0
            leadingText.value = getString(R.string.content_request)
            closeLabel.value = getString(R.string.close)
            onClose = { createNavigator(this@ContentRequestFragment).goBack(0, null) }
            addAction(getString(R.string.send))
            // Both values are read at click time, not when onViewReady runs.
            onSave = {
                val fragment = this@ContentRequestFragment
                val contentRequest1 = fragment.contentRequest.value
                val notes1 = fragment.notes.value
                val request = ApiClient.newRequest(userSession(fragment)).apply {
                    method = HttpMethod.POST
                    // Blank notes are sent as null
                    body(mapOf("content" to contentRequest1, "notes" to notes1.ifBlank { null }))
                    url("/events/request_content")
                }.build()
                request.addCallbacks(onSuccess = { createNavigator(fragment).goBack(0, null) })
                request.enqueue(fragment)
            }
            // Sets the starting enabled state after the action is added, so a view recreated with
            // text already in contentRequest starts with send enabled.
            trailingEnabled.value = this@ContentRequestFragment.contentRequest.value.isNotBlank()
        }
    }

    @Composable
    fun RequestTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
        // The caller's modifier is extended with fillMaxWidth, and the transparent indicator
        // colors hide the underline whether or not the field has focus.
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
