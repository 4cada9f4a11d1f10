/*
 * Turns a failed Volley request into a plain message for the sender's ResultCallback.
 */
package app.network;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {
    public final HttpRequestSender sender;

    public ErrorListener(HttpRequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // AppUtils.getErrorMessage turns the VolleyError into text before it is passed to onError.
        sender.callback.onError(AppUtils.getErrorMessage(error));
    }
}
