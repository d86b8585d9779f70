/*
 * Single-method callback receiving a HeadlineCluster through onClusterSelected.
 */
package app.feed3;

import ai.zalvilix.wire.models.responses.HeadlineCluster;

public interface HeadlineClusterListener {
    void onClusterSelected(HeadlineCluster headlineCluster);
}
