/*
 * Pairs a limit number with the given choice texts, exposed read-only.
 */
package app.poll

class PollChoiceList(
    val limit: Int,
    choices: ArrayList<String>,
) {
    val choices: List<String> = choices
}
