/*
 * Caches the icon and label views of one menu row, found once in the constructor so binding can
 * set them directly.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView menuImage;
    public TextView menuText;

    public MenuItemViewHolder(View view) {
        super(view);

        menuImage = view.findViewById(R.id.imgMenu);
        menuText = view.findViewById(R.id.txtMenu);
    }
}
