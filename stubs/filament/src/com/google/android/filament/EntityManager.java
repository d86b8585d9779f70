// Stand-in for Filament's EntityManager: hands out increasing entity ids.
package com.google.android.filament;

public class EntityManager {
    /** The one entity manager. */
    public static final EntityManager a = new EntityManager();
    private int next = 1;

    /** Creates an entity. */
    public synchronized int a() { return next++; }
    /** Destroys an entity. */
    public void b(int entity) {}
}
