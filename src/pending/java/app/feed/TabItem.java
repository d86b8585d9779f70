package app.feed;

import ai.zalvilix.wire.models.SourceMapping;

import android.os.Parcelable;

/**
 * Parcelable tab that exposes its source mapping and a string id.
 */
public interface TabItem extends Parcelable {
    SourceMapping getSourceMapping();

    String getTabId();
}
