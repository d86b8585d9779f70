package adapters

import androidx.compose.ui.text.input.OffsetMapping
import app.nux2.TextTransformation

/** Offset mapping of a transformed text; [kind] 0 (the only one created) reads [map]'s two offset lists. */
class OffsetMappingAdapter(private val kind: Int, private val map: TextTransformation) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = map.originalToTransformed[offset] as Int

    override fun transformedToOriginal(offset: Int): Int = map.transformedToOriginal[offset] as Int
}
