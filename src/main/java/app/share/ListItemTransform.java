/*
 * Adapts a list lookup into a one-argument function. invoke takes a Number index, narrows it to an
 * int and hands it to mapItem, which fetches that element of items and returns whatever transform
 * yields for it. The list and the transform are fixed at construction and shared by every call, so
 * later changes made to the same List object are seen on the next call. Every branch of both
 * switches, including default, runs the same steps, so the value of kind does not change the
 * result.
 */
package app.share;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ListItemTransform extends Lambda implements Function1 {
    /**
     * Selects a branch in invoke and mapItem. Any int is accepted, and values below 0 or above 28
     * fall to default.
     */
    public final int kind;
    public final Function1 transform;
    /**
     * Stored by reference and read with get on each call, so its indices must cover every number
     * callers pass.
     */
    public final List items;

    public ListItemTransform(final int n, final List items, final Function1 transform) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.kind = n;
        this.transform = transform;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a Number. Any other type fails the cast with ClassCastException,
        // and null fails at intValue with NullPointerException. intValue truncates, so 2.9 becomes
        // 2, and a Long outside the int range wraps.
        switch (kind) {
            case 0:
                return this.mapItem(((Number)o).intValue());
            case 1:
                return this.mapItem(((Number)o).intValue());
            case 2:
                return this.mapItem(((Number)o).intValue());
            case 3:
                return this.mapItem(((Number)o).intValue());
            case 4:
                return this.mapItem(((Number)o).intValue());
            case 5:
                return this.mapItem(((Number)o).intValue());
            case 6:
                return this.mapItem(((Number)o).intValue());
            case 7:
                return this.mapItem(((Number)o).intValue());
            case 8:
                return this.mapItem(((Number)o).intValue());
            case 9:
                return this.mapItem(((Number)o).intValue());
            case 10:
                return this.mapItem(((Number)o).intValue());
            case 11:
                return this.mapItem(((Number)o).intValue());
            case 12:
                return this.mapItem(((Number)o).intValue());
            case 13:
                return this.mapItem(((Number)o).intValue());
            case 14:
                return this.mapItem(((Number)o).intValue());
            case 15:
                return this.mapItem(((Number)o).intValue());
            case 16:
                return this.mapItem(((Number)o).intValue());
            case 17:
                return this.mapItem(((Number)o).intValue());
            case 18:
                return this.mapItem(((Number)o).intValue());
            case 19:
                return this.mapItem(((Number)o).intValue());
            case 20:
                return this.mapItem(((Number)o).intValue());
            case 21:
                return this.mapItem(((Number)o).intValue());
            case 22:
                return this.mapItem(((Number)o).intValue());
            case 23:
                return this.mapItem(((Number)o).intValue());
            case 24:
                return this.mapItem(((Number)o).intValue());
            case 25:
                return this.mapItem(((Number)o).intValue());
            case 26:
                return this.mapItem(((Number)o).intValue());
            case 27:
                return this.mapItem(((Number)o).intValue());
            case 28:
                return this.mapItem(((Number)o).intValue());
            default:
                // Reached for every kind outside 0 to 28, with the same conversion as the numbered
                // cases.
                return this.mapItem(((Number)o).intValue());
        }
    }

    /**
     * Worked case: with items ["a", "b", "c"], invoke(1) calls mapItem(1), which reads "b" and
     * returns transform.invoke("b"). An index below zero, or at least items.size(), makes List.get
     * throw IndexOutOfBoundsException before transform runs.
     */
    public final Object mapItem(final int n) {
        switch (kind) {
            case 0:
                return this.transform.invoke(this.items.get(n));
            case 1:
                return this.transform.invoke(this.items.get(n));
            case 2:
                return this.transform.invoke(this.items.get(n));
            case 3:
                return this.transform.invoke(this.items.get(n));
            case 4:
                return this.transform.invoke(this.items.get(n));
            case 5:
                return this.transform.invoke(this.items.get(n));
            case 6:
                return this.transform.invoke(this.items.get(n));
            case 7:
                return this.transform.invoke(this.items.get(n));
            case 8:
                return this.transform.invoke(this.items.get(n));
            case 9:
                return this.transform.invoke(this.items.get(n));
            case 10:
                return this.transform.invoke(this.items.get(n));
            case 11:
                return this.transform.invoke(this.items.get(n));
            case 12:
                return this.transform.invoke(this.items.get(n));
            case 13:
                return this.transform.invoke(this.items.get(n));
            case 14:
                return this.transform.invoke(this.items.get(n));
            case 15:
                return this.transform.invoke(this.items.get(n));
            case 16:
                return this.transform.invoke(this.items.get(n));
            case 17:
                return this.transform.invoke(this.items.get(n));
            case 18:
                return this.transform.invoke(this.items.get(n));
            case 19:
                return this.transform.invoke(this.items.get(n));
            case 20:
                return this.transform.invoke(this.items.get(n));
            case 21:
                return this.transform.invoke(this.items.get(n));
            case 22:
                return this.transform.invoke(this.items.get(n));
            case 23:
                return this.transform.invoke(this.items.get(n));
            case 24:
                return this.transform.invoke(this.items.get(n));
            case 25:
                return this.transform.invoke(this.items.get(n));
            case 26:
                return this.transform.invoke(this.items.get(n));
            case 27:
                return this.transform.invoke(this.items.get(n));
            case 28:
                return this.transform.invoke(this.items.get(n));
            // The element goes to transform unchanged, including null if the list holds one, and
            // transform's return value is returned as is.
            default:
                return this.transform.invoke(this.items.get(n));
        }
    }
}
