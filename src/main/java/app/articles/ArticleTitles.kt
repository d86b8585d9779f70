package app.articles

import ai.zalvilix.wire.models.Article

/** The title a card shows: the article's alternate (rewritten) title when it has one, else its own title. */
val Article.formattedTitle: String
    get() = alternateTitle ?: title
