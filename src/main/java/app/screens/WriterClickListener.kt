package app.screens

/** Told which writer of a writers row was tapped: its position in the row (-1 if gone) and its author id. */
interface WriterClickListener {
    fun onWriterClicked(index: Int, authorId: String)
}
