package ai.zalvilix.wire.usercontent.links.creation.posttypepicker

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.stateHolder
import app.enums.MediaType2
import app.enums.PromoPlacement

/** The post type picker: one button per post type, each opening the post editor for that type with the prefilled body text. */
@Composable
fun PostTypePickerScreen(postSource: String?, prefillBodyText: String?) {
    val navigator = stateHolder.current
    val source = PromoPlacement.values().firstOrNull { it.name == postSource } ?: PromoPlacement.UGC_FEED_BUTTON
    Column(Modifier.padding(16.dp)) {
        for ((type, label) in listOf(
            MediaType2.LINK to R.string.post_type_picker_link,
            MediaType2.IMAGE to R.string.post_type_picker_image,
            MediaType2.VIDEO to R.string.post_type_picker_video,
        )) {
            Button(
                onClick = {
                    navigator.navigate(
                        CreateLinkPostFragment.buildCreateLinkPostFragment(type, source, prefilledBodyText = prefillBodyText),
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(label)) }
        }
    }
}
