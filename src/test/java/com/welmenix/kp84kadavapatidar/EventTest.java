/*
 * Drives EventActivity and ImageViewerActivity against the Screens server. The first test checks
 * the seeded list of three events and the directions intent. It then adds an event with a photo
 * and no location, pulls to refresh, and checks the new row, its image and the viewer. The second
 * test points the app at an unreachable port and expects the error text; the third opens the
 * viewer with no URL. Images load asynchronously, so awaitImage advances the main looper's clock
 * while polling.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewholder.EventViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 15 (events: list, refresh, photo, directions) and 17 (image viewer). */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    /** A 6 x 4 PNG. */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAYAAAAECAIAAAAiZtkUAAAAEklEQVR4nGP4z8CAhtD5RAsBAKTRF+lZezHiAAAAAElFTkSuQmCC";

    @Before
    public void setUp() {
        Screens.startHost();
    }

    /** Uploads the PNG as a new member's photo on the stand-in and returns its URL. */
    private static String upload(String mobile) throws Exception {
        Screens.post("createregisterprofile", "first_name", "Ravi", "last_name", "Patel", "mobile", mobile,
                "profile_image", PNG);
        // The last message in the server's SMS outbox carries the new user's id after "user id is
        // ".
        Matcher sms = Pattern.compile("user id is (\\S+)").matcher(Screens.server.outbox.get(Screens.server.outbox.size() - 1));
        assertTrue(sms.find());
        // The photo URL is the server URL plus /uploads/<id>.jpg.
        return Screens.server.url() + "/uploads/" + sms.group(1) + ".jpg";
    }

    private static EventViewHolder row(RecyclerView list, int position) {
        // A 720 x 20000 px layout gives every row room to be bound, so
        // findViewHolderForAdapterPosition can find rows that would otherwise be off screen. It
        // returns null for positions that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return (EventViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Waits until the view shows a bitmap of that width. Picasso's dispatcher hands finished images to the
     * main thread in batches after a delay on the clock, so the clock is moved on while waiting.
     */
    private static Bitmap awaitImage(ImageView view, int width) {
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The width is compared, not just the presence of a bitmap, so only an image of the
            // expected size ends the wait.
            return shown(view) != null && shown(view).getWidth() == width;
        });
        return shown(view);
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Anything other than a BitmapDrawable, including no drawable at all, counts as nothing
        // shown.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void eventsListRefreshPhotoAndDirections() throws Exception {
        EventActivity screen = Screens.open(EventActivity.class);
        // A non-null adapter is taken as the end of the first load.
        Screens.await(() -> screen.eventList.getAdapter() != null);
        assertFalse(screen.refreshLayout.isRefreshing());
        assertEquals(3, screen.eventList.getAdapter().getItemCount());
        EventViewHolder first = row(screen.eventList, 0);
        assertEquals("Annual Community Gathering", first.eventName.getText().toString());
        assertEquals("14-01-2025", first.eventDate.getText().toString());
        assertEquals("Community Hall, Naranpura", first.eventAddress.getText().toString());

        first.directionButton.performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The seeded event's coordinates go into the daddr parameter, as two decimal numbers
        // joined by a comma.
        assertEquals("https://maps.google.com/maps?daddr=23.0500,72.5600", map.getDataString());

        // The server gains an event with a photo and no location; a pull to refresh shows it.
        String photo = upload("9441300015");
        // The server's seed map is private, so it is read by reflection. Adding to this list
        // changes what the next event reply contains.
        List<Map<String, Object>> seeded = ReflectionHelpers.<Map<String, List<Map<String, Object>>>>getField(
                Screens.server, "seed").get("event");
        // Copies the first event so that every field a row binds is present, then overrides the
        // id, name, location and image.
        Map<String, Object> added = new LinkedHashMap<>(seeded.get(0));
        added.put("event_id", "99");
        added.put("event_name", "Navratri Garba");
        // Empty coordinates make the directions button show a toast instead of opening a map.
        added.put("latitude", "");
        added.put("longitude", "");
        added.put("event_image", photo);
        seeded.add(added);
        try {
            // The refresh listener is a private field of SwipeRefreshLayout; calling it directly
            // simulates the pull without a touch gesture.
            SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(screen.refreshLayout, "mListener");
            pull.onRefresh();
            assertTrue(screen.refreshLayout.isRefreshing());
            Screens.await(() -> screen.eventList.getAdapter().getItemCount() == 4);
        } finally {
            // Removed in finally, so the shared seed list is back to three events for other tests
            // even if the wait fails.
            seeded.remove(added);
        }
        assertFalse(screen.refreshLayout.isRefreshing());
        EventViewHolder last = row(screen.eventList, 3);
        assertEquals("Navratri Garba", last.eventName.getText().toString());
        // The 6 x 4 PNG must arrive at its own size: the wait is for width 6, and the height of 4
        // is checked here.
        assertEquals(4, awaitImage(last.eventImage, 6).getHeight());

        last.directionButton.performClick();
        assertEquals("Location not provide", ShadowToast.getTextOfLatestToast());
        // No map intent may be started for the event without a location.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        last.eventImage.performClick();
        // The viewer must receive the same URL the row loaded.
        ImageViewerActivity viewer = (ImageViewerActivity) Screens.next();
        assertEquals(photo, viewer.imageUrl);
        assertEquals(4, awaitImage(viewer.imageView, 6).getHeight());
    }

    @Test
    public void unreachableServerStopsTheRefreshAndShowsTheError() {
        // Nothing is expected to listen on port 1, so every request fails with the no-connection
        // error.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            EventActivity screen = Screens.open(EventActivity.class);
            Screens.await(() -> screen.messageText.getVisibility() == View.VISIBLE);
            assertEquals("Cannot connect to Internet...Please check your connection!", screen.messageText.getText().toString());
            assertFalse(screen.refreshLayout.isRefreshing());
        } finally {
            // Restored in finally, so later tests use the Screens server again.
            System.setProperty("app.server", Screens.server.url());
        }
    }

    @Test
    public void imageViewerWithoutUrlShowsTheLogo() {
        ImageViewerActivity viewer = Screens.open(ImageViewerActivity.class);
        Bitmap logo = BitmapFactory.decodeResource(viewer.getResources(), R.drawable.logo_84kp);
        // With no URL the viewer shows the logo drawable, so the decoded logo gives the expected
        // width and height.
        assertEquals(logo.getHeight(), awaitImage(viewer.imageView, logo.getWidth()).getHeight());
    }
}
