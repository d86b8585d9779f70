package app.feed3;

import ai.zalvilix.wire.models.responses.HeadlineCluster;

import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action with two layouts: kind 0 reports a selected headline cluster, and kind 1 moves
 * along a list of fields.
 */
public final class HeadlineClusterAction extends kotlin.jvm.internal.Lambda implements Function0 {
	public final int kind;
	public final int index;
	public final Object subject;
	public final Object scope;
	public final Object callback;

	public HeadlineClusterAction(int i, List list, FocusManager focusManager, Function0 function) {
		super(0);
		this.kind = 1;
		this.index = i;
		this.subject = list;
		this.scope = focusManager;
		this.callback = function;
	}

	/**
	 * kind 0 reuses subject, scope and callback for the listener, the cluster and the holder.
	 */
	public HeadlineClusterAction(HeadlineClusterListener listener, HeadlineCluster cluster, HScrollHolder holder, int i) {
		super(0);
		this.kind = 0;
		this.subject = listener;
		this.scope = cluster;
		this.callback = holder;
		this.index = i;
	}

	public final void runAction() {
		int kind = this.kind;
		Object callback = this.callback;
		int index = this.index;
		Object scope = this.scope;
		Object subject = this.subject;
		switch (kind) {
		case 0: {
			HeadlineClusterListener listener = (HeadlineClusterListener) subject;
			HeadlineCluster cluster = (HeadlineCluster) scope;
			// The listener is told about the cluster before the holder records the interaction
			// with the same index and cluster id.
			listener.onClusterSelected(cluster);
			((HScrollHolder) callback).reportInteraction(index, cluster.getId());
			return;
		}
		default: {
			List list = (List) subject;
			// Any index other than the last only moves focus down. An empty list gives size - 1 = -1, so
			// a non-negative index skips this branch.
			if (index < list.size() - 1) {
				FocusMoves.moveFocusDown((FocusManager) scope);
				return;
			}
			// At the last index, a list of fewer than 10 items runs the callback before moving focus down.
			// Example: 3 items at index 2 takes this path, while 10 items do not.
			if (list.size() < 10) {
				((Function0) callback).invoke();
				FocusMoves.moveFocusDown((FocusManager) scope);
				return;
			}
			((FocusManager) scope).clearFocus(false);
			return;
		}
		}
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		case 0:
			this.runAction();
			return Unit.INSTANCE;
		default:
			this.runAction();
			return Unit.INSTANCE;
		}
	}
}
