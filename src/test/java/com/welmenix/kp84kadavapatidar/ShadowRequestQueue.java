package com.welmenix.kp84kadavapatidar;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.android.volley.RequestQueue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Holds the requests the app has queued whose reply (or error) Volley has not yet handed to the app's
 * listener, through Volley's own request events: queued when added, finished after the delivery ran.
 */
@Implements(value = RequestQueue.class, isInAndroidSdk = false)
public class ShadowRequestQueue {
    /**
     * Static and concurrent: every queue shares it, and Volley's dispatcher threads report events
     * too.
     */
    public static final Set<Object> pending = ConcurrentHashMap.newKeySet();

    @RealObject
    private RequestQueue queue;

    @Implementation
    protected void start() {
        // Registered in start, so only requests added after the queue starts are tracked.
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                pending.add(request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                pending.remove(request);
            }
        });
        // @Direct runs Volley's own start; a plain call would come back into this shadow.
        reflector(QueueReflector.class, queue).start();
    }

    @ForType(RequestQueue.class)
    interface QueueReflector {
        @Direct
        void start();
    }
}
