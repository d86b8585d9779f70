/*
 * An Executor that never runs a submitted runnable on the calling thread. Each runnable is wrapped
 * with this executor and tag 5 in a DispatchRunnable, which is posted to the main handler.
 */
package app.network;

import androidx.lifecycle.LifecycleOwner;
import app.lambdas2.DispatchRunnable;
import app.support.AppGlobals;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Executor {
	
	public final LifecycleOwner lifecycleOwner;

	public MainThreadExecutor(LifecycleOwner lifecycleOwner) {
	    super();
		this.lifecycleOwner = lifecycleOwner;
	}

	@Override
	public final void execute(Runnable runnable) {
		// static read that loads AppGlobals before posting
		ExecutorService executor = AppGlobals.executor;

		// The lifecycle owner stored on this executor reaches the wrapper only through the `this`
		// passed here.
		AppGlobals.mainHandler.post(new DispatchRunnable(this, 5, runnable));
	}
}
