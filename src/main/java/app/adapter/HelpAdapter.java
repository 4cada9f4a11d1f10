/*
 * Shows a fixed three-entry help menu, each entry with an icon and a title.
 * HelpOptionClickListener reads optionIds and context back from this adapter to decide what a tap
 * opens.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.MenuViewHolder;

import com.welmenix.kp84kadavapatidar.R;

public class HelpAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The three arrays run in parallel and are indexed by adapter position, so entry 1 pairs id 2
     * with the second icon and "Search Person".
     */
    public int[] optionIds = new int[] {1, 2, 3};
    public int[] optionIcons = new int[] {R.drawable.ic_my_profile_24dp, R.drawable.ic_search_people_24dp, R.drawable.ic_marriage_24dp};
    public String[] optionTitles = new String[] {"View/Edit Profile", "Search Person", "Marriage"};

    public HelpAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_help_option, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        viewHolder.menuImage.setImageResource(optionIcons[position]);
        viewHolder.menuText.setText(optionTitles[position]);
        // A new listener bound to this position replaces the one left on a recycled row.
        viewHolder.itemView.setOnClickListener(new HelpOptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes only from the titles, so all three arrays must keep the same length, or
        // a bind or click will index past the end.
        return optionTitles.length;
    }
}
