/*
 * Combines Signature2 with a Kotlin two-argument function and adds no members.
 */
package app.model;

import kotlin.jvm.functions.Function2;

public interface Callable2 extends Signature2, Function2 {
}
