/*
 * Shared function object that takes a string and does nothing with it.
 */
package app.search

object NoOpStringHandler : (String) -> Unit { override fun invoke(it: String) {} }
