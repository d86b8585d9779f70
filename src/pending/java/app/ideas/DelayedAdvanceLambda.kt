/*
 * Moves a ProfileRepository to the index after its current one.
 */
package app.ideas

import layout.ProfileRepository

internal suspend fun delayedAdvance(source: ProfileRepository) {
    ProfileRepository.moveTo(source, source.currentIndex() + 1)
}
