package app.listeners;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeActivityCallback implements c.c.a.g.a_2 {
    private final ResumeActivity activity;

    public ResumeActivityCallback(ResumeActivity activity) {
        this.activity = activity;
    }
}
