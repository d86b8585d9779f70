/*
 * Declares two shared TldrState instances, FIRST and SECOND, and adds no members.
 */
package app.article;

public final class ReaderModeOption extends TldrState {

    public static final ReaderModeOption FIRST = new ReaderModeOption();

    public static final ReaderModeOption SECOND = new ReaderModeOption();
}
