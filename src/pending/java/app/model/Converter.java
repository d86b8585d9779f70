/*
 * A scoped descriptor that can be used as a one-argument function, exposing get and a Mapper
 * default.
 */
package app.model;

import kotlin.jvm.functions.Function1;

public interface Converter extends Scoped, Function1 {
    Mapper getDefault();

    Object get(Object arg1);
}
