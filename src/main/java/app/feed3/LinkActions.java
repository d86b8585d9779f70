/*
 * Adds submitQuery(String) to SourceMappingListener's open, save and share callbacks.
 */
package app.feed3;

public interface LinkActions extends SourceMappingListener {
    void submitQuery(String str);
}
