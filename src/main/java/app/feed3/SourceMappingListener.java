/*
 * Three callbacks, open, save and share, each receiving a string and a SourceMapping.
 */
package app.feed3;

import ai.zalvilix.wire.models.SourceMapping;

public interface SourceMappingListener {
    void openSource(String str, SourceMapping sourceMapping);

    void saveSource(String str, SourceMapping sourceMapping);

    void shareSource(String str, SourceMapping sourceMapping);
}
