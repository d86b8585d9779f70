/*
 * Suspending wrapper that only passes the fragment to InterestsPickerFragment.loadInterests.
 */
package app.nux2

import ai.zalvilix.wire.login.InterestsPickerFragment

suspend fun interestsPickerLoadTask(container: InterestsPickerFragment) {
    InterestsPickerFragment.loadInterests(container)
}
