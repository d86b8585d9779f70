/*
 * Packages a FragmentNavigator and a kind code as a no-argument function that opens one
 * destination, picked by kind, when invoked. Kinds 0 to 3 open the location picker, reputation
 * education, streak details and a find-friends invites screen. Any other value opens the post type
 * picker for the empty-feed promo. Each branch calls the static FragmentNavigator.navigate with
 * the stored navigator.
 */
package app.feed3;

import ai.zalvilix.wire.feed.setttings.LocationPickerSheet;
import ai.zalvilix.wire.gamestats.StreakDetailsScreen;
import ai.zalvilix.wire.invites.InvitesFragment;
import ai.zalvilix.wire.social.articlecomments.reputation.ReputationEducationFragment;
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet;

import app.enums.PromoPlacement;
import app.factory.WireAppHelpersKt;
import invites.InviteVariant;
import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.wire.util.WireUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetLauncher extends kotlin.jvm.internal.Lambda implements Function0 {
	public final int kind;
	public final FragmentNavigator owner;

	public SheetLauncher(FragmentNavigator navigator, int i) {
		super(0);
		this.kind = i;
		this.owner = navigator;
	}

	public final void openSheet() {
		FragmentNavigator owner = this.owner;
		switch (this.kind) {
		case 0:
			FragmentNavigator.navigate(owner, new LocationPickerSheet(), new BottomSheetArgs(true), 4);
			return;
		case 1:
			FragmentNavigator.navigate(owner, new ReputationEducationFragment(), new BottomSheetArgs(false), 4);
			return;
		case 2:
			// Unlike the other branches, this one passes no BottomSheetArgs and a different final
			// argument, so the streak screen gets no sheet arguments.
			FragmentNavigator.navigate(owner, new StreakDetailsScreen(), null, 6);
			return;
		case 3: {
			FragmentNavigator.navigate(owner, WireUtils.Companion.newInvitesFragment(InviteVariant.FIND_FRIENDS, "unknown", null), new BottomSheetArgs(true), 4);
			return;
		}
		default: {
			FragmentNavigator.navigate(owner, WireAppHelpersKt.newPostTypePicker(PromoPlacement.EMPTY_FEED_PROMO, null), new BottomSheetArgs(false), 4);
			return;
		}
		}
	}

	@Override
	public final Object invoke() {
		// Every branch runs the same openSheet call, so what invoke does depends only on the
		// switch in openSheet.
		switch (this.kind) {
		case 0:
			this.openSheet();
			return Unit.INSTANCE;
		case 1:
			this.openSheet();
			return Unit.INSTANCE;
		case 2:
			this.openSheet();
			return Unit.INSTANCE;
		case 3:
			this.openSheet();
			return Unit.INSTANCE;
		default:
			this.openSheet();
			return Unit.INSTANCE;
		}
	}
}
