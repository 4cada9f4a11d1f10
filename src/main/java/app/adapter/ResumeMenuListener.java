/*
 * Runs the popup menu on a resume row. Edit passes the resume to the adapter's RowEditListener.
 * Delete asks for confirmation, shows the shared progress dialog, and sends the resume id and
 * attachment URL to the delete endpoint. ResumeDeleteCallback takes the reply and removes the row
 * at the position captured when the row was bound. Any other menu item only shows a toast.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.welmenix.kp84kadavapatidar.R;

import java.util.HashMap;

import app.model.ContentResult;
import app.util.AppUtils;
import app.network.HttpRequestSender;
import app.viewholder.ProfileViewHolder;

public class ResumeMenuListener implements View.OnClickListener {

    public final MemberResumeAdapter adapter;
    public final ProfileViewHolder holder;
    public final ContentResult resume;
    public final int position;

    public ResumeMenuListener(MemberResumeAdapter adapter, ProfileViewHolder holder, ContentResult resume, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.resume = resume;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, holder.menuButton);
        popup.inflate(R.menu.menu_member_resume);
        popup.show();

        // Setting the listener after show() still works, because item clicks arrive as later UI
        // events.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.actionDelete) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
                    // The dialog is not cancelable, so a back press or an outside tap does not
                    // close it; only YES or NO does.
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle("Delete Resume!");
                    alertDialog.setMessage("Are you sure?");

                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            final String resumeId = resume.resumeId;
                            final String attachmentUrl = resume.attachmentUrl;
                            final int index = position;

                            //Show dialog
                            String title = "Please wait...";
                            // The dialog shown through the static AppUtils.progressDialog is the
                            // one ResumeDeleteCallback dismisses on every outcome.
                            AppUtils.showProgressDialog(adapter.context, title);
                            AppUtils.progressDialog.show();

                            // The values are sent as "resume_id" and "resume_attachment". The
                            // index goes to the callback as the list position to remove.
                            final java.util.HashMap<String, String> params = new java.util.HashMap<>();
                            params.put("resume_id", resumeId);
                            params.put("resume_attachment", attachmentUrl);

                            new HttpRequestSender(adapter.context, "https://members.example/ws/deletememberresume.php", params, new ResumeDeleteCallback(adapter, index));
                        }
                    });

                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.create().show();
                }
                else if (menuItem.getItemId() == R.id.actionEdit) {
                    adapter.resumeEditor.onEditResume(resume);
                }
                else {
                    AppUtils.showToast(adapter.context, "Development in progress");
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
    }
}
