/*
 * Three stateless Option singletons that differ only by reference identity, since the class has no
 * fields and no equals override.
 */
package app.feed3;

public final class ChoiceOption implements Option {
    public static final ChoiceOption SELECTED_FIRST = new ChoiceOption();
    public static final ChoiceOption SELECTED_SECOND = new ChoiceOption();
    public static final ChoiceOption SELECTED_THIRD = new ChoiceOption();
}
