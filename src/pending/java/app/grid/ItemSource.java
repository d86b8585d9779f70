/*
 * Contract for fetching an ArrayList of items given a b_2, a start index and a contentType.
 */
package app.grid;

import java.util.ArrayList;

import app.compat.b_2;

public interface ItemSource {
    ArrayList fetchItems(b_2 density, int start, int contentType);
}
