package app.network;

import c.b.b.p;

/**
 * Holds the sender so the string response can be tied back to the request that produced it.
 */
public class ResponseListener implements p.b_2<String> {
    public final HttpRequestSender sender;

    public ResponseListener(HttpRequestSender sender) {
        this.sender = sender;
    }
}
