package app.listener;

import app.model.ContentResult;
import app.model.UnmarriedUser;

/**
 * Edit request from a row menu: a resume row or a marriage row.
 */
public interface RowEditListener {
    /**
     * Each row kind calls its own method, and an implementer must handle both.
     */
    void onEditResume(ContentResult resume);
    void onEditMarriage(UnmarriedUser user);
}
