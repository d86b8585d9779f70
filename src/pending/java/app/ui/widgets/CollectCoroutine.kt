package app.ui.widgets

import app.commenteditor.B1

suspend fun CollectCoroutine(
    collectable: h6.c0_2,
    readableRef: h5.k1_2,
    condition: (Int) -> Boolean
) {
    // The B1 block runs WatchCoroutine with the same reference and condition.
    collectable.B1 { WatchCoroutine(this, readableRef, condition) }
}
