package app.model;

/**
 * One member resume of the resume list.
 */
public class ContentResult {
    /**
     * Every field, ids included, is kept as a string. Unset fields stay null.
     */
    public String resumeId, lastName, firstName, departmentName, qualification, photoUrl, attachmentUrl, memberUmid, departmentId;
}
