package app.experiments

import ai.zalvilix.wire.models.ExperimentConfig
import ai.zalvilix.wire.models.ExperimentParam

/**
 * Reads the server's experiment configs: a config is on when its "enabled" param says so, else
 * when the user is in a group other than "control"; a missing config gives the default.
 */
object ExperimentParser {

    /** The param [key] of [config], or null when it has none. */
    @JvmStatic
    fun findParam(config: ExperimentConfig, session: Any?, key: String, default: Boolean): ExperimentParam? =
        config.params.firstOrNull { it.key == key }

    @JvmStatic
    fun isEnabled(config: ExperimentConfig?, session: Any? = null, default: Boolean = false): Boolean {
        if (config == null) return default
        config.params.firstOrNull { it.key == "enabled" }?.boolValue?.let { return it }
        val group = config.group ?: return default
        return group != "control"
    }

    @JvmStatic
    fun isEnabledFor(config: ExperimentConfig?, session: Any?, default: Boolean): Boolean =
        isEnabled(config, session, default)
}
