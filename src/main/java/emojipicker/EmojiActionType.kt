package emojipicker

/** What the emoji picker's selection applies to: a message reaction or a thread's avatar emoji. */
enum class EmojiActionType {
    MESSAGE,
    THREAD,
}
