/*
 * Supplies neighbours to a DFS over ValueParameterDescriptor nodes: a parameter's neighbours are
 * the originals of the descriptors it overrides, so the walk moves from each parameter to the
 * parameters it overrides.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class ChildNodeExpander implements DFS.Neighbors {
    public static final ChildNodeExpander instance = new ChildNodeExpander();

    @Override
    public final Iterable getNeighbors(Object obj) {
        ValueParameterDescriptor node = (ValueParameterDescriptor) obj;
        Collection iterable = node.getOverriddenDescriptors();
        // Capacity equals the number of overridden descriptors, for example three overridden
        // parameters give a list of capacity three.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Iterator it = ((ArrayList) iterable).iterator(); it.hasNext(); ) {
            ValueParameterDescriptor next = (ValueParameterDescriptor) it.next();
            arrayList.add(next.getOriginal());
        }
        return arrayList;
    }
}
