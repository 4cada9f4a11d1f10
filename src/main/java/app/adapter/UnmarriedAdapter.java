/*
 * Binds UnmarriedUser records into detailed profile rows. Each row gets three pictures (profile,
 * marriage photo, kundali) loaded by Picasso with memory and disk caches turned off, followed by
 * personal, family and income text. Each picture opens in the image viewer through its own
 * listener class, and tapping the mobile number goes to CallClickListener. All of these listeners
 * reach back into this adapter for its context.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UnmarriedUser;
import app.viewholder.ProfileDetailViewHolder;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

public class UnmarriedAdapter extends RecyclerView.Adapter {
    /**
     * Built once from the constructor's context and reused by every onCreateViewHolder call.
     */
    public LayoutInflater inflater;
    public Context context;
    /**
     * The list is read by position in both onBindViewHolder and getItemCount, so the owner must
     * notify the adapter after changing it.
     */
    public List<UnmarriedUser> users;

    public UnmarriedAdapter(Context context, List<UnmarriedUser> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_unmarried_users_details, parent, false);
        return new ProfileDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileDetailViewHolder viewHolder = (ProfileDetailViewHolder) holder;
        // NetworkPolicy NO_STORE and NO_CACHE stop disk cache writes and reads, whatever the names
        // suggest. The MemoryPolicy pair does the same for memory, so each bind downloads all
        // three pictures again.
        NetworkPolicy skipMemoryCache = NetworkPolicy.NO_STORE;
        NetworkPolicy skipDiskCache = NetworkPolicy.NO_CACHE;
        MemoryPolicy skipMemoryWriteCache = MemoryPolicy.NO_STORE;
        MemoryPolicy skipMemoryReadCache = MemoryPolicy.NO_CACHE;

        UnmarriedUser user = users.get(position);

        RequestCreator picasso;
        // TextUtils.isEmpty covers null and "", so a missing URL falls back to a bundled drawable:
        // the profile image here, and the no-image drawable for the two photos below.
        if (!TextUtils.isEmpty(user.uImage)) {
            picasso = Picasso.get().load(user.uImage);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        } else {
            picasso = Picasso.get().load(R.drawable.img_user_profile);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        }
        // The profile slot uses the profile drawable as its placeholder, while the two photo slots
        // below use a loading drawable.
        picasso.placeholder(R.drawable.img_user_profile);
        picasso.into(viewHolder.profileImage, null);
        // Listeners are replaced on every bind because holders are recycled; otherwise a tap could
        // open the previous user's picture.
        viewHolder.profileImage.setOnClickListener(new UnmarriedImageClickListener(this, user));

        if (!TextUtils.isEmpty(user.marriageImage)) {
            // The same local RequestCreator variable is reused; each branch starts a new request,
            // so no settings carry over from the profile load.
            picasso = Picasso.get().load(user.marriageImage);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        } else {
            picasso = Picasso.get().load(R.drawable.img_no_image);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        }
        picasso.placeholder(R.drawable.img_loading);
        picasso.into(viewHolder.marriagePhoto, null);
        viewHolder.marriagePhoto.setOnClickListener(new UnmarriedMarriageImageClickListener(this, user));

        if (!TextUtils.isEmpty(user.kundaliImage)) {
            picasso = Picasso.get().load(user.kundaliImage);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        } else {
            picasso = Picasso.get().load(R.drawable.img_no_image);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        }
        picasso.placeholder(R.drawable.img_loading);
        picasso.into(viewHolder.kundaliPhoto, null);
        viewHolder.kundaliPhoto.setOnClickListener(new UnmarriedKundaliClickListener(this, user));

        viewHolder.weightText.setText(user.weight + " Kg");
        // Feet and inches are joined with one and two apostrophes, so heightFeet 5 and heightInch
        // 7 show as 5'7''.
        viewHolder.heightText.setText(user.heightFeet + "'" + user.heightInch + "''");

        viewHolder.nameText.setText(user.firstName + " " + user.lastName);
        // Date parts are joined with dashes as stored, with no padding or reordering.
        viewHolder.birthDateText.setText(user.birthDate + "-" + user.birthMonth + "-" + user.birthYear);
        viewHolder.mobileText.setText(user.mobile);
        viewHolder.emailText.setText(user.email);
        viewHolder.addressText.setText(user.address);
        viewHolder.nativeText.setText(user.nativeName);
        viewHolder.shakhText.setText(user.shakhName);

        viewHolder.qualificationText.setText(user.qualification);
        viewHolder.occupationText.setText(user.occupation);
        viewHolder.brotherText.setText(user.brother);
        viewHolder.sisterText.setText(user.sister);
        // An empty income stays blank; otherwise "300000" shows as the currency sign followed by
        // "300000 - Yearly".
        viewHolder.incomeSelfText.setText(user.incomeSelf.equals("") ? "" : "\u20B9 " + user.incomeSelf + " - Yearly");
        viewHolder.incomeFatherText.setText(user.incomeFather.equals("") ? "" : "\u20B9 " + user.incomeFather + " - Yearly");
        // Only the number text is clickable for calling, and the call itself depends on CALL_PHONE
        // already being granted.
        viewHolder.mobileText.setOnClickListener(new CallClickListener(this, user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
