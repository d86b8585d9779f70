package app.intents;

/**
 * Marker type of the intent policies (FirstPolicy, SecondPolicy).
 */
public interface Policy {
}
