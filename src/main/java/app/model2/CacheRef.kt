/*
 * Pairs a cache with an optional key and a mutable value slot.
 */
package app.model2

class CacheRef(val cache: StateCache<*, *>, val key: String?) {
  var value: Any? = null
}
