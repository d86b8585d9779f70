package app.callbacks

/** The feed delegate as section view holders name it. */
typealias SectionDelegate = app.feed.CompositeStyle
