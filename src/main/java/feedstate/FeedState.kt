package feedstate

import ai.zalvilix.wire.models.responses.FeedSection
import ai.zalvilix.wire.models.PriceTicker
import ai.zalvilix.wire.models.SportsTicker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.feed3.FeedSurveyViewModel
import feedcore.CardState

/** Snapshot state of one feed: its sections in order, what was done with each card, the tickers and the answered survey. */
class FeedState {
    val sections = SnapshotStateList<FeedSection>()
    val cardStates = SnapshotStateMap<String, CardState>()
    val priceTicker: MutableState<PriceTicker?> = mutableStateOf(null)
    val sportsTicker: MutableState<SportsTicker?> = mutableStateOf(null)
    val surveyModel: MutableState<FeedSurveyViewModel?> = mutableStateOf(null)
}
