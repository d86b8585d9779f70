package notifications.settings.ui

import ai.zalvilix.wire.models.responses.PushSettingEntry

internal class PushSettingEntryExtractor(
    private val variant: Int,
) : Function1<Any?, Any?> {
    // Variant 0 maps an entry to its id; any other variant maps everything to null.
    override fun invoke(entry: Any?): Any? = when (variant) {
        // Passing null or any other type makes this cast throw.
        0 -> (entry as PushSettingEntry).id
        else -> null
    }

    /**
     * Shared instances, which can be reused because variant is their only state.
     */
    companion object {
        val VALUE_MAPPER = PushSettingEntryExtractor(0)
        val NULL_MAPPER = PushSettingEntryExtractor(1)
    }
}
