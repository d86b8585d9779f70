package app.blocking

import ai.zalvilix.wire.models.Publisher

/**
 * Computes the derived publisher states of [PublisherStore]: 0 the selected publishers, 1 the
 * normalized query, 2 the publishers matching the query, 3 the selected publishers sorted by name.
 */
class PublisherListSource(
  private val owner: PublisherStore,
  private val kind: Int,
) : Function0<Any?> {
  /**
   * The kind decides the output: 0 is selected, 1 is the normalized query, 2 is filtered, and any
   * other value is sorted.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        // Resolves the loaded labels against the session's publishers, dropping unknown ones.
        val selectedNames = owner.loader.getCurrentItems() as Iterable<String>
        selectedNames
          .mapNotNull { name -> owner.session.holder.publishers.stateStorage.values.firstOrNull { it.id == name } }
      }
      // Lowercases, then trims, so "  Tech " becomes "tech".
      1 ->
        owner.queryState.value.text.lowercase().trim()
      // Reads both derived states, so the result is recomputed when either the query or the sorted
      // list changes.
      2 -> {
        val normalizedQuery = owner.normalizedQuery.value as String
        val sortedPublishers = owner.sortedPublishers.value as List<Publisher>
        if (normalizedQuery.isBlank()) {
          sortedPublishers
        } else {
          // Both sides are lowercase, so the query " Ne " becomes "ne" and matches "News". Sorted
          // order is kept.
          sortedPublishers.mapNotNull { item ->
            item.title
              .lowercase()
              .takeIf { it.contains(normalizedQuery) }
              ?.let { item }
          }
        }
      }
      else -> {
        val selectedPublishers = owner.selectedPublishers.value as List<Publisher>
        // The sort is stable, so names differing only in case keep their selected order.
        selectedPublishers.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
      }
    }
}
