/*
 * A scoped descriptor that can be invoked with no arguments and narrows its default to a Getter.
 */
package app.model;

import kotlin.jvm.functions.Function0;

public interface Initializer extends Scoped, Function0 {
    Getter getDefault();
}
