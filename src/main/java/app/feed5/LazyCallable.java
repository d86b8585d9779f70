/*
 * Wraps a no-argument producer as a Function0 whose behaviour is set at construction by an index.
 * invoke dispatches on that index in three ways. Indices 0, 2, 21, 23 and 25 return the producer's
 * result cast to ViewModelStoreOwner through getStoreOwner. Indices 1, 3 to 20, 22 and 24 run the
 * producer through runAction and return Unit.INSTANCE. Indices 26 and above, and any negative
 * index, return the producer's result unchanged. The producer is invoked again on every call, so
 * no result is cached.
 */
package app.feed5;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapping a producer: depending on the index it returns the producer's owner,
 * runs the producer as an action, or returns its result.
 */
public final class LazyCallable extends Lambda implements Function0 {

    /**
     * Called on each invocation; a null producer is tolerated only when index is 7, because that
     * is the one path through runAction that checks for null.
     */
    public final Function0 producer;
    public final int index;

    public LazyCallable(Function0 producer0, int index) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.index = index;
        this.producer = producer0;
    }

    /**
     * Every case label falls into one branch, so for any index this invokes the producer and casts
     * its result; a non-null result of another type throws ClassCastException, while null is
     * returned as null.
     */
    public final ViewModelStoreOwner getStoreOwner() {
        Function0 producer1 = producer;
        switch (index) {
            case 0:
            case 2:
            case 21:
            case 23:
            default: {
                return (ViewModelStoreOwner) producer1.invoke();
            }
        }
    }

    @Override
    public final Object invoke() {
        // Example: with index 3 the producer runs through runAction and its result is discarded,
        // so the caller gets Unit.INSTANCE; with index 2 the same producer's result is returned
        // cast to an owner.
        int index1 = index;
        Function0 producer1 = producer;
        switch (index1) {
            case 0: {
                return getStoreOwner();
            }
            case 1: {
                runAction();
                return Unit.INSTANCE;
            }
            case 2: {
                return getStoreOwner();
            }
            case 3: {
                runAction();
                return Unit.INSTANCE;
            }
            case 4: {
                runAction();
                return Unit.INSTANCE;
            }
            case 5: {
                runAction();
                return Unit.INSTANCE;
            }
            case 6: {
                runAction();
                return Unit.INSTANCE;
            }
            case 7: {
                runAction();
                return Unit.INSTANCE;
            }
            case 8: {
                runAction();
                return Unit.INSTANCE;
            }
            case 9: {
                runAction();
                return Unit.INSTANCE;
            }
            case 10: {
                runAction();
                return Unit.INSTANCE;
            }
            case 11: {
                runAction();
                return Unit.INSTANCE;
            }
            case 12: {
                runAction();
                return Unit.INSTANCE;
            }
            case 13: {
                runAction();
                return Unit.INSTANCE;
            }
            case 14: {
                runAction();
                return Unit.INSTANCE;
            }
            case 15: {
                runAction();
                return Unit.INSTANCE;
            }
            case 16: {
                runAction();
                return Unit.INSTANCE;
            }
            case 17: {
                runAction();
                return Unit.INSTANCE;
            }
            case 18: {
                runAction();
                return Unit.INSTANCE;
            }
            case 19: {
                runAction();
                return Unit.INSTANCE;
            }
            case 20: {
                runAction();
                return Unit.INSTANCE;
            }
            case 21: {
                return getStoreOwner();
            }
            case 22: {
                runAction();
                return Unit.INSTANCE;
            }
            case 23: {
                return getStoreOwner();
            }
            case 24: {
                runAction();
                return Unit.INSTANCE;
            }
            case 25: {
                return getStoreOwner();
            }
            // Indices 26 to 28 return the raw result without the owner cast, so the producer may
            // yield any type.
            case 26: {
                return producer1.invoke();
            }
            case 27: {
                return producer1.invoke();
            }
            case 28: {
                return producer1.invoke();
            }
            default: {
                return producer1.invoke();
            }
        }
    }

    /**
     * Runs the producer for its side effect and discards whatever it returns.
     */
    public final void runAction() {
        Function0 producer1 = producer;
        switch (index) {
            case 7: {
                // The producer is optional for this index.
                if (producer1 != null) {
                    producer1.invoke();
                }
                return;
            }
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 24:
            // Every other index invokes the producer with no null check, so it must be non-null
            // here.
            default: {
                producer1.invoke();
            }
        }
    }
}
