/*
 * A background loop that waits for the next timed-out ResponseDelivery and calls timedOut on it,
 * holding ResponseDelivery.lock only around the call to awaitTimeout. The loop ends when the wait
 * returns the object stored in ResponseDelivery.head, and that field is cleared first.
 */
package bytes;

import app.core.util.TimeoutQueue;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class CleanupThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            // An interruption during the wait is swallowed and the loop restarts, so only the head
            // result stops the thread.
            try {
                while (true) {
                    ReentrantLock reentrantLock = ResponseDelivery.lock;
                    ReentrantLock reentrantLock2 = ResponseDelivery.lock;
                    reentrantLock2.lock();
                    ResponseDelivery response;
                    try {
                        response = TimeoutQueue.awaitTimeout();
                        // The head value acts as the stop signal; it is cleared under the lock
                        // before the thread ends.
                        if (response == ResponseDelivery.head) {
                            ResponseDelivery.head = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        reentrantLock2.unlock();
                    }
                    // timedOut runs after the lock is released, so the callback does not hold the
                    // lock; a null result just loops back to waiting.
                    if (response != null) {
                        response.timedOut();
                    }
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    public CleanupThread(String name) {
        super(name);
    }
}
