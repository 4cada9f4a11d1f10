package app.extra.shared.common.data.store;

import app.model.FamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: the signed-in account's member list and the family list on show.
 */
public class AppHelper {
    /**
     * These static lists are shared by every screen for the life of the process. They start empty,
     * not null.
     */
    public static List<FamilyMember> profileMembers = new ArrayList<>();
    public static List<FamilyMember> familyMembers = new ArrayList<>();

    /**
     * Returns a new list with the "self" member first, the others in their given order.
     */
    public static List<FamilyMember> sortFamilyMembers(List<FamilyMember> members) {
        List<FamilyMember> sorted = new ArrayList<>();
        for (FamilyMember member : members) {
            if ("self".equalsIgnoreCase(member.relationship)) {
                // Each "self" member goes to index 0, so with two of them the later one ends up
                // first. A null relationship counts as not self.
                sorted.add(0, member);
            } else {
                sorted.add(member);
            }
        }
        return sorted;
    }

    public static List<FamilyMember> copyList(List<FamilyMember> members) {
        // This is a shallow copy: a new list holding the same FamilyMember objects.
        return new ArrayList<>(members);
    }
}
