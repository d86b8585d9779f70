/*
 * Pairs a named item with its user content image and an optional listener.
 */
package app.usercontent

import ai.zalvilix.wire.models.UserContentImage
import app.images.ImageListener

internal class ImageItem(
    id: String,
    val userContentImage: UserContentImage,
    val listener: ImageListener?,
) : NamedItem(id)
