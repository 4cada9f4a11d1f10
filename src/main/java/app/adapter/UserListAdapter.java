package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FamilyMember;
import app.viewholder.ProfileSummaryViewHolder;

import c.h.a.q;
import c.h.a.r;
import c.h.a.u;
import c.h.a.y;

import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

/**
 * Lists family members as summary rows.
 */
public class UserListAdapter extends RecyclerView.Adapter {
	public LayoutInflater inflater;
	public Context context;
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
		// These four settings make every load skip both memory and disk caches, so an image
		// changed on the server shows on the next bind.
		r skipMemoryCache = r.NO_STORE;
		r skipDiskCache = r.NO_CACHE;
		q skipMemoryWriteCache = q.NO_STORE;
		q skipMemoryReadCache = q.NO_CACHE;

		FamilyMember member = users.get(position);

		y picasso;
		// An empty or null url loads the default avatar instead of failing.
		if (!TextUtils.isEmpty(member.profileImage)) {
			picasso = u.d().f(member.profileImage);
			picasso.c(skipMemoryReadCache, skipMemoryWriteCache);
			picasso.d(skipDiskCache, skipMemoryCache);
		} else {
			picasso = u.d().e(R.drawable.img_user_profile);
			picasso.c(skipMemoryReadCache, skipMemoryWriteCache);
			picasso.d(skipDiskCache, skipMemoryCache);
		}
		// The same avatar stays in place while a load runs.
		picasso.e(R.drawable.img_user_profile);
		picasso.b(viewHolder.profileImage, null);
		viewHolder.profileImage.setOnClickListener(new UserImageClickListener(this, member));

		// A null name part shows as the text "null".
		viewHolder.nameText.setText(member.firstName + " " + member.lastName);
		viewHolder.areaAddressText.setText(member.area + ", " + member.address);
		viewHolder.mobileText.setText(member.mobile);
		viewHolder.itemView.setOnClickListener(new UserDetailsClickListener(this, member));
	}

	@Override
	public int getItemCount() {
		return users.size();
	}
}
