/*
 * Turns a tap on a help entry into an action: the entry's id, not its position, chooses which
 * video link is opened with ACTION_VIEW. An id with no case only shows a toast.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

public class HelpOptionClickListener implements View.OnClickListener {
    public final HelpAdapter adapter;
    public final int position;

    public HelpOptionClickListener(HelpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Position goes through the adapter's id array; for example, position 2 reads id 3 and
        // opens the third link. Reordering optionIds changes what each row opens without touching
        // the switch.
        int optionId = adapter.optionIds[position];
        switch (optionId) {
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/7sTd5zVhTfY"));
                adapter.context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/fR5KHtj1Dlw"));
                adapter.context.startActivity(intent);
                break;
            case 3:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/kfNxzdpqyJg"));
                adapter.context.startActivity(intent);
                break;
            default:
                AppUtils.showToast(adapter.context, "Development in progress");
                break;
        }
    }
}
