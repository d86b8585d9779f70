/*
 * Keeps a poll's editable choices in Compose snapshot state and derives an immutable
 * PollChoiceList from them. The choices start from the given poll's entries, and the count starts
 * at 3. Reading state recomputes the list whenever choiceCount or the choices change, and
 * resetChoices swaps in three empty choices.
 */
package app.poll

import ai.zalvilix.wire.models.Poll
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class PollChoices(
    poll: Poll?,
) {

    companion object {

        // Replaces the current choices with three empty ones.
        @JvmStatic
        fun resetChoices(choices: PollChoices) {

            val initialChoices = List(3) {
                ""
            }

            choices.choices.clear()
            choices.choices.addAll(
                initialChoices.map {
                    PollChoice(
                        choice = it,
                    )
                }
            )
        }
    }

    /**
     * derivedStateOf runs this block only when state is read, so using choiceCount and choices
     * declared below is fine unless state is read during construction.
     */
    val state = derivedStateOf {
        PollChoiceList(
            choiceCount.intValue,
            choices.mapTo(ArrayList()) { it.choice },
        )
    }

    val choiceCount = mutableIntStateOf(3)

    // The choices, taken from the given poll if there is one:
    val choices = SnapshotStateList<PollChoice>().apply {
        // A null poll or null entries leaves the list empty while choiceCount still reads 3.
        poll?.entries?.mapTo(this) {
            PollChoice(
                choice = it.choice,
            )
        }
    }
}
