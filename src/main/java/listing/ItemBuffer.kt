package listing

/** A buffer of items; OverflowPredicate's kind 2 compares its size with a threshold. */
class ItemBuffer(val items: List<Any?>)
