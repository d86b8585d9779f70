package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import qk.b0_2;

import tl.i1_2;

import wl.a1_2;

public final class ChildNodeExpander implements pn.a_2 {
    public static final ChildNodeExpander instance = new ChildNodeExpander();

    @Override
    public final Iterable a(Object obj) {
        i1_2 node = (i1_2) obj;
        int i = ym.d_2.a;
        Collection iterable = ((a1_2) node).s();
        ArrayList arrayList = new ArrayList(b0_2.n(iterable));

        // The loop casts the collection to ArrayList, so s() must return one or a
        // ClassCastException is thrown.
        for (Iterator it = ((ArrayList) iterable).iterator(); it.hasNext(); ) {
            i1_2 next = (i1_2) it.next();
            // The output keeps child order, with exactly one mapped entry per child.
            arrayList.add(((a1_2) next).a());
        }
        return arrayList;
    }
}
