package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible annotation carrying a single int value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IntValue {
    /**
     * With runtime retention, this value can be read by reflection.
     */
    int value();
}
