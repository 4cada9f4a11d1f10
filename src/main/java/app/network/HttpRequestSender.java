package app.network;

import android.content.Context;

import c.b.b.j;
import c.b.b.n;
import c.b.b.o;
import c.b.b.v.f_2;

import java.io.File;
import java.util.Map;

/**
 * Builds a fresh request queue and sends one request on each construction.
 */
public class HttpRequestSender {
    public String url;
    public Map<String, String> params;
    public ResultCallback callback;
    public o requestQueue;

    /**
     * The request is queued before the constructor returns, so fields must be set first.
     */
    public HttpRequestSender(Context context, String targetUrl, final Map<String, String> parameters, ResultCallback resultCallback) {
        url = targetUrl;
        params = parameters;
        callback = resultCallback;

        //Initialize Request Queue
        c.b.b.v.b_2 stack = new c.b.b.v.b_2(new f_2());
        File rootCache = new File(context.getCacheDir(), "volley");
        o queue = new o(
                new c.b.b.v.d_2(rootCache), stack);
        // stop any running dispatchers, then start fresh ones
        c.b.b.d_2 cacheDispatcher = queue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (j dispatcher : queue.h) {
            if (dispatcher != null) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        (queue.i = new c.b.b.d_2(queue.c, queue.d, queue.e, queue.g)).start();
        for (int index = 0; index < queue.h.length; index++) {
            j dispatcher = new j(queue.d, queue.f, queue.e, queue.g);
            queue.h[index] = dispatcher;
            dispatcher.start();
        }
        requestQueue = queue;

        //Send HttpRequest
        n stringRequest = new MapStringRequest(this, 1, url,
                new ResponseListener(this), new ErrorListener(this));

        // A single try of 120000 ms: zero retries and a backoff multiplier of 1.0 mean no second
        // attempt.
        int socketTimeout = 120000; //120 seconds
        c.b.b.f_2 policy = new c.b.b.f_2(socketTimeout,
                0,
                1.0F);
        // With j false, the request skips the cache queue and goes straight to the network queue
        // below.
        stringRequest.j = false;
        stringRequest.n_2 = policy;

        // add the request to the queue
        stringRequest.i = requestQueue;
        // The set is shared with dispatcher threads, so adds are done under its lock.
        synchronized (requestQueue.b) {
            requestQueue.b.add(stringRequest);
        }
        // Sequence numbers come from a shared atomic counter, so each request gets a distinct,
        // increasing value.
        stringRequest.h = requestQueue.a.incrementAndGet();
        stringRequest.f("add-to-queue");
        (!stringRequest.j ? requestQueue.d : requestQueue.c).add(stringRequest);
    }
}
