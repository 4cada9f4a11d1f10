/*
 * Shows the signed-in account's family members as detailed rows inflated from
 * row_profile_family_details. Each bind hides the delete button for the "self" member and loads
 * the photo with Picasso, bypassing its caches. It then fills every text field and attaches call,
 * map, edit and delete listeners that each receive this adapter and the bound member. The member
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

import app.model.FamilyMember;
import app.viewholder.ProfileSummaryViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfileFamilyDetailsAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public List<FamilyMember> members;

    public ProfileFamilyDetailsAdapter(Context context, List<FamilyMember> members) {
        this.context = context;
        this.members = members;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_profile_family_details, parent, false);
        return new ProfileSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProfileSummaryViewHolder viewHolder = (ProfileSummaryViewHolder) holder;

        final NetworkPolicy cacheNoStore = NetworkPolicy.NO_STORE;
        final NetworkPolicy cacheNoCache = NetworkPolicy.NO_CACHE;
        final MemoryPolicy policyNoStore = MemoryPolicy.NO_STORE;
        final MemoryPolicy policyNoCache = MemoryPolicy.NO_CACHE;

        // position must be within members; the list is read live, with no copy taken.
        final FamilyMember member = members.get(position);

        // relationship must be non-null because equalsIgnoreCase is called on it. INVISIBLE,
        // unlike GONE, keeps the button's space, so the self row lines up with the others.
        if (member.relationship.equalsIgnoreCase("self")) {
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        }
        else {
            // Resetting visibility is needed because a recycled view may still have its delete
            // button hidden from an earlier self row.
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

        //Load image
        RequestCreator imgReq;
        // A null or empty uimage falls back to the bundled default drawable, which uses the same
        // no-cache policies.
        if (!TextUtils.isEmpty(member.uimage)) {
            imgReq = Picasso.get().load(member.uimage);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            // Skipping both memory and disk caches makes each bind fetch the image again, so a
            // changed photo at the same URL shows right away.
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }
        else {
            imgReq = Picasso.get().load(R.drawable.img_user_profile);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }

        // The placeholder covers the view while loading, so a recycled row does not show another
        // member's photo.
        imgReq.placeholder(R.drawable.img_user_profile);
        imgReq.into(viewHolder.profileImage, null);
        viewHolder.profileImage.setOnClickListener(new ProfileImageClickListener(this, member));

        viewHolder.nameText.setText(new StringBuilder().append(member.firstName).append(" ").append(member.lastName).toString());
        viewHolder.genderText.setText(member.gender);
        // The date, month and year are joined with "-" as stored: 12, 3, 1985 gives "12-3-1985".
        viewHolder.birthDateText.setText(new StringBuilder().append(member.birthDate).append("-").append(member.birthMonth).append("-").append(member.birthYear).toString());
        viewHolder.shakhText.setText(member.shakhName);
        viewHolder.maritalStatusText.setText(member.maritalStatus);
        viewHolder.bloodGroupText.setText(member.bloodGroup);
        viewHolder.relationshipText.setText(member.relationship);
        viewHolder.mobileText.setText(member.mobile);
        viewHolder.emailText.setText(member.email);
        viewHolder.addressText.setText(member.address);
        viewHolder.qualificationText.setText(member.qualification);
        viewHolder.occupationText.setText(member.occupation);

        // The call listener goes on the whole mobile layout, so a tap anywhere on that row is
        // handled.
        viewHolder.mobileLayout.setOnClickListener(new CallPermissionClickListener(this, member));
        viewHolder.locationLayout.setOnClickListener(new ProfileMapClickListener(this, member));
        viewHolder.editButton.setOnClickListener(new EditProfileClickListener(this, member));
        // Each listener is rebuilt on every bind so that it acts on the member now shown, not on a
        // recycled view's earlier member.
        viewHolder.deleteButton.setOnClickListener(new DeleteProfileClickListener(this, member));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
