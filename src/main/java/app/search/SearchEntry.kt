package app.search

/** One row of the search results and suggestions (publisher, category, user, writer, prompt, recent click). */
interface SearchEntry
