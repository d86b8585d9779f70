/*
 * Three horizontal alignment choices, the type of AlignedBlock's alignment field.
 */
package richtext;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
