/*
 * Single-method callback interface that receives one String key through onResult.
 */
package app.feed3;

public interface ResultCallback {
	void onResult(String key);
}
