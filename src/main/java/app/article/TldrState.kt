package app.article

/** State of the article's TL;DR sheet: [TldrShowing] with its text, or one of the [ReaderModeOption] markers (FIRST = idle, nothing shown). */
abstract class TldrState {
    companion object {
        @JvmField val Idle: TldrState = ReaderModeOption.FIRST
        @JvmField val NONE: TldrState = ReaderModeOption.FIRST
    }
}
