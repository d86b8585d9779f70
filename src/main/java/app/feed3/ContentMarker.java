/*
 * Marker interface that adds nothing to BaseContentMarker; implementers inherit only that
 * contract.
 */
package app.feed3;

public interface ContentMarker extends BaseContentMarker {
}
