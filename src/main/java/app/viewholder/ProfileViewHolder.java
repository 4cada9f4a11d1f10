/*
 * Caches the views of a short profile row: round photo, name, qualification, a position label and
 * a menu button, each found once in the constructor for the adapter to fill.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView profileImage;
    public ImageButton menuButton;
    public TextView nameText, qualificationText, positionText;

    public ProfileViewHolder(View itemView) {
        super(itemView);

        profileImage = itemView.findViewById(R.id.cimgUprofile);
        nameText = itemView.findViewById(R.id.txtUname);
        qualificationText = itemView.findViewById(R.id.txtQualification);
        positionText = itemView.findViewById(R.id.txtPosition);
        menuButton = itemView.findViewById(R.id.ibtnMenu);
    }
}
