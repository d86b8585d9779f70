package app.screens

import ai.zalvilix.wire.models.Author

/** One writer shown in a writers row, identified by its author. */
class WriterItem(val author: Author)
