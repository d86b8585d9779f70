/*
 * A Nested value that can also be invoked as a one-argument Kotlin function.
 */
package app.model;

import kotlin.jvm.functions.Function1;

public interface Mapper extends Nested, Function1 {
}
