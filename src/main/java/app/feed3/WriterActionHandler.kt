package app.feed3

import app.screens.WriterClickListener

/** Handles the actions of a writers section; a tap on a writer reaches it as a [WriterClickListener]. */
interface WriterActionHandler : WriterClickListener
