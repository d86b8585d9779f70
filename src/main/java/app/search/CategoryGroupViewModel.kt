package app.search

import ai.zalvilix.wire.models.CategoryGroup

/** Category group view model. */
data class CategoryGroupViewModel(val group: CategoryGroup, val categories: List<Any?>)
