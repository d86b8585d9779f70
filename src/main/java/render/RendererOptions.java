/*
 * Mutable settings for a descriptor renderer. They cover verbosity, normalisation, excluded
 * annotations, filtering of synthesized members, name rendering and overrides, plus calls to
 * reset, clear the cache, freeze and unfreeze.
 */
package render;

import java.util.LinkedHashSet;
import java.util.Set;

public interface RendererOptions {
    void reset();

    void setVerbose();

    void setNormalize();

    void setExcludedAnnotations(Set annotations);

    void setSynthesizedFilter(SynthesizedFilter filter);

    void setDefaults();

    void enableDebug();

    boolean isDebug();

    Set getExcludedAnnotations();

    void setNameRenderer(NameRenderer renderer);

    boolean isVerbose();

    void setOverrides(LinkedHashSet overriddenMembers);

    void clearCache();

    void freeze();

    void unfreeze();
}
