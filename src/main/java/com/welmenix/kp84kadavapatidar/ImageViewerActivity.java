package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import b.b.k.i;

import c.h.a.q;
import c.h.a.r;
import c.h.a.u;
import c.h.a.y;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Full-screen zoomable view of one image, passed in the "imgUrl" extra.
 */
public class ImageViewerActivity extends i {
    public PhotoView imageView;
    public String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        w().h(true);
        if (getIntent() != null) {
            // A missing extra gives null, which isEmpty treats like an empty string, so the logo
            // is shown.
            imageUrl = getIntent().getStringExtra("imgUrl");
            // Both memory and disk caching are bypassed, so the image is fetched fresh each time.
            r cache_policy = r.NO_STORE, disk_policy = r.NO_CACHE;
            y request = null;
            q cache = q.NO_STORE, disk = q.NO_CACHE;
            imageView = (PhotoView) findViewById(R.id.pvImage);
            if (!TextUtils.isEmpty(imageUrl)) {
                request = u.d().f(imageUrl);
                request.c(disk, cache);
                request.d(disk_policy, cache_policy);
            } else {
                request = u.d().e(R.drawable.logo_84kp);
                request.c(disk, cache);
                request.d(disk_policy, cache_policy);
            }
            // Placeholder shown while the image loads.
            request.e(R.drawable.img_loading);
            request.b(imageView, null);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
