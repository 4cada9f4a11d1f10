/*
 * Lists release notes in a RecyclerView, one expandable row per ItemData, each with a version
 * header and bullet lists of fixes and new features. Expansion shows as the row's expandLayout
 * visibility and arrow icon, and it is also recorded in the shared expandedStates map that
 * ExpandToggleClickListener updates on tap. Each bind sets the visibility from the version code
 * alone and rebuilds both bullet lists from scratch.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

import app.model.ItemData;
import app.viewholder.ExpandableHeaderViewHolder;

public class WhatsNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ItemData> items;
    /**
     * The map is keyed by int. The constructor and the toggle listener use row positions as keys,
     * while onBindViewHolder uses the parsed version code.
     */
    public SparseBooleanArray expandedStates = new SparseBooleanArray();

    public WhatsNewAdapter(Context context, List<ItemData> items, boolean startOpened) {
        this.context = context;
        this.items = items;

        // Each row is seeded with the same startOpened value. append suits keys added in ascending
        // order, as they are here.
        for (int i = 0; i < items.size(); i++) {
            expandedStates.append(i, startOpened);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_whats_new, parent, false);
        return new ExpandableHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandableHeaderViewHolder viewHolder = (ExpandableHeaderViewHolder) holder;

        ItemData item = items.get(position);
        //version
        viewHolder.versionText.setText("Version " + item.versionName);

        //bugs
        String[] bugs = item.bugs;

        //new features
        String[] newFeatures = item.newFeatures;

        // Version 28 is shown highlighted and expanded, all others collapsed
        int temp = Integer.parseInt(item.versionCode);
        // versionCode must be a decimal integer string. Anything else makes Integer.parseInt throw
        // NumberFormatException, and the bind fails.
        if (temp == 28) {
            viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackLightBlue));
            viewHolder.expandLayout.setVisibility(View.VISIBLE);
            viewHolder.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            // The state is stored under the version code, not the position, so the highlighted row
            // writes key 28 whatever its position.
            expandedStates.put(Integer.parseInt(item.versionCode), true);
        } else {
            // Every other row is reset to white and collapsed on each bind, so a recycled view
            // does not keep an earlier row's look.
            viewHolder.rootLayout.setBackgroundColor(Color.WHITE);
            viewHolder.expandLayout.setVisibility(View.GONE);
            viewHolder.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            expandedStates.put(Integer.parseInt(item.versionCode), false);
        }

        //bugs
        viewHolder.bugsLayout.removeAllViews();
        // Views from the previous bind were removed just above, so a recycled row shows only this
        // item's bullets. A null array leaves the section empty.
        if (bugs != null) {
            for (int i = 0; i < bugs.length; i++) {
                TextView t = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values, so their visible size varies with
                // screen density, while setTextSize(14) is in sp.
                layoutParams.setMargins(10, 10, 10, 10);
                t.setPadding(10, 0, 10, 0);
                t.setLayoutParams(layoutParams);
                t.setText("*  " + bugs[i]);
                t.setTextSize(14);
                t.setTextColor(Color.BLACK);
                t.setGravity(Gravity.CENTER_VERTICAL);

                viewHolder.bugsLayout.addView(t);
            }
        }

        //New Features
        viewHolder.newFeaturesLayout.removeAllViews();
        // The new features list is built the same way as the bug list.
        if (newFeatures != null) {
            for (int i = 0; i < newFeatures.length; i++) {
                TextView t = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                t.setLayoutParams(layoutParams);
                t.setPadding(10, 0, 10, 0);
                t.setText("*  " + newFeatures[i]);
                t.setTextSize(14);
                t.setTextColor(Color.BLACK);
                t.setGravity(Gravity.CENTER_VERTICAL);

                viewHolder.newFeaturesLayout.addView(t);
            }
        }

        // The listener captures this holder and position, so a tap toggles this row's section and
        // records the result under that position.
        viewHolder.itemView.setOnClickListener(new ExpandToggleClickListener(this, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
