/*
 * Root interface for anything that can return its items as a raw List.
 */
package app.model;

import java.util.List;

public interface ItemSource {
    List items();
}
