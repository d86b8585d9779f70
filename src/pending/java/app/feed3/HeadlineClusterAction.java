package app.feed3;

import ai.zalvilix.wire.models.responses.HeadlineCluster;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action with two layouts: kind 0 reports a selected headline cluster, and kind 1 moves
 * along a list of fields.
 */
public final class HeadlineClusterAction extends dl.m_2 implements Function0 {
	public final int kind;
	public final int index;
	public final Object subject;
	public final Object scope;
	public final Object callback;

	public HeadlineClusterAction(int i, List list, v5.e_2 focusManager, Function0 function) {
		this.kind = 1;
		this.index = i;
		this.subject = list;
		this.scope = focusManager;
		this.callback = function;
		super(0);
	}

	/**
	 * kind 0 reuses subject, scope and callback for the listener, the cluster and the holder.
	 */
	public HeadlineClusterAction(HeadlineClusterListener listener, HeadlineCluster cluster, HScrollHolder holder, int i) {
		this.kind = 0;
		this.subject = listener;
		this.scope = cluster;
		this.callback = holder;
		this.index = i;
		super(0);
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
			((HScrollHolder) callback).reportInteraction(index, cluster.id);
			return;
		}
		default: {
			List list = (List) subject;
			// Any index other than the last only calls b(6). An empty list gives size - 1 = -1, so
			// a non-negative index skips this branch.
			if (index < list.size() - 1) {
				((v5.f_2) (v5.e_2) scope).b(6);
				return;
			}
			// At the last index, a list of fewer than 10 items runs the callback before b(6).
			// Example: 3 items at index 2 takes this path, while 10 items do not.
			if (list.size() < 10) {
				((Function0) callback).invoke();
				((v5.f_2) (v5.e_2) scope).b(6);
				return;
			}
			s5.m_2.f((v5.e_2) scope);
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
