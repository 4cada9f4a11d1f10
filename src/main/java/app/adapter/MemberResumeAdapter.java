/*
 * Shows member resumes in a RecyclerView, with one row per list entry. Binding a row fills in the
 * photo, name, department and qualification, and attaches three listeners that share this
 * adapter's context and list. The photo opens the image viewer, the row opens the attachment, and
 * the menu button offers edit or delete. The list is held by reference, so ResumeDeleteCallback
 * removes entries from it directly and the activity is handed the same list.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

import java.util.List;

import app.listener.RowEditListener;
import app.model.ContentResult;
import app.viewholder.ProfileViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MemberResumeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ContentResult> resumes;
    public RowEditListener resumeEditor;

    /**
     * The context must be a ResumeActivity, because onBindViewHolder casts it to call
     * updateResumeList. The editor receives the edit requests made from each row's menu.
     */
    public MemberResumeAdapter(Context context, List<ContentResult> resumes, RowEditListener editor) {
        this.context = context;
        this.resumes = resumes;
        this.resumeEditor = editor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_member_resume, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProfileViewHolder viewHolder = (ProfileViewHolder) holder;

        // Together these policies make Picasso skip its memory cache and the HTTP disk cache and
        // store nothing in either, so each bind downloads the photo again.
        final NetworkPolicy cacheNoStore = NetworkPolicy.NO_STORE;
        final NetworkPolicy cacheNoCache = NetworkPolicy.NO_CACHE;
        final MemoryPolicy policyNoStore = MemoryPolicy.NO_STORE;
        final MemoryPolicy policyNoCache = MemoryPolicy.NO_CACHE;

        ((ResumeActivity) context).updateResumeList(resumes);

        final ContentResult resume = resumes.get(position);

        //Load image
        RequestCreator imgReq;
        // A null or empty photoUrl falls back to the bundled profile drawable, loaded with the
        // same cache settings.
        if (!TextUtils.isEmpty(resume.photoUrl)) {
            imgReq = Picasso.get().load(resume.photoUrl);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }
        else {
            imgReq = Picasso.get().load(R.drawable.img_user_profile);
            imgReq.memoryPolicy(policyNoCache, policyNoStore);
            imgReq.networkPolicy(cacheNoCache, cacheNoStore);
        }

        imgReq.placeholder(R.drawable.img_user_profile);
        imgReq.into(viewHolder.profileImage, null);
        viewHolder.profileImage.setOnClickListener(new MemberPhotoListener(this, resume));

        // The display name is first name, one space, then last name. StringBuilder writes a null
        // part as the text "null".
        viewHolder.nameText.setText(new StringBuilder().append(resume.firstName).append(" ").append(resume.lastName).toString());
        viewHolder.positionText.setText(resume.departmentName);
        viewHolder.qualificationText.setText(resume.qualification);

        viewHolder.itemView.setOnClickListener(new AttachmentClickListener(this, resume));

        // The bound position is kept in the menu listener and later used as the list index to
        // remove after a delete.
        viewHolder.menuButton.setOnClickListener(new ResumeMenuListener(this, viewHolder, resume, position));
    }

    @Override
    public int getItemCount() {
        return resumes.size();
    }
}
