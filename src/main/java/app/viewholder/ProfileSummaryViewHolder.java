/*
 * Caches the views of a compact profile card with edit and delete actions: round photo, identity,
 * contact, education and area texts, and the mobile and location rows as whole LinearLayouts. All
 * lookups run once at construction.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileSummaryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Exposed so the adapter can attach delete and edit listeners for each bound item.
     */
    public ImageButton deleteButton,editButton;
    public CircleImageView profileImage;
    public TextView nameText,genderText,birthDateText,shakhText,maritalStatusText,bloodGroupText,
            relationshipText,mobileText,emailText,addressText,qualificationText,occupationText,areaAddressText;
    /**
     * Held as containers so an adapter can act on the whole mobile or location row rather than
     * just its text.
     */
    public LinearLayout mobileLayout,locationLayout;

    /**
     * Each id must exist in the inflated layout, since a missing one leaves its field null and
     * binding it then fails.
     */
    public ProfileSummaryViewHolder(View itemView) {
        super(itemView);

        deleteButton = itemView.findViewById(R.id.ibtnDelete);
        editButton = itemView.findViewById(R.id.ibtnEdit);
        profileImage = itemView.findViewById(R.id.cimgUprofile);
        nameText = itemView.findViewById(R.id.txtUname);
        genderText = itemView.findViewById(R.id.txtGender);
        birthDateText = itemView.findViewById(R.id.txtBirthDate);
        shakhText = itemView.findViewById(R.id.txtShakh);
        maritalStatusText = itemView.findViewById(R.id.txtMaritalStatus);
        bloodGroupText = itemView.findViewById(R.id.txtBloodGroup);
        relationshipText = itemView.findViewById(R.id.txtRelationship);
        mobileText = itemView.findViewById(R.id.txtMobile);
        emailText = itemView.findViewById(R.id.txtEmail);
        addressText = itemView.findViewById(R.id.txtAddress);
        qualificationText = itemView.findViewById(R.id.txtQualification);
        occupationText = itemView.findViewById(R.id.txtOccupation);
        areaAddressText = itemView.findViewById(R.id.txtAreaAddress);
        TextView birthPlaceText = itemView.findViewById(R.id.txtBirthPlace);
        mobileLayout = itemView.findViewById(R.id.layoutMobile);
        locationLayout = itemView.findViewById(R.id.layoutLocation);
        ImageButton menuButton = itemView.findViewById(R.id.ibtnMenu);
    }
}
