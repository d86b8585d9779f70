/*
 * A Nested value that can also be invoked as a Kotlin function with no arguments.
 */
package app.model;

import kotlin.jvm.functions.Function0;

public interface Getter extends Nested, Function0 {
}
