/*
 * Drives the per-row overflow menu for a marriage record. A tap shows a popup anchored to the
 * row's menu button. Edit passes the user to the adapter's listener. Delete asks for confirmation,
 * then posts a delete request through HttpRequestSender, with MarriageDeleteCallback given the
 * adapter and this row's position.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.model.UnmarriedUser;
import app.network.HttpRequestSender;
import app.util.AppUtils;
import app.viewholder.ProfileDetailViewHolder;

import com.welmenix.kp84kadavapatidar.R;

import java.util.HashMap;
import java.util.Map;

public class UnmarriedPopupMenuListener implements View.OnClickListener {
    public final UnmarriedUsersAdapter adapter;
    public final ProfileDetailViewHolder holder;
    public final UnmarriedUser user;
    /**
     * The adapter position at the moment the listener was built; the delete path passes it along
     * to identify the row.
     */
    public final int position;

    public UnmarriedPopupMenuListener(UnmarriedUsersAdapter adapter, ProfileDetailViewHolder holder, UnmarriedUser user, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup anchors on the holder's menu button rather than the clicked view.
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        popupMenu.inflate(R.menu.menu_unmarried_member);
        popupMenu.show();
        // The listener is attached right after show(); any menu tap made after that reaches it.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.actionDelete){
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                    // Not cancelable, so the dialog closes only through YES or NO and never by
                    // back or an outside touch.
                    builder.setCancelable(false);
                    builder.setTitle("Delete Marriage Information!");
                    builder.setMessage("Are you sure?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The server needs the record id and both image names, so all three
                            // are taken from the user captured for this row.
                            deleteMarriageDetails(user.umid, user.marriageImage, user.kundaliImage, position);
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else if (item.getItemId() == R.id.actionEdit){
                    adapter.listener.onEditMarriage(user);
                }
                else {
                    AppUtils.showToast(adapter.context, "Development in progress");
                }
                // Returns false, which reports the menu click as unhandled.
                return false;
            }
        });
    }

    /**
     * Shows a progress dialog, then sends a single POST; the HttpRequestSender constructor queues
     * the request itself, so its instance is not kept.
     */
    private void deleteMarriageDetails(String umid, String marriageImage, String kundaliImage, final int itemPosition) {
        AppUtils.showProgressDialog(adapter.context, "Please wait...");
        // AppUtils.showProgressDialog runs first, and the dialog shown is the one AppUtils keeps
        // in its static progressDialog field.
        AppUtils.progressDialog.show();
        final Map<String, String> params = new HashMap<>();
        // The keys umid, marriage_image and kundali_image become the form fields of the POST body.
        params.put("umid", umid);
        params.put("marriage_image", marriageImage);
        params.put("kundali_image", kundaliImage);
        new HttpRequestSender(adapter.context, "https://community-portal.example/ws/deleteunmarriedmarriageinfo.php", params, new MarriageDeleteCallback(adapter, itemPosition));
    }
}
