// Branches of ProfileTabsProvider that no code creates yet; they wait here until their classes exist.
// (kind 0: no ProfileTabsProvider(..., 0) anywhere; ai.zalvilix.wire.settings.SettingsScreenFragment exists nowhere.)
// Imports it used: ai.zalvilix.wire.settings.SettingsScreenFragment, app.callbacks3.FragmentNavigator, app.callbacks3.FragmentNavigatorKt.
// Case of invoke(), switch (this.kind):
            case 0:
                NeoProfileFragment neoProfileFragment = this.fragment;
                FragmentNavigator fragmentNavigatorCreateNavigator = FragmentNavigatorKt.createNavigator(neoProfileFragment);
                fragmentNavigatorCreateNavigator.setUseSlideAnimation(true);
                FragmentNavigator.navigate(fragmentNavigatorCreateNavigator, new SettingsScreenFragment(), null, 6);
                return Unit.INSTANCE;
