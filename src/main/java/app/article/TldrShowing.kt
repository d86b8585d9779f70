/*
 * A TldrState carrying a shown summary and the config it came from; equality and hash code use
 * both fields, and toString labels them Showing.
 */
package app.article

import ai.zalvilix.wire.models.TLDRConfig

public class TldrShowing(
    public val tldr: String,
    public val config: TLDRConfig,
) : TldrState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TldrShowing) return false
        return tldr == other.tldr && config == other.config
    }

    override fun hashCode(): Int =
        31 * tldr.hashCode() + config.hashCode()

    override fun toString(): String =
        "Showing(tldr=$tldr, config=$config)"
}
