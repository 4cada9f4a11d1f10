package app.model;

/**
 * Plain holder for a titled item with parallel label and image URL arrays.
 */
public class ItemData {
    public String title,subtitle;
    public String[] labels;
    public String[] imageUrls;
}
