package app.main

import ai.zalvilix.wire.R
import main.Tab

/** A bottom-bar button with no screen of its own (the "+" that opens the post type picker): a tap runs [action]. */
class ActionTab(val action: () -> Any?) : Tab(-1, R.drawable.plus)
