/*
 * Search entry wrapping a query string, with data-class value equality.
 */
package app.search

data class SearchPrompt(val query: String) : SearchEntry
