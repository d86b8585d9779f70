package messages

/** What an empty list shows. */
sealed interface EmptyState

/** The default empty state: nothing loaded, with a retry. */
object DefaultEmptyState : EmptyState

/** The model of an empty list's placeholder. */
class EmptyStateModel(val state: EmptyState)
