/*
 * Opens a resume row's attachment when the row is tapped. The stored attachment URL is parsed into
 * a view intent and started from the adapter's context, so the system picks whichever app can show
 * that URL.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ContentResult;

public class AttachmentClickListener implements View.OnClickListener {

    public final MemberResumeAdapter adapter;
    public final ContentResult member;

    public AttachmentClickListener(MemberResumeAdapter adapter, ContentResult member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        final String attachmentUrl = member.attachmentUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl));
        adapter.context.startActivity(intent);
    }
}
