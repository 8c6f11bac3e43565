package oracle.cloud.common.jms.util;

/**
 * Choices offered on the wizard pages. Entry 0 of each array is the one preselected when the
 * context holds no earlier choice.
 */
public class JmsUIConstants {

    public static final String[] JMS_COMPONENTS = { "Queue", "Topic" };

    /**
     * Same entries as JMS_COMPONENTS; in both, Queue comes first and is preselected.
     */
    public static final String[] JMS_COMPONENTS_SUPPORTED = { "Queue", "Topic" };

    // Entry 0 means yes.
    public static final String[] CHOICE = { "Yes", "No" };

    public static final String[] JMS_MESSAGE_TYPE = { "TEXTMESSAGE", "BYTESMESSAGE" };

    /**
     * PERSISTENT is preselected, matching the JMS default delivery mode.
     */
    public static final String[] JMS_DELIVERY_MODE = { "PERSISTENT", "NON_PERSISTENT" };

    // The JMS default priority 4 comes first, then the other priorities 0 to 9.
    public static final String[] PRIORITY_VALUES = { "4", "0", "1", "2", "3", "5", "6", "7", "8", "9" };

    /**
     * AUTO_ACKNOWLEDGE is preselected.
     */
    public static final String[] JMS_ACK_MODES = { "AUTO_ACKNOWLEDGE", "CLIENT_ACKNOWLEDGE", "DUPS_OK_ACKNOWLEDGE" };
}
