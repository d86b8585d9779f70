/*
 * Item source exposing a name, an owner, type parameters, a Collection2 visibility, a synthetic
 * flag, accept and a variadic call.
 */
package app.model;

import java.util.List;

public interface Descriptor extends ItemSource {
    List getTypeParameters();

    Owner getOwner();

    boolean isSynthetic();

    Collection2 getVisibility();

    String getName();

    Object accept(gj.b_2 arg1);

    Object call(Object... arg1);
}
