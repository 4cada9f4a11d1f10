/*
 * A StringRequest whose POST form fields come from the HttpRequestSender that created it.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class MapStringRequest extends StringRequest {
    public final HttpRequestSender sender;

    public MapStringRequest(HttpRequestSender httpRequestSender, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        sender = httpRequestSender;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map to build the form-encoded request body, so the sender's params are
        // exactly what gets sent.
        return sender.params;
    }
}
