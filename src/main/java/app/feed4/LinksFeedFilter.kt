/*
 * Base class for parcelable feed filters that pair a request path with a SourceMapping. Equality
 * and hashing depend on sourceMapping alone.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcelable

abstract class LinksFeedFilter : Parcelable {
    abstract val path: String

    public abstract val sourceMapping: SourceMapping

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps filters of different subclasses unequal even when their mappings
        // match.
        if (javaClass != other?.javaClass) return false

        other as LinksFeedFilter

        return sourceMapping == other.sourceMapping
    }

    final override fun hashCode(): Int {
        return sourceMapping.hashCode()
    }
}
