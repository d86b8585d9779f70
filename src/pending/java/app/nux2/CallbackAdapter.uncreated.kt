// Branches of CallbackAdapter that no code creates yet; they wait here until their classes exist.
// From app.nux2.CallbackAdapter (src/main/java), unchanged. They used the imports:
// app.sources.SourceFactory;
// CrawlRepository and SourceFactory exist nowhere.

// invoke kind 0:
            0 -> {
                val focusState = arg as FocusState
                // Only gaining focus starts a launch, and every regain starts another.
                if (focusState.isFocused) {
                    (owner as CoroutineScope).launch(block = CrawlRepository(captured as SourceFactory, null))
                }
            }
