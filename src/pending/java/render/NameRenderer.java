package render;

import descriptors.Descriptor;

/**
 * The options are passed on every call, so an implementation can vary its output per call.
 */
public interface NameRenderer {
    String renderName(Descriptor name, RendererSettings options);
}
