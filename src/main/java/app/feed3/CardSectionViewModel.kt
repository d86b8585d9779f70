/*
 * Pairs a card section with a flag saying whether its button was tapped.
 */
package app.feed3

import ai.zalvilix.wire.models.responses.CardSection

data class CardSectionViewModel(
    val cardSection: CardSection,
    val buttonTapped: Boolean
) : BaseContentMarker
