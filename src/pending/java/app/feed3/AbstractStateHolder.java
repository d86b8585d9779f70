/*
 * Abstract base that implements StateHolder and adds no members.
 */
package app.feed3;

public abstract class AbstractStateHolder implements StateHolder {
}
