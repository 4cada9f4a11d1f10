package app.listener;

import app.model.ContentResult;
import app.model.UnmarriedUser;

/**
 * Callback pair for a request: one result type on success, another on error.
 */
public interface ResultListener {
    void onSuccess(ContentResult resultBody);
    void onError(UnmarriedUser errorBody);
}
