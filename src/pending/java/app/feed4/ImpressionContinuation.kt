/*
 * Suspends while the observer collects host visibility for config, passing a fixed 0.9f.
 */
package app.feed4

import app.viewtracking.ComponentVisibilityObserver
import t4.ConfigStore

suspend fun trackImpression(observer: ComponentVisibilityObserver, config: ConfigStore) {
    observer.collectHostVisibility(config, 0.9f)
}
