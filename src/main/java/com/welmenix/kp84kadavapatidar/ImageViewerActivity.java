/*
 * Zoomable image viewer that uses Picasso to load the URL from the "imgUrl" intent extra into a
 * PhotoView. When the extra is missing or empty, it falls back to the app logo drawable. Each load
 * bypasses Picasso's memory and disk caches, so the image is fetched again every time the screen
 * opens.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewerActivity extends AppCompatActivity {
    public PhotoView imageView;
    /**
     * getStringExtra returns null when the extra is absent, so this can become null.
     * TextUtils.isEmpty below treats null and "" alike.
     */
    public String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            imageUrl = getIntent().getStringExtra("imgUrl");
            // NO_CACHE skips reading a cache and NO_STORE skips writing one. Both are applied to
            // memory and to disk on every request.
            NetworkPolicy cache_policy = NetworkPolicy.NO_STORE, disk_policy = NetworkPolicy.NO_CACHE;
            RequestCreator request = null;
            MemoryPolicy cache = MemoryPolicy.NO_STORE, disk = MemoryPolicy.NO_CACHE;
            imageView = (PhotoView) findViewById(R.id.pvImage);
            if (!TextUtils.isEmpty(imageUrl)) {
                request = Picasso.get().load(imageUrl);
                request.memoryPolicy(disk, cache);
                request.networkPolicy(disk_policy, cache_policy);
            } else {
                // The local logo takes the same policies, so both branches build identical
                // requests apart from the source.
                request = Picasso.get().load(R.drawable.logo_84kp);
                request.memoryPolicy(disk, cache);
                request.networkPolicy(disk_policy, cache_policy);
            }
            // The loading image shows until the load completes, and into() is the call that starts
            // the load.
            request.placeholder(R.drawable.img_loading);
            request.into(imageView);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
