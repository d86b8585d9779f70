/*
 * Wraps a sports ticker as a value type; equals and hashCode delegate to the ticker, so two models
 * with equal tickers compare as equal and hash alike.
 */
package app.feed3

import ai.zalvilix.wire.models.SportsTicker

class SportsTickerModel(val ticker: SportsTicker) : BaseContentMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SportsTickerModel) {
            return false
        }
        if (ticker != other.ticker) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ticker.hashCode()
    }

    override fun toString(): String {
        return "SportsTickerViewModel(ticker=" + ticker + ")"
    }
}
