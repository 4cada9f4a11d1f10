package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.Map;

/**
 * Sends one request on each construction, through one request queue that the first construction
 * builds and starts.
 */
public class HttpRequestSender {
    public String url;
    public Map<String, String> params;
    public ResultCallback callback;
    public static RequestQueue requestQueue;

    /**
     * The request is queued before the constructor returns, so fields must be set first.
     */
    public HttpRequestSender(Context context, String targetUrl, final Map<String, String> parameters, ResultCallback resultCallback) {
        url = targetUrl;
        // The "app.server" system property, when set (e.g. http://127.0.0.1:8080), replaces the
        // scheme and host of the URL.
        String server = System.getProperty("app.server");
        if (server != null)
            url = server + targetUrl.replaceFirst("^\\w+://[^/]+", "");
        params = parameters;
        callback = resultCallback;

        //Initialize Request Queue
        if (requestQueue == null) {
            File rootCache = new File(context.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(
                    new DiskBasedCache(rootCache), new BasicNetwork(new HurlStack()));
            queue.start();
            requestQueue = queue;
        }

        //Send HttpRequest
        Request<String> stringRequest = new MapStringRequest(this, Request.Method.POST, url,
                new ResponseListener(this), new ErrorListener(this));

        // A single try of 120000 ms: zero retries and a backoff multiplier of 1.0 mean no second
        // attempt.
        int socketTimeout = 120000; //120 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                1.0F);
        // Not cached: the request skips the cache queue and goes straight to the network queue.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(policy);

        // add the request to the queue
        requestQueue.add(stringRequest);
    }
}
