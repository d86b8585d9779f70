package shared;

import java.util.ArrayList;

import logging.Logger2;

public abstract class GlobalRegistry {
    public static final Logger2 lock = new Logger2();
    /** The same logger, under the name other callers use. */
    public static final Logger2 logger = lock;
    /**
     * Volatile, so a newly assigned array is seen by other threads at once.
     */
    public static final ArrayList items = new ArrayList<>();
    public static volatile timber.log.Timber.Tree[] itemArray = new timber.log.Timber.Tree[0];
}
