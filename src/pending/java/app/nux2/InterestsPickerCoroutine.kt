/*
 * A suspending wrapper that runs `InterestsPickerFragment.loadInterests` for the given fragment.
 */
package app.nux2

import ai.zalvilix.wire.login.InterestsPickerFragment

class InterestsPickerCoroutine(private val fragment: InterestsPickerFragment) {

    suspend fun invoke() {
        InterestsPickerFragment.loadInterests(fragment)
    }
}
