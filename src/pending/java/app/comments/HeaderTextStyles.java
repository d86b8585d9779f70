/*
 * Builds three static o5.a_2 values once, each by passing a LazyItemContent item, false and a
 * fixed number to t1.f_2.i1.
 */
package app.comments;

public abstract class HeaderTextStyles {
    public static final o5.a_2 primaryStyle = t1.f_2.i1(LazyItemContent.headerItem, false, 504335931);
    public static final o5.a_2 secondaryStyle = t1.f_2.i1(LazyItemContent.emptyStateItem, false, 977394911);
    public static final o5.a_2 tertiaryStyle = t1.f_2.i1(LazyItemContent.dividerItem, false, 754437210);
}
