package richtext;

/**
 * Adds no members. Its type alone distinguishes it.
 */
public final class ListNode extends hp.e_2 {
}
