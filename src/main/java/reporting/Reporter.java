/*
 * Three yes-or-no queries on the user's membership; nothing here ties isProUser to the other two.
 */
package reporting;

/**
 * The user's membership as the shared configuration sees it; the billing provider implements it.
 */
public interface Reporter {
    /** True when a premium purchase is valid. */
    boolean isEnabled();

    /** True when a premium subscription is in force. */
    boolean isActive();

    boolean isProUser();
}
