package shared;

import java.util.ArrayList;

import logging.Logger2;

public abstract class GlobalRegistry {
    public static final Logger2 lock = new Logger2();
    /**
     * Volatile, so a newly assigned array is seen by other threads at once.
     */
    public static final ArrayList items = new ArrayList<>();
    public static volatile Context2[] itemArray = new Context2[0];
}
