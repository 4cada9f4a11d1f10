package app.network;

import c.b.b.p;
import c.b.b.v.h;

import java.util.Map;

/**
 * Request whose body parameters come from the owning sender, not from the request itself.
 */
public class MapStringRequest extends h {
    public final HttpRequestSender sender;

    public MapStringRequest(HttpRequestSender httpRequestSender, int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        sender = httpRequestSender;
    }

    /**
     * Returns the sender's map as it stands when called, so changes made after construction are
     * sent.
     */
    @Override
    public Map<String, String> n() {
        return sender.params;
    }
}
