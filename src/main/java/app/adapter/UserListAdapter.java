/*
 * Binds FamilyMember records into summary rows: a profile picture loaded by Picasso with caching
 * off, the name, the area plus address, and the mobile number. A tap on the picture goes to
 * UserImageClickListener, and a tap anywhere else on the row goes to UserDetailsClickListener;
 * both use this adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FamilyMember;
import app.viewholder.ProfileSummaryViewHolder;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {
	/**
	 * Built once from the constructor's context and reused by every onCreateViewHolder call.
	 */
	public LayoutInflater inflater;
	public Context context;
	/**
	 * The list is read by position on each bind, so changes need a notify call to show.
	 */
	public List<FamilyMember> users;

	public UserListAdapter(Context context, List<FamilyMember> users) {
		this.context = context;
		this.users = users;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.row_all_users_details, parent, false);
		return new ProfileSummaryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ProfileSummaryViewHolder viewHolder = (ProfileSummaryViewHolder) holder;
		// NetworkPolicy NO_STORE and NO_CACHE skip disk cache writes and reads, and the
		// MemoryPolicy pair skips memory, so every bind downloads the picture again.
		NetworkPolicy skipMemoryCache = NetworkPolicy.NO_STORE;
		NetworkPolicy skipDiskCache = NetworkPolicy.NO_CACHE;
		MemoryPolicy skipMemoryWriteCache = MemoryPolicy.NO_STORE;
		MemoryPolicy skipMemoryReadCache = MemoryPolicy.NO_CACHE;

		FamilyMember member = users.get(position);

		RequestCreator picasso;
		// A null or empty URL loads the bundled profile drawable instead of making a network
		// request.
		if (!TextUtils.isEmpty(member.uimage)) {
			picasso = Picasso.get().load(member.uimage);
			picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
			picasso.networkPolicy(skipDiskCache, skipMemoryCache);
		} else {
			picasso = Picasso.get().load(R.drawable.img_user_profile);
			picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
			picasso.networkPolicy(skipDiskCache, skipMemoryCache);
		}
		picasso.placeholder(R.drawable.img_user_profile);
		picasso.into(viewHolder.profileImage, null);
		// Set on every bind, because a recycled holder would otherwise still point at an earlier
		// member.
		viewHolder.profileImage.setOnClickListener(new UserImageClickListener(this, member));

		viewHolder.nameText.setText(member.firstName + " " + member.lastName);
		// Area comes first and the address second, joined by a comma and a space.
		viewHolder.areaAddressText.setText(member.areaName + ", " + member.address);
		viewHolder.mobileText.setText(member.mobile);
		// The whole row opens the details screen, while the picture's own listener takes taps on
		// the image.
		viewHolder.itemView.setOnClickListener(new UserDetailsClickListener(this, member));
	}

	@Override
	public int getItemCount() {
		return users.size();
	}
}
