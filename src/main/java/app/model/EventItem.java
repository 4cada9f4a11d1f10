package app.model;

/**
 * One event of the events JSON.
 */
public class EventItem {
    /**
     * Date parts are separate strings, and the coordinates are text, not numbers.
     */
    public String name, date, month, year, address, description, image, latitude, longitude;
}
