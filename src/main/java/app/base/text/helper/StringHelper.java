package app.base.text.helper;

import android.app.AlertDialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Small text and list helpers shared by the screens and their listeners.
 */
public class StringHelper {

    public static String getText(TextView view) {
        // The text is trimmed, so a field holding only spaces reads as empty in the form checks.
        return view.getText().toString().trim();
    }

    public static void appendText(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        // The whole builder is shown, so it must already hold the view's full text.
        view.setText(builder.toString());
    }

    public static String[] split(TextView view, String separator) {
        // separator is a regex, and trailing empty parts are dropped. For example, "5-3-" splits
        // into two parts.
        return view.getText().toString().split(separator);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Shows the dialog and returns a fresh list to fill while it is up.
     */
    public static <T> ArrayList<T> createList(AlertDialog dialog) {
        dialog.show();
        return new ArrayList<>();
    }

    /**
     * Adds the hint as the list's next entry and returns a fresh parameter map.
     */
    public static HashMap<String, String> addAndCreateMap(List<String> list, String hint) {
        list.add(hint);
        return new HashMap<>();
    }
}
