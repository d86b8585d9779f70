/*
 * Extends ItemSource with a parameter list, a bound ClickDelegate and a nullability flag.
 */
package app.model;

import java.util.List;

public interface Collection2 extends ItemSource {
    List getParameters();

    ClickDelegate getBound();

    boolean isNullable();
}
