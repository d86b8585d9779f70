/*
 * Removes cached entries that a configuration change invalidates and empties the cache under
 * memory pressure. It keeps its own copy of the last configuration so it can compute the change
 * mask.
 */
package app.core2

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.cache.KeyedCache

class ConfigCacheCallbacks(
  private val config: Configuration,
  private val cache: KeyedCache
) : ComponentCallbacks2 {
  override fun onConfigurationChanged(configuration: Configuration) {
    val configDif: Int = this.config.updateFrom(configuration)
    val i = cache.cache.entries.iterator()
    while (i.hasNext()) {
      val entry = i.next()
      val entry2 = entry.value.get()
      // Entries whose reference was cleared go too, and removal goes through the iterator so the
      // map can change during the walk.
      if (entry2 == null || Configuration.needNewResources(configDif, entry2.configChanges)) {
        i.remove()
      }
    }
    // updateFrom copies only the fields that are defined, so setTo makes the stored copy match
    // exactly before the next diff.
    this.config.setTo(configuration)
  }

  override fun onLowMemory() {
    cache.cache.clear()
  }

  override fun onTrimMemory(level: Int) {
    // Every trim level empties the whole cache.
    cache.cache.clear()
  }
}
