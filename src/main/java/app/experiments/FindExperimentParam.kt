package app.experiments

import ai.zalvilix.wire.models.ExperimentConfig
import ai.zalvilix.wire.models.ExperimentParam

/** The parameter of [config] named [key], or null when it has none. */
fun findExperimentParam(config: ExperimentConfig, key: String): ExperimentParam? =
    config.params.firstOrNull { it.key == key }
