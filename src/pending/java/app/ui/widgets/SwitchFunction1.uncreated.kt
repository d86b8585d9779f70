// Branch of SwitchFunction1 that no code creates yet; it waits here until its class exists.
// From app.ui.widgets.SwitchFunction1 (src/main/java), unchanged. CrawlRepository exists nowhere.

// invoke variant 0:
        0 -> (t as CrawlRepository).key == parameter
