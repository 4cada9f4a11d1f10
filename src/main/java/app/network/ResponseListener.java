/*
 * Passes a successful response's raw body string unchanged to the sender's
 * ResultCallback.onSuccess.
 */
package app.network;

import com.android.volley.Response;

public class ResponseListener implements Response.Listener<String> {
    public final HttpRequestSender sender;

    public ResponseListener(HttpRequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void onResponse(String response) {
        sender.callback.onSuccess(response);
    }
}
