/*
 * Holds a target object plus a kind code and, when dispose runs, undoes the setup tied to that
 * target. The kind picks both the cast applied to target and the action: invoking a Function1 with
 * false, clearing a swipe controller, freeing focus, releasing an ExoPlayer, nulling fragment
 * scope or list state, clearing fragment result listeners, removing a back-press callback, or
 * unregistering a saveable-state entry.
 */
package app.feed3;

import ai.zalvilix.wire.profile.self.NeoProfileFragment;
import ai.zalvilix.wire.sharing.ShareSheet;
import ai.zalvilix.wire.social.feed.SocialFeedFragment;
import ai.zalvilix.wire.threads.InboxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposableCleanupTask implements androidx.compose.runtime.DisposableEffectResult {
	/**
	 * Kind values with no case below, such as 8 or 10, make dispose do nothing, and a target whose
	 * type does not match its kind throws ClassCastException at dispose.
	 */
	public final int kind;
	public final Object target;

	public DisposableCleanupTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void dispose() {
		int caseId = this.kind;
		switch (caseId) {
		case 0: {
			Function1 cleanup = (Function1) this.target;
			cleanup.invoke(Boolean.FALSE);
			return;
		}
		case 1: {
			ui.scroll.ScrollEscapeView view = (ui.scroll.ScrollEscapeView) this.target;
			view.setSwipeController(null);
			return;
		}
		case 2: {
			androidx.compose.ui.focus.FocusRequester listener = (androidx.compose.ui.focus.FocusRequester) this.target;
			listener.freeFocus();
			return;
		}
		case 3: {
			androidx.media3.exoplayer.ExoPlayer exoPlayer = (androidx.media3.exoplayer.ExoPlayer) this.target;
			exoPlayer.release();
			return;
		}
		case 4: {
			NeoProfileFragment fragment = (NeoProfileFragment) this.target;
			fragment.setScope(null);
			return;
		}
		case 5: {
			ShareSheet sheet = (ShareSheet) this.target;
			androidx.fragment.app.FragmentKt.clearFragmentResultListener(sheet, "new_group_created");
			return;
		}
		case 6: {
			SocialFeedFragment fragment = (SocialFeedFragment) this.target;
			fragment.setCoroutineScope(null);
			return;
		}
		case 7: {
			InboxFragment fragment = (InboxFragment) this.target;
			fragment.setCoroutineScope(null);
			fragment.setListState(null);
			return;
		}
		case 9: {
			androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
			// Clears the listener on the activity's support fragment manager, not on the fragment
			// itself, and requireActivity throws if the fragment is no longer attached.
			fragment.requireActivity().getSupportFragmentManager().clearFragmentResultListener("post_created");
			return;
		}
		case 11: {
			androidx.activity.OnBackPressedCallback controller = (androidx.activity.OnBackPressedCallback) this.target;
			controller.remove();
			return;
		}
		case 16: {
			androidx.compose.runtime.saveable.SaveableStateRegistry.Entry registry = (androidx.compose.runtime.saveable.SaveableStateRegistry.Entry) this.target;
			registry.unregister();
			return;
		}
		}
	}
}
