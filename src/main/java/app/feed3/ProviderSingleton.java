/*
 * Exposes one shared instance through INSTANCE, created when the class initializes.
 */
package app.feed3;

public final class ProviderSingleton implements Provider {
	public static final ProviderSingleton INSTANCE = new ProviderSingleton();
}
