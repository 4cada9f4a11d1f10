package app.model;

/**
 * One version of the what's-new list: its code, name, bug fixes and new features.
 */
public class ItemData {
    public String versionCode,versionName;
    public String[] newFeatures;
    public String[] bugs;
}
