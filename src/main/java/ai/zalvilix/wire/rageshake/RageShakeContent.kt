package ai.zalvilix.wire.rageshake

import ai.zalvilix.wire.R
import android.app.Activity
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The rage-shake report screen (ContentLambda2 kinds 16/17): a top bar whose close button ends the
 * activity, the feedback text (seeded once from [feedback], focused on entry) and the screenshot
 * named by the activity's "screenshot" extra, decoded once (absent or undecodable: none).
 */
@Composable
fun RageShakeContent(feedback: String) {
    val activity = LocalContext.current as Activity
    val screenshot = remember {
        val path = activity.intent.getStringExtra("screenshot")
        mutableStateOf(if (path != null) BitmapFactory.decodeFile(path) else null)
    }
    val text = remember { mutableStateOf(feedback) }
    val focusRequester = remember { FocusRequester() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.report_problem)) },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                backgroundColor = colorResource(R.color.background),
                contentColor = colorResource(R.color.text),
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp)) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            )
            val bitmap = screenshot.value
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.padding(top = 16.dp))
            }
            // In the content that holds the field: Scaffold composes it after the screen's own effects have run.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
