package app.feed3

import ai.zalvilix.wire.models.PriceTicker

/** Feed row model for a price ticker; rows are matched by the ticker's id. */
data class PriceTickerViewModel(val ticker: PriceTicker) : BaseContentMarker
