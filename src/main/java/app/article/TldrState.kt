package app.article

/** State of the article's TL;DR sheet: [TldrShowing] with its text, or one of the [ReaderModeOption] markers (FIRST = idle, nothing shown). */
abstract class TldrState {
    companion object {
        // read on use: ReaderModeOption's own init runs this class's first, before FIRST is set
        val Idle: TldrState get() = ReaderModeOption.FIRST
        val NONE: TldrState get() = ReaderModeOption.FIRST
    }
}
