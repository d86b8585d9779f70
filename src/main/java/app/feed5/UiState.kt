package app.feed5

/** Load state of a screen's content: initial, error, or a success state that carries the content. */
interface UiState
