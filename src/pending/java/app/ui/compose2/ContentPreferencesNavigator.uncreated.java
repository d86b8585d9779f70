// Branch of ContentPreferencesNavigator whose screen exists nowhere yet (ai.zalvilix.wire.preferences.content.
// BlockPhrasesFragment: its Content is screen 19 of app/main/ScreenRenderer.uncreated.kt). The content preferences
// screen creates variant 1 (its second row); until the fragment exists the case returns without navigating.
// Imports of the branch: ai.zalvilix.wire.preferences.content.BlockPhrasesFragment.

// From ContentPreferencesNavigator.navigate(), `switch (i)`:

            case 1:
                ContentPreferencesFragment.navigateTo(contentPreferencesFragment, new BlockPhrasesFragment());
                return;
