/*
 * Holds the views of one version row in an expandable list: the version label, the expand icon,
 * the collapsible section and two containers for new-feature and bug-fix entries, all found once
 * so binding only sets values.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

public class ExpandableHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout newFeaturesLayout, bugsLayout, rootLayout, expandLayout;
    public ImageView expandIcon;
    public TextView versionText;

    public ExpandableHeaderViewHolder(View itemView) {
        super(itemView);

        rootLayout = itemView.findViewById(R.id.layout);
        expandIcon = itemView.findViewById(R.id.imgExpand);
        versionText = itemView.findViewById(R.id.txtVersion);
        expandLayout = itemView.findViewById(R.id.llexpand);
        newFeaturesLayout = itemView.findViewById(R.id.llNewFeatures);
        bugsLayout = itemView.findViewById(R.id.llBugs);
    }
}
