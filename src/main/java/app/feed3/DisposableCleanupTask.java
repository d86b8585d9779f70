package app.feed3;

import ai.zalvilix.wire.profile.self.NeoProfileFragment;
import ai.zalvilix.wire.sharing.ShareSheet;
import ai.zalvilix.wire.social.feed.SocialFeedFragment;
import ai.zalvilix.wire.threads.InboxFragment;

import android.view.Surface;

import host.ExpandableHostFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispose handler whose kind fixes the type of target. A kind paired with the wrong target type
 * throws a ClassCastException on dispose.
 */
public final class DisposableCleanupTask implements h5.r0_2 {
	public final int kind;
	public final Object target;

	public DisposableCleanupTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void b() {
		int caseId = this.kind;
		Unit unit = null;
		switch (caseId) {
		case 0: {
			Function1 cleanup = (Function1) this.target;
			cleanup.invoke(Boolean.FALSE);
			return;
		}
		case 1: {
			e0.b_2 view = (e0.b_2) this.target;
			view.I = null;
			return;
		}
		case 2: {
			v5.l_2 listener = (v5.l_2) this.target;
			listener.b();
			return;
		}
		case 3: {
			l9.q_2 exoPlayer = (l9.q_2) this.target;
			l9.e0_2 player = (l9.e0_2) exoPlayer;
			// The release is logged before any part of the player is torn down.
			StringBuilder sb = new StringBuilder("Release ");
			sb.append(Integer.toHexString(System.identityHashCode(player)));
			sb.append(" [AndroidXMedia3/1.2.0] [");
			sb.append(h9.a0_2.e);
			sb.append("] [");
			HashSet set = e9.k0_2.a;
			String string;
			synchronized (e9.k0_2.class) {
				string = e9.k0_2.b;
			}
			sb.append(string);
			sb.append("]");
			h9.o_2.e(sb.toString());
			player.U();
			if (h9.a0_2.a < 21) {
				if (player.O != null) {
					player.O.release();
					player.O = null;
				}
			}
			player.z.e(false);
			player.B.f(false);
			player.C.f(false);
			l9.d_2 focusManager = player.A;
			focusManager.c = null;
			focusManager.a();
			// The event at 10 is sent only when player.k.x() is false, and l.k() then runs on
			// every release.
			if (!player.k.x()) {
				player.l.l(10, new e9.t0_2(18));
			}
			player.l.k();
			// Pending messages for this handler are dropped before the listeners and the surface
			// are released.
			player.i.a.removeCallbacksAndMessages(null);
			u9.c_2 meter = player.t;
			m9.a_2 collector = player.r;
			((u9.g_2) meter).b.J(collector);
			l9.c1_2 playbackInfo = player.g0;
			if (playbackInfo.o) {
				player.g0 = playbackInfo.a();
			}
			// Each step builds on the g0 written just before it, so the order of these
			// reassignments must be kept.
			l9.c1_2 stoppedInfo = player.g0.g(1);
			player.g0 = stoppedInfo;
			l9.c1_2 resetInfo = stoppedInfo.b(stoppedInfo.b);
			player.g0 = resetInfo;
			resetInfo.p = resetInfo.r;
			player.g0.q = 0L;
			m9.w_2 collectorImpl = (m9.w_2) player.r;
			h9.x_2 handler = collectorImpl.C;
			androidx.lifecycle.u1_2.w(handler);
			handler.c(new i.t_2(21, collectorImpl));
			player.h.a();
			player.I();
			// The surface is released only when present and is then cleared, so a second release
			// skips it.
			Surface surface = player.Q;
			if (surface != null) {
				surface.release();
				player.Q = null;
			}
			player.b0 = g9.c_2.x;
			return;
		}
		case 4: {
			NeoProfileFragment fragment = (NeoProfileFragment) this.target;
			fragment.contentState = null;
			return;
		}
		case 5: {
			ShareSheet sheet = (ShareSheet) this.target;
			h6.v_2.u(sheet, "new_group_created");
			return;
		}
		case 6: {
			SocialFeedFragment fragment = (SocialFeedFragment) this.target;
			fragment.refreshJob = null;
			return;
		}
		case 7: {
			InboxFragment fragment = (InboxFragment) this.target;
			fragment.scope = null;
			fragment.listState = null;
			return;
		}
		case 8: {
			n6.g1_2 holder = (n6.g1_2) this.target;
			// A null holder is accepted and does nothing.
			if (holder != null) {
				a7.j0_2 events = (a7.j0_2) holder.a.a;
				events.a(a7.h0_2.HideKeyboard);
				return;
			}
			return;
		}
		case 9: {
			ExpandableHostFragment fragment = (ExpandableHostFragment) this.target;
			h6.v_2.u(fragment, "post_created");
			return;
		}
		case 10: {
			t3.a_2 controller = (t3.a_2) this.target;
			v3.c_2 launcher = controller.a;
			if (launcher != null) {
				launcher.b();
				unit = Unit.INSTANCE;
			}
			// A launcher that was never set makes dispose throw instead of passing silently.
			if (unit == null) {
				throw new IllegalStateException("Launcher has not been initialized".toString());
			}
			return;
		}
		case 11: {
			t3.c_2 controller = (t3.c_2) this.target;
			// The loop runs over a CopyOnWriteArrayList snapshot, so a callback that changes the
			// list during cancel does not affect this pass.
			for (s3.c_2 callback : (CopyOnWriteArrayList<s3.c_2>) controller.b) {
				callback.cancel();
			}
			return;
		}
		case 12: {
			s4.x_2 controller = (s4.x_2) this.target;
			controller.d = null;
			return;
		}
		case 13: {
			s4.f0_2 holder = (s4.f0_2) this.target;
			// The count is read once before the loop, so b() runs exactly that many times even if
			// d changes meanwhile.
			int count = holder.d.i();
			for (int i = 0; i < count; i++) {
				holder.b();
			}
			return;
		}
		case 14: {
			a5.t0_2 state = (a5.t0_2) this.target;
			state.j();
			return;
		}
		case 15: {
			a5.f0_2 state = (a5.f0_2) this.target;
			state.g();
			state.h.setValue(Boolean.FALSE);
			return;
		}
		case 16: {
			p5.n_2 registry = (p5.n_2) (p5.l_2) this.target;
			registry.a();
			return;
		}
		case 17: {
			h5.a0_2 cleanup = (h5.a0_2) this.target;
			cleanup.b();
			return;
		}
		case 18: {
			h5.q3_2 observable = (h5.q3_2) this.target;
			k6.h0_2 snapshot = ((k6.g1_2) observable.getValue()).a();
			androidx.compose.ui.node.a_2 root = snapshot.a;
			// G stays true only while the nodes are torn down and K() runs, and each node's c is
			// disposed before the maps are cleared.
			root.G = true;
			LinkedHashMap entries = snapshot.e;
			for (k6.c0_2 node : (Collection<k6.c0_2>) entries.values()) {
				h5.a0_2 dcons = node.c;
				if (dcons != null) {
					dcons.b();
				}
			}
			root.K();
			root.G = false;
			entries.clear();
			snapshot.f.clear();
			snapshot.m = 0;
			snapshot.l = 0;
			snapshot.j.clear();
			snapshot.b();
			return;
		}
		case 19: {
			n6.i1_2 callback = (n6.i1_2) this.target;
			callback.a.invoke();
			return;
		}
		default: {
			i7.k_2 overlay = (i7.k_2) this.target;
			// d() runs before the overlay is detached and removed immediately from its window
			// manager.
			overlay.d();
			androidx.lifecycle.u1_2.m0(overlay, null);
			overlay.I.removeViewImmediate(overlay);
			return;
		}
		}
	}
}
