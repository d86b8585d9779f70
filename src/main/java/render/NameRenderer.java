/*
 * A strategy that renders a classifier descriptor's name, given the renderer whose options apply.
 */
package render;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

public interface NameRenderer {
    String renderName(ClassifierDescriptor name, DescriptorRenderer options);
}
