/*
 * Holds a single ModelViewer, passed in at construction, as a final field.
 */
package app.card.render;

public final class GameCardProvider {
    public final ModelViewer config;

    public GameCardProvider(ModelViewer config) {
        this.config = config;
    }
}
