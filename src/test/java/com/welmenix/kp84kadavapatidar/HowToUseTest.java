/*
 * Opens the help screen and taps each of its three topic rows. For each row it checks that the
 * title comes in the expected order and that the tap starts a view intent for a youtu.be link. The
 * links are collected in a set, and the set's size proves that no two topics share a video.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.MenuViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Job 16: how to use — each help topic opens its video. */
@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {

    @Before
    public void setUp() {
        Screens.startHost();
    }

    @Test
    public void eachTopicOpensItsVideo() {
        HowToUseActivity screen = Screens.open(HowToUseActivity.class);
        RecyclerView list = screen.helpList;
        // An exact 720 by 4000 pixel layout gives room for every row, so each position has a bound
        // view holder to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        String[] topics = {"View/Edit Profile", "Search Person", "Marriage"};
        assertEquals(topics.length, list.getAdapter().getItemCount());
        Set<String> videos = new HashSet<>();
        for (int i = 0; i < topics.length; i++) {
            MenuViewHolder row = (MenuViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(topics[i], row.menuText.getText().toString());
            row.itemView.performClick();
            Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, video.getAction());
            // The link itself is the failure message.
            assertTrue(video.getDataString(), video.getDataString().startsWith("https://youtu.be/"));
            videos.add(video.getDataString());
        }
        // Three distinct links give a set of three, and any repeated link would make it smaller.
        assertEquals("each topic has its own video", topics.length, videos.size());
    }
}
