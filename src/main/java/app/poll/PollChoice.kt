/*
 * Holds the text of one poll choice as an immutable value.
 */
package app.poll

data class PollChoice(
    val choice: String,
)
