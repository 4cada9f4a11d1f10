/*
 * Shows a list of unmarried users as rows inflated from row_unmarried_users. Each bind loads the
 * profile photo with Picasso, fills the name, birth date, shakh, native and city texts, and
 * attaches click listeners that carry the bound user. The list is held by reference, and
 * getItemCount reads its size, so outside changes appear once the adapter is notified.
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

import app.model.UnmarriedUser;
import app.viewholder.ProfileDetailViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MarriageUsersAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The caller's own list instance, not a copy; the item count and every bind read it directly.
     */
    public List<UnmarriedUser> users;

    public MarriageUsersAdapter(Context context, List<UnmarriedUser> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_unmarried_users, parent, false);
        return new ProfileDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProfileDetailViewHolder viewHolder = (ProfileDetailViewHolder) holder;

        // Skipping both memory and disk caching makes each bind fetch the photo again, so a
        // replaced image at the same URL shows on the next bind.
        final NetworkPolicy cacheNoStore = NetworkPolicy.NO_STORE;
        final NetworkPolicy cacheNoCache = NetworkPolicy.NO_CACHE;
        final MemoryPolicy policyNoStore = MemoryPolicy.NO_STORE;
        final MemoryPolicy policyNoCache = MemoryPolicy.NO_CACHE;

        final UnmarriedUser user = users.get(position);

        //Load image
        RequestCreator imgReq;
        // A null or empty uImage falls back to the bundled default profile drawable, which gets
        // the same no-cache policies.
        if (!TextUtils.isEmpty(user.uImage)) {
            imgReq = Picasso.get().load(user.uImage);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }
        else {
            imgReq = Picasso.get().load(R.drawable.img_user_profile);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }

        // The placeholder covers the view while the request runs, so a recycled row never briefly
        // shows the previous user's photo.
        imgReq.placeholder(R.drawable.img_user_profile);
        imgReq.into(viewHolder.profileImage, null);
        viewHolder.profileImage.setOnClickListener(new UnmarriedPhotoListener(this, user));

        // Birth parts are joined as stored with no padding: date 5, month 7, year 1990 gives
        // "5-7-1990".
        viewHolder.nameText.setText(new StringBuilder().append(user.firstName).append(" ").append(user.lastName).toString());
        viewHolder.birthDateText.setText(new StringBuilder().append(user.birthDate).append("-").append(user.birthMonth).append("-").append(user.birthYear).toString());
        viewHolder.shakhText.setText(user.shakhName);
        viewHolder.nativeText.setText(user.nativeName);
        viewHolder.cityText.setText(user.cityName);

        // Listeners are created on each bind, so a recycled view always carries the user now at
        // this position rather than the one bound before.
        viewHolder.itemView.setOnClickListener(new UnmarriedDetailsListener(this, user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
