package app.animation;

import app.compat.DensityScope;

/**
 * Every method takes a DensityScope, so callers must supply one.
 */
public interface FloatOperator {
   float computeStep(float value, DensityScope density);

   float computeLimit(float value, DensityScope density);

   float computeTotal(DensityScope density);
}
