package richtext;

/**
 * alignment stays null and visible stays false until they are assigned.
 */
public final class AlignedBlock extends hp.e_2 {
    public Alignment alignment;
    public boolean visible;
}
