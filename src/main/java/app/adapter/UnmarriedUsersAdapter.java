/*
 * Shows unmarried member profiles in a RecyclerView hosted by MarriageInformationSubmitActivity,
 * one row per list entry. Each bind reports the whole list back to that activity through
 * updateHasBiodata, loads the photo, colours the status and fills in the name and birth date.
 * Photo, row and menu-button taps go to per-item listeners that get this adapter, and the menu
 * listener also gets the holder and position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;
import com.welmenix.kp84kadavapatidar.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.listener.RowEditListener;
import app.model.UnmarriedUser;
import app.viewholder.ProfileDetailViewHolder;

public class UnmarriedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RowEditListener listener;
    public List<UnmarriedUser> items;
    public Context context;

    /**
     * The context must be a MarriageInformationSubmitActivity, because onBindViewHolder casts it
     * to that type.
     */
    public UnmarriedUsersAdapter(Context appContext, List<UnmarriedUser> items, RowEditListener listener) {
        context = appContext;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_unmarried_users_member, parent, false);
        return new ProfileDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ProfileDetailViewHolder profileHolder = (ProfileDetailViewHolder) holder;
        // The four policies mean no cache read or write when the image loads. updateHasBiodata
        // runs on every bind with the full list, so it is called once per bound row rather than
        // once per data change.
        NetworkPolicy memPolicy = NetworkPolicy.NO_STORE;
        NetworkPolicy diskPolicy = NetworkPolicy.NO_CACHE;
        MemoryPolicy mPolicy = MemoryPolicy.NO_STORE;
        MemoryPolicy dPolicy = MemoryPolicy.NO_CACHE;
        ((MarriageInformationSubmitActivity) context).updateHasBiodata(items);
        final UnmarriedUser item = items.get(position);

        RequestCreator ilRequest;
        // An empty or null uImage falls back to the bundled profile drawable. Both branches skip
        // Picasso's memory cache and network cache, so each bind reloads the image.
        if (!TextUtils.isEmpty(item.uImage)) {
            ilRequest = Picasso.get().load(item.uImage);
            ilRequest.memoryPolicy(dPolicy, mPolicy);
            ilRequest.networkPolicy(diskPolicy, memPolicy);
        } else {
            ilRequest = Picasso.get().load(R.drawable.img_user_profile);
            ilRequest.memoryPolicy(dPolicy, mPolicy);
            ilRequest.networkPolicy(diskPolicy, memPolicy);
        }
        ilRequest.placeholder(R.drawable.img_user_profile);
        // Passing null means there is no success or error callback.
        ilRequest.into(profileHolder.profileImage, null);

        // Listeners are rebuilt on each bind, so they refer to the item now bound to this recycled
        // view.
        profileHolder.profileImage.setOnClickListener(new MarriageImageClickListener(this,item));

        //Status
        if (item.status.equalsIgnoreCase("active")) {
            profileHolder.statusText.setText(item.status);
            profileHolder.statusText.setTextColor(context.getResources()
                    .getColor(R.color.colorGreen));
        } else {
            profileHolder.statusText.setText(item.status);
            profileHolder.statusText.setTextColor(context.getResources()
                    .getColor(R.color.colorRed));
        }

        //Name
        String nameSb = item.firstName + " " + item.lastName;
        // A null name part becomes the word null through concatenation.
        profileHolder.nameText.setText(nameSb);

        //DOB
        String dobSb = item.birthDate + "-" + item.birthMonth + "-" + item.birthYear;
        // For example, 12, 7 and 1995 give 12-7-1995, with no zero padding.
        profileHolder.birthDateText.setText(dobSb);

        profileHolder.itemView.setOnClickListener(new MarriageDetailsClickListener(this,item));

        // position is captured at bind time, so it can differ from the item's index if the list
        // changes without a rebind.
        profileHolder.menuButton.setOnClickListener(new UnmarriedPopupMenuListener(this,profileHolder,item,position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
