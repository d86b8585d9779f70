/*
 * A contract for a result that exposes its data and whether it is a success or an error.
 */
package app.network;

public interface ApiResult {

    Object getData();

    boolean isSuccessful();

    boolean isError();
}
