/*
 * Creates four static values once at class load, each by passing one ContactsSectionContent entry,
 * false and a fixed integer to t1.f_2.i1, so every reader shares the same instances.
 */
package app.invites;

public abstract class ComposeCache {
    public static final o5.a_2 itemHeaderLambda;
    public static final o5.a_2 upsellBoxLambda;
    public static final o5.a_2 itemFooterLambda;
    public static final o5.a_2 emptyResultsLambda;

    static {
        itemHeaderLambda = t1.f_2.i1(ContactsSectionContent.ITEM_HEADER, false, -847915969);
        upsellBoxLambda = t1.f_2.i1(ContactsSectionContent.UPSELL_BOX, false, 852120579);
        itemFooterLambda = t1.f_2.i1(ContactsSectionContent.ITEM_FOOTER, false, 1977894154);
        emptyResultsLambda = t1.f_2.i1(ContactsSectionContent.EMPTY_RESULTS, false,
                -312762439);
    }
}
