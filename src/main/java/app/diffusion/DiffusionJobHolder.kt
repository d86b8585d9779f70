/*
 * Wraps one DiffusionJob so the mapper lambdas can read its id.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob

class DiffusionJobHolder(val job: DiffusionJob)
