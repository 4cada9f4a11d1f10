/*
 * Toggles one What's New row between expanded and collapsed when tapped. It flips the visibility
 * of the row's expandable section and records the new state in the adapter's expandedStates under
 * the row position captured at bind time. It then swaps the arrow icon to match.
 */
package app.adapter;

import android.view.View;

import com.welmenix.kp84kadavapatidar.R;

import app.viewholder.ExpandableHeaderViewHolder;

@SuppressWarnings("ALL")
public class ExpandToggleClickListener implements View.OnClickListener {

    public final WhatsNewAdapter owner;
    public final ExpandableHeaderViewHolder holder;
    public final int position;

    public ExpandToggleClickListener(WhatsNewAdapter owner,
                              ExpandableHeaderViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final View expandableView = holder.expandLayout;
        final View toggleView = holder.itemView;

        if (expandableView.getVisibility() == View.VISIBLE) {
            //Collapse
            expandableView.setVisibility(View.GONE);
            owner.expandedStates.put(position, false);
        } else {
            //Expand
            expandableView.setVisibility(View.VISIBLE);
            owner.expandedStates.put(position, true);
        }

        // The icon is chosen from the visibility that was just set, so an up arrow means expanded
        // and a down arrow means collapsed.
        if (holder.expandLayout.getVisibility() == View.VISIBLE) {
            holder.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            holder.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
    }

}
