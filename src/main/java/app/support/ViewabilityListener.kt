package app.support

import app.feed.ImpressionTracker

/** Where a ViewabilityTracker reports feed rows whose articles became viewable or not viewable: the feed's impression tracker. */
class ViewabilityListener(val impressionStore: ImpressionTracker)
