package app.ui.widgets

/** Slot ids of a tab row's SubcomposeLayout: the tabs, the divider and the indicator. */
enum class TabRowSlot { Tabs, Divider, Indicator }

/** Unchecked cast that skips Kotlin's function-arity check (a ComposableLambda is every FunctionN at once). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.castTo(): T = this as T
