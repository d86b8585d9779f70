package app.compose

/** Something a prompt's button hands its click to. */
interface ClickState {
    /** Handles the click. */
    fun onClick()
}
