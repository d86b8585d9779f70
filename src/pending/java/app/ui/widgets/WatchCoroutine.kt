package app.ui.widgets

suspend fun WatchCoroutine(
    collectable: h6.c0_2,
    readableRef: h5.k1_2,
    condition: (Int) -> Boolean
) {
    (collectable as h6.r0_2).F0 { DelayedDismissCheck(this, readableRef, condition) }
}
