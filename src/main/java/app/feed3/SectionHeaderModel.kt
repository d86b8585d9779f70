package app.feed3

/** The section header row model under the name the feed adapter and screen renderer use. */
typealias SectionHeaderModel = SectionHeaderViewModel
