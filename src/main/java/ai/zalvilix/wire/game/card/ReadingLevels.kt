@file:JvmName("ReadingLevels")

package ai.zalvilix.wire.game.card

import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats

/** The reads counted toward the levels: those in the current window. */
val ReadingStats.totalReads: Long get() = numReadsInWindow

/** The number of reads a level needs. */
val ReadingLevel.threshold: Long get() = goal

/** The first level whose goal is above the reads so far; null once the top level is reached. */
fun ReadingStats.nextLevel(): ReadingLevel? = levels.firstOrNull { it.goal > numReadsInWindow }

/** The level the card shows: the highest level reached, else the first level. */
fun ReadingStats.toCardLevel(): ReadingLevel = levels.lastOrNull { it.goal <= numReadsInWindow } ?: levels.first()
