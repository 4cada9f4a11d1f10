package app.model;

/**
 * One member resume of the resume list.
 */
public class ContentResult {
    public String resumeId, name, title, position, qualification, photoUrl, attachmentUrl, memberUmid, departmentId;
}
