package app.compose.lambdas

import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.ReadingStats
import androidx.lifecycle.ViewModel

/**
 * Holds the reading stats and game update message for the reading level sheet.
 */
class ReadingGameViewModel(val readingStats : ReadingStats, val updateMessage : ReadingGameUpdateMessage) : ViewModel()
