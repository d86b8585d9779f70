package ai.zalvilix.wire.usercontent.links.creation.posttypepicker

import ai.zalvilix.wire.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enums.PromoPlacement

/** The post type picker: one button per post type; a tap hands its [ButtonType] to [onClickButton] (the sheet's, which opens the post editor for that type). */
@Composable
fun PostTypePickerScreen(postSource: PromoPlacement?, prefillBodyText: String?, onClickButton: (ButtonType) -> Any?) {
    Column(Modifier.padding(16.dp)) {
        for ((type, label) in listOf(
            ButtonType.LINK to R.string.post_type_picker_link,
            ButtonType.IMAGE to R.string.post_type_picker_image,
            ButtonType.VIDEO to R.string.post_type_picker_video,
            ButtonType.PLACE to R.string.post_type_picker_place,
        )) {
            Button(
                onClick = { onClickButton(type) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(label)) }
        }
    }
}
