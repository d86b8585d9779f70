/*
 * An abstract main coroutine dispatcher that also implements Delay; it adds no members of its own.
 */
package coroutines;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
}
