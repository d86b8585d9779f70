/*
 * Declares the lazy row's items over images: one item per image, keyed and typed by lambdas over
 * the image list, with GalleryItemContent in mode 0 as each item's content.
 */
package app.gallery

import contenttypes.ContentTypeLambda
import graphics.ImageStyle
import keys.KeyLambda
import lambdas.Lambda
import lazylist.ListContentScope
import runtime.IntStateHolder
import runtime.State
import widgets.WidgetKit

class GalleryRowContent(
    val images: List<*>,
    val color: Long,
    val state: State,
    val listState: IntStateHolder,
    val imageStyle: ImageStyle?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * p1 must be a ListContentScope; the count is images.size, so item indices stay within images.
     */
    override fun invoke(p1: Any?): Any? {
        val keyOf = GalleryLambdas.imageKey
        val size = images.size
        val key = KeyLambda(12, images, keyOf)
        val contentType = ContentTypeLambda(14, images)
        val content = WidgetKit.composableLambda(
            GalleryItemContent(images, color, state, listState, imageStyle),
            true,
            -1091073711,
        )
        (p1 as ListContentScope).items(size, key, contentType, content)
        return Unit
    }
}
