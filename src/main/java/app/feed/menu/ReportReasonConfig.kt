package app.feed.menu

/** The label and optional follow-up prompt of one report reason, under the name the sheets use. */
typealias ReportReasonConfig = ReasonConfig
