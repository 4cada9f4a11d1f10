/*
 * Caches the views of a full profile card: circular photo, menu button, name and status, personal,
 * family, income, contact and location texts, and two photo views. Each lookup happens once in the
 * constructor, so an adapter binding many rows only sets values on the public fields.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * CircleImageView draws the profile picture clipped to a circle.
     */
    public CircleImageView profileImage;
    public ImageButton menuButton;
    public TextView nameText, brotherText, sisterText, heightText, addressText;
    public TextView weightText, qualificationText, incomeFatherText, incomeSelfText;
    public TextView shakhText, statusText, occupationText, cityText, nativeText,
            birthDateText, emailText, mobileText;
    /**
     * Plain image views for the marriage and kundali photos, filled separately from the round
     * profile image.
     */
    public ImageView marriagePhoto, kundaliPhoto;

    /**
     * findViewById returns null when the inflated layout lacks an id, so the layout given here
     * must define every id looked up, or binding that field throws a NullPointerException.
     */
    public ProfileDetailViewHolder(View itemView) {
        super(itemView);

        ImageButton editButton = itemView.findViewById(R.id.ibtnEdit);
        profileImage = itemView.findViewById(R.id.cimgUprofile);
        statusText = itemView.findViewById(R.id.txtStatus);
        nameText = itemView.findViewById(R.id.txtUname);
        TextView genderText = itemView.findViewById(R.id.txtGender);
        birthDateText = itemView.findViewById(R.id.txtBirthDate);
        shakhText = itemView.findViewById(R.id.txtShakh);
        TextView maritalStatusText = itemView.findViewById(R.id.txtMaritalStatus);
        TextView bloodGroupText = itemView.findViewById(R.id.txtBloodGroup);
        TextView relationshipText = itemView.findViewById(R.id.txtRelationship);
        mobileText = itemView.findViewById(R.id.txtMobile);
        emailText = itemView.findViewById(R.id.txtEmail);
        addressText = itemView.findViewById(R.id.txtAddress);
        nativeText = itemView.findViewById(R.id.txtNative);
        cityText = itemView.findViewById(R.id.txtCity);
        qualificationText = itemView.findViewById(R.id.txtQualification);
        occupationText = itemView.findViewById(R.id.txtOccupation);
        TextView areaAddressText = itemView.findViewById(R.id.txtAreaAddress);
        weightText = itemView.findViewById(R.id.txtWeight);
        heightText = itemView.findViewById(R.id.txtHeight);
        TextView birthPlaceText = itemView.findViewById(R.id.txtBirthPlace);
        TextView birthTimeText = itemView.findViewById(R.id.txtBirthTime);
        TextView additionalInfoText = itemView.findViewById(R.id.txtAdditionalInfo);
        brotherText = itemView.findViewById(R.id.txtBrother);
        sisterText = itemView.findViewById(R.id.txtSister);
        incomeSelfText = itemView.findViewById(R.id.txtIncomeSelf);
        incomeFatherText = itemView.findViewById(R.id.txtIncomeFather);
        LinearLayout mobileLayout = itemView.findViewById(R.id.layoutMobile);
        marriagePhoto = itemView.findViewById(R.id.imgMarriagePhoto);
        kundaliPhoto = itemView.findViewById(R.id.imgKundaliPhoto);
        menuButton = itemView.findViewById(R.id.ibtnMenu);
    }
}
