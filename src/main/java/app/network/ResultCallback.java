/*
 * Result hooks for a request; Volley invokes one listener per request.
 */
package app.network;

public interface ResultCallback {
    void onSuccess(String response);
    void onError(String responseError);
}
