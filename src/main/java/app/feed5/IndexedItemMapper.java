/*
 * Turns a two-argument mapper over (index, item) into a one-argument function of the index, so a
 * caller holding only positions can map the item at each one. invoke unboxes the Number it
 * receives and hands it to mapItem, which looks the item up in the list and calls the mapper with
 * the boxed index and that item. All variant values, listed or default, take the identical path.
 */
package app.feed5;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class IndexedItemMapper extends Lambda implements Function1 {
    /**
     * Branch selector; no branch behaves differently from another, so any int gives the same
     * result.
     */
    public final int variant;
    public final Function2 mapper;
    /**
     * Read only by position through List.get; nothing here adds to or removes from it.
     */
    public final List items;

    public IndexedItemMapper(int variant, List items, Function2 mapper) {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke below.
        super(1);
        this.variant = variant;
        this.mapper = mapper;
        this.items = items;
    }

    /**
     * Valid only for 0 <= i < items.size(); with three items, i = 3 makes List.get throw
     * IndexOutOfBoundsException before the mapper runs, and otherwise the mapper's return value is
     * passed back unchanged.
     */
    public final Object mapItem(int i) {
        switch (this.variant) {
            case 0:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 1:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 2:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 3:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 4:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 5:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 6:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 7:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 8:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 9:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 10:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 11:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            case 12:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
            default:
                return this.mapper.invoke(Integer.valueOf(i), this.items.get(i));
        }
    }

    /**
     * obj must be a Number or the cast throws ClassCastException; intValue truncates, so 2.9 maps
     * the item at index 2.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return mapItem(((Number) obj).intValue());
            case 1:
                return mapItem(((Number) obj).intValue());
            case 2:
                return mapItem(((Number) obj).intValue());
            case 3:
                return mapItem(((Number) obj).intValue());
            case 4:
                return mapItem(((Number) obj).intValue());
            case 5:
                return mapItem(((Number) obj).intValue());
            case 6:
                return mapItem(((Number) obj).intValue());
            case 7:
                return mapItem(((Number) obj).intValue());
            case 8:
                return mapItem(((Number) obj).intValue());
            case 9:
                return mapItem(((Number) obj).intValue());
            case 10:
                return mapItem(((Number) obj).intValue());
            case 11:
                return mapItem(((Number) obj).intValue());
            case 12:
                return mapItem(((Number) obj).intValue());
            default:
                return mapItem(((Number) obj).intValue());
        }
    }
}
