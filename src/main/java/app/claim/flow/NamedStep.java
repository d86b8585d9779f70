/*
 * Base for flow steps that carry only a name string, set once at construction and never changed.
 */
package app.claim.flow;

public abstract class NamedStep {
    public final String name;

    public NamedStep(String name) {
        this.name = name;
    }
}
