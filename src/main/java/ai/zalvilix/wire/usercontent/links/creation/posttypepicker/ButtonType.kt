package ai.zalvilix.wire.usercontent.links.creation.posttypepicker

import app.enums.MediaType2

/** A button of the post type picker and the post type its editor opens with; PLACE also opens the place picker (its type is a guess). */
enum class ButtonType(val value: MediaType2) {
    LINK(MediaType2.LINK),
    IMAGE(MediaType2.IMAGE),
    VIDEO(MediaType2.VIDEO),
    PLACE(MediaType2.IMAGE),
}
