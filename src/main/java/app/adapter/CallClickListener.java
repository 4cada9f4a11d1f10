/*
 * Dials a user's mobile number directly when that number is tapped in an UnmarriedAdapter row,
 * using the adapter's context to start the call.
 */
package app.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.UnmarriedUser;

public class CallClickListener implements View.OnClickListener {
	public final UnmarriedAdapter adapter;
	public final UnmarriedUser user;

	public CallClickListener(UnmarriedAdapter adapter, UnmarriedUser user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.mobile));
		// Without CALL_PHONE granted, the tap silently does nothing; the permission is only
		// checked here and never requested.
		if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) return;
		adapter.context.startActivity(intent);
	}
}
