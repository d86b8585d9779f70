package app.poll

/** A draft's poll: its [question] and the texts of its [choices]. */
data class PollOptions(val question: String, val choices: List<String>)
