/*
 * Suspending wrapper that only passes the fragment to InterestsPickerFragment.initialize.
 */
package app.nux2

import ai.zalvilix.wire.login.InterestsPickerFragment

suspend fun interestsPickerInitTask(container: InterestsPickerFragment) {
    InterestsPickerFragment.initialize(container)
}
