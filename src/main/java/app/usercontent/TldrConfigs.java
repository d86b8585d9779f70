/*
 * Holds one shared TLDR config for the link composer, labelled Summary.
 */
package app.usercontent;

import ai.zalvilix.wire.models.TLDRConfig;

public abstract class TldrConfigs {
    public static final TLDRConfig linkComposerTldr = new TLDRConfig("link_composer", "Summary");
}
