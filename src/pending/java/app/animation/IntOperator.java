/*
 * Computes an int from two ints in a density scope. DEFAULT_SPEC is HttpMethod.DEFAULT.
 */
package app.animation;

import app.compat.DensityScope;

public interface IntOperator {
   HttpMethod DEFAULT_SPEC = HttpMethod.DEFAULT;

   int measureInt(DensityScope density, int first, int second);
}
