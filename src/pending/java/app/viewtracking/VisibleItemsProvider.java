/*
 * Zero-argument function whose behaviour is fixed by the constructor that built it. Kinds 0 and 1
 * turn a q4.a0_2 or t4.h0_2 layout state into the set of items whose visible share along the main
 * axis reaches the threshold, yielding nothing when the observer's root-visible check is false.
 * Kind 2 instead computes 90 percent of a height value less twice the density-converted threshold.
 * Each invoke reads the state afresh.
 */
package app.viewtracking;

import h5.c3_2;
import h5.i1_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import m4.b1_2;

import qk.j0_2;
import qk.n0_2;

public final class VisibleItemsProvider extends dl.m_2 implements Function0 {
    /**
     * Set only by the constructors: 0 for the q4.a0_2 constructor, 1 for the t4.h0_2 constructor,
     * 2 for the density constructor.
     */
    public final int kind;
    /**
     * Holds a different type for each kind and is cast back in computeVisibleItems and invoke.
     */
    public final Object state;
    /**
     * Minimum visible fraction for kinds 0 and 1; for kind 2 it is the value passed to density.A.
     */
    public final float threshold;
    public final Object owner;

    public VisibleItemsProvider(g7.b_2 density, float f, i1_2 height) {
        super(0);
        this.kind = 2;
        this.state = density;
        this.threshold = f;
        this.owner = height;
    }

    /**
     * The two observer constructors take their arguments in different orders but store them in the
     * same fields.
     */
    public VisibleItemsProvider(ComponentVisibilityObserver componentVisibilityObserver, t4.h0_2 gridState, float f) {
        super(0);
        this.kind = 1;
        this.owner = componentVisibilityObserver;
        this.state = gridState;
        this.threshold = f;
    }

    public VisibleItemsProvider(q4.a0_2 listState, ComponentVisibilityObserver componentVisibilityObserver, float f) {
        super(0);
        this.kind = 0;
        this.state = listState;
        this.owner = componentVisibilityObserver;
        this.threshold = f;
    }

    public final Set computeVisibleItems() {
        int i = this.kind;
        float f2 = this.threshold;
        Object obj = this.state;
        Object obj2 = this.owner;
        switch (i) {
            case 0: {
                q4.a0_2 lazyListState = (q4.a0_2) obj;
                Iterable visibleItems = (Iterable) lazyListState.g().c();
                ComponentVisibilityObserver componentVisibilityObserver = (ComponentVisibilityObserver) obj2;
                ArrayList arrayList = new ArrayList(qk.b0_2.n(visibleItems));
                // One Pair of the item's l value and its visible ratio is built for every item
                // before any filtering.
                for (q4.t_2 lazyItemInfo : (Iterable<q4.t_2>) visibleItems) {
                    // The viewport size is packed: width in the high 32 bits, height in the low 32 bits
                    long packedMainAxis;
                    // Vertical orientation takes the low half of the packed size and every other
                    // orientation the high half.
                    if (lazyListState.g().a() == b1_2.Vertical) {
                        long viewportSize = lazyListState.g().b();
                        g7.i_2 sizeCompanion = g7.j_2.b;
                        packedMainAxis = viewportSize & 4294967295L;
                    } else {
                        long viewportSize = lazyListState.g().b();
                        g7.i_2 sizeCompanion = g7.j_2.b;
                        packedMainAxis = viewportSize >> 32;
                    }
                    int mainAxisSize = (int) packedMainAxis;
                    Object key = lazyItemInfo.l;
                    int offset = lazyItemInfo.n;
                    int size = lazyItemInfo.o;
                    // Visible span clipped to the viewport: offset -30, size 100, viewport 500
                    // gives min(70, 500) - 0 = 70. An item fully past the end, such as offset 600,
                    // gives a negative span and fails any non-negative threshold.
                    int visible = Math.min(offset + size, mainAxisSize) - Math.max(0, offset);
                    // Items smaller than the viewport are measured against their own size, larger
                    // ones against the viewport: 70 / 100 = 0.7 above, while size 800 at offset
                    // -100 gives 500 / 500 = 1.0, so an oversized item filling the screen counts
                    // as fully visible.
                    Float f = size < mainAxisSize ? (float) visible / size : (float) visible / mainAxisSize;
                    arrayList.add(new Pair(key, f));
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object next : arrayList) {
                    float ratio = ((Number) ((Pair) next).w).floatValue();
                    // The root-visible check is invoked again for each item; when it returns false
                    // every item is dropped.
                    if ((Boolean) componentVisibilityObserver.componentRootVisibleState.invoke() && ratio >= f2) {
                        arrayList2.add(next);
                    }
                }
                ArrayList arrayList3 = new ArrayList(qk.b0_2.n(arrayList2));
                for (Object next : arrayList2) {
                    arrayList3.add(((Pair) next).v);
                }
                return j0_2.n0(arrayList3);
            }
            default: {
                Set set;
                // The t4.h0_2 kind checks root visibility once, up front, and returns n0_2.v
                // without reading the layout state when the check fails.
                if ((Boolean) ((ComponentVisibilityObserver) obj2).componentRootVisibleState.invoke()) {
                    t4.h0_2 gridState = (t4.h0_2) obj;
                    b1_2 orientation = gridState.i().a();
                    int mainAxisSize = wo.a_2.b0(gridState.i().b(), orientation);
                    // LinkedHashSet keeps the items' iteration order and stores a repeated value
                    // only once.
                    set = new LinkedHashSet();
                    for (t4.x_2 itemInfo : (List<t4.x_2>) gridState.i().c()) {
                        int itemSize = wo.a_2.b0(itemInfo.p, orientation);
                        long packedOffset = itemInfo.q;
                        // Ordinal 0 reads the low 32 bits of the packed offset and ordinal 1 the
                        // high 32 bits; any other ordinal throws pk.i_2.
                        int ordinal = orientation.ordinal();
                        long offsetBits;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new pk.i_2(0);
                            }
                            x5.b0_2 axis = g7.g_2.b;
                            offsetBits = packedOffset >> 32;
                        } else {
                            x5.b0_2 axis2 = g7.g_2.b;
                            offsetBits = packedOffset & 4294967295L;
                        }
                        // The int cast restores the sign of the 32-bit half, so an item scrolled
                        // past the start keeps its negative offset.
                        int offset = (int) offsetBits;
                        int visible = Math.min(offset + itemSize, mainAxisSize) - Math.max(0, offset);
                        Object item;
                        // Uses the same ratio rule as the first branch; an item below the
                        // threshold maps to null and is skipped.
                        if ((itemSize < mainAxisSize ? (float) visible / itemSize : (float) visible / mainAxisSize) >= f2) {
                            item = itemInfo.b;
                        } else {
                            item = null;
                        }
                        if (item != null) {
                            set.add(item);
                        }
                    }
                } else {
                    set = n0_2.v;
                }
                return set;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both go to computeVisibleItems, which branches on kind again; kind 2 is
        // handled here.
        switch (this.kind) {
            case 0:
                return computeVisibleItems();
            case 1:
                return computeVisibleItems();
            default: {
                g7.b_2 density = (g7.b_2) this.state;
                i1_2 height = (i1_2) this.owner;
                x4.g_2 defaults = a3.g0_2.a;
                // Example: a height value of 1000 and density.A(threshold) of 40 give (1000 - 80)
                // * 0.9 = 828 before the value is passed to fl.c_2.c.
                return fl.c_2.c((((c3_2) height).i() - density.A(this.threshold) * 2) * 0.9F);
            }
        }
    }
}
