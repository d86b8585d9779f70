/*
 * Search entry that carries one query string and compares by value.
 */
package app.search

data class RecentClick(val query: String) : SearchEntry
