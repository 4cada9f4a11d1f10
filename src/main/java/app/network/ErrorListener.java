package app.network;

import c.b.b.p;

/**
 * Holds the sender so a failure can be tied back to the request that produced it.
 */
public class ErrorListener implements p.a_2 {
    public final HttpRequestSender sender;

    public ErrorListener(HttpRequestSender sender) {
        this.sender = sender;
    }
}
