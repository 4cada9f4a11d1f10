/*
 * Supplies a fixed home menu of six entries to a RecyclerView. Each row is built from three
 * parallel arrays and gets a MenuClickListener, which turns the tapped row into a menu id and then
 * a screen.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

import app.viewholder.MenuItemViewHolder;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ID_FIND_PERSON = 1;
    public static final int ID_MARRIAGE = 2;
    public static final int ID_RESUME = 3;
    public static final int ID_EVENTS = 4;
    public static final int ID_FEEDBACK = 5;
    public static final int ID_HOW_TO_USE = 6;

    /**
     * menuIds, menuIcons and menuTitles are read at the same position, so they must keep the same
     * order. For example, position 2 gives the resume icon, the title Resume and ID_RESUME, which
     * is 3.
     */
    public int[] menuIds = {ID_FIND_PERSON, ID_MARRIAGE, ID_RESUME, ID_EVENTS,
            ID_FEEDBACK, ID_HOW_TO_USE};

    public int[] menuIcons = {R.drawable.ic_search_people_24dp,
            R.drawable.ic_marriage_24dp,
            R.drawable.ic_resume_24dp,
            R.drawable.ic_event_24dp,
            R.drawable.ic_feedback_24dp,
            R.drawable.ic_help_24dp
    };

    public String[] menuTitles = {"Search Person",         //1
            "Marriage",             //2
            "Resume",               //3
            "Event",                //4
            "Feedback",             //5
            "How to Use?"};          //6

    public Context context;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_menu, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
        menuHolder.menuImage.setImageResource(menuIcons[position]);
        menuHolder.menuText.setText(menuTitles[position]);
        // The listener keeps only the position, and MenuClickListener maps it to an id through
        // menuIds when clicked.
        menuHolder.itemView.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from menuTitles alone, so menuIcons and menuIds must each be at least as
        // long for every row to bind and click.
        return menuTitles.length;
    }

}
