/*
 * Defines the feed filter a home tab loads (aliased as FeedFilter), which is Parcelable so it can
 * be saved and restored, and carries a source mapping and tab id.
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping

import android.os.Parcelable

interface TabItem : Parcelable {
    val sourceMapping: SourceMapping

    val tabId: String
}
