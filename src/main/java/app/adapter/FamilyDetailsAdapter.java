/*
 * Binds a list of family members to RecyclerView rows, each showing the member's photo and profile
 * fields. Every row uses one layout and a ProfileSummaryViewHolder, and the list passed in is
 * stored as given, with its size as the item count. Taps on the photo, mobile area and location
 * area go to per-item listeners that get this adapter for its context.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.model.FamilyMember;
import app.viewholder.ProfileSummaryViewHolder;

public class FamilyDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<FamilyMember> items;
    public LayoutInflater inflater;

    public FamilyDetailsAdapter(Context context, List<FamilyMember> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.row_user_family_details, parent, false);
        return new ProfileSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ProfileSummaryViewHolder summaryHolder = (ProfileSummaryViewHolder) holder;
        // memPolicy and diskPolicy hold network policies, and mPolicy and dPolicy hold memory
        // policies. Each pair combines NO_CACHE, which skips reading a cache, with NO_STORE, which
        // skips writing to it.
        NetworkPolicy memPolicy = NetworkPolicy.NO_STORE;
        NetworkPolicy diskPolicy = NetworkPolicy.NO_CACHE;
        MemoryPolicy mPolicy = MemoryPolicy.NO_STORE;
        MemoryPolicy dPolicy = MemoryPolicy.NO_CACHE;
        final FamilyMember item = items.get(position);

        RequestCreator ilRequest;
        // An empty or null uimage uses the bundled default image. Picasso's memory cache and
        // network cache are both skipped, so photos are always fetched fresh.
        if (!TextUtils.isEmpty(item.uimage)) {
            ilRequest = Picasso.get().load(item.uimage);
            ilRequest.memoryPolicy(dPolicy, mPolicy);
            ilRequest.networkPolicy(diskPolicy, memPolicy);
        } else {
            ilRequest = Picasso.get().load(R.drawable.img_user_profile);
            ilRequest.memoryPolicy(dPolicy, mPolicy);
            ilRequest.networkPolicy(diskPolicy, memPolicy);
        }
        // The placeholder shows until the load finishes. Passing null to into means there is no
        // success or error callback.
        ilRequest.placeholder(R.drawable.img_user_profile);
        ilRequest.into(summaryHolder.profileImage, null);

        // A new listener is made on every bind, so a recycled view opens the photo of the member
        // now bound to it rather than an earlier one.
        summaryHolder.profileImage.setOnClickListener(new FamilyImageClickListener(this, item));

        //Name
        String nameSb = item.firstName + " " + item.lastName;
        // String concatenation turns a null first or last name into the word null in the text.
        summaryHolder.nameText.setText(nameSb);

        //Gender
        summaryHolder.genderText.setText(item.gender);

        //DOB
        String dobSb = item.birthDate + "-" + item.birthMonth + "-" + item.birthYear;
        // The parts are joined with dashes and are not padded or checked; for example 5, 3 and
        // 1990 give 5-3-1990.
        summaryHolder.birthDateText.setText(dobSb);

        //Shakh
        summaryHolder.shakhText.setText(item.shakhName);

        //Marital Status
        summaryHolder.maritalStatusText.setText(item.maritalStatus);

        //Blood Group
        summaryHolder.bloodGroupText.setText(item.bloodGroup);

        //Relation
        summaryHolder.relationshipText.setText(item.relationship);

        //Mobile
        summaryHolder.mobileText.setText(item.mobile);

        //Email
        summaryHolder.emailText.setText(item.email);

        //Address
        summaryHolder.addressText.setText(item.address);

        //Qualification
        summaryHolder.qualificationText.setText(item.qualification);

        //Occupation
        summaryHolder.occupationText.setText(item.occupation);

        // The mobile and location listeners are also rebuilt on each bind for the current item.
        summaryHolder.mobileLayout.setOnClickListener(new FamilyCallClickListener(this, item));
        summaryHolder.locationLayout.setOnClickListener(new FamilyMapClickListener(this, item));

    }

    @Override
    public int getItemCount() {
        // This reads the live list size, so the list must not change without notifying the
        // adapter.
        return items.size();
    }

}
