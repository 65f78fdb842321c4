package lanvivan.client.ldevguard.gui.main;

/**
 * Message ID series code table that must be used in the control program 
 * of the main screen.
 */
final class MessageCodeConstants {
    /**
     * Common function code.
     */
    public static final int COMMON_FUNCTION = 110;

    /**
     * No data in the zone is being edited.
     */
    public static final int NO_DATACHANGED = 5030;

    /**
     * LDEV Guard function code.
     */
    public static final int LDEVGUARD_FUNCTION = 9210;

    /**
     * Will use it for the users to check that you might want to be updated to your intent before updating of the data.
     */
    public static final int APPLY_COMFIRM = 9102;

    /**
     * Move confirmation.
     */
    public static final int MOVE_CONFIRMATION = 9107;

    /**
     * When you could not load a resource, it displays this message.
     */
    public static final int NOT_FOUND_RESOURCE = 7060;

    /**
     * When you could not create a wrapper object, it displays this message.
     */
    public static final int CANNOT_CREATE_WRAPPER = 7060;

    /**
     * All reservation period has expired.
     */
    public static final int LOCKEXPIREREF_MSG = 56558;

    // Avoid creating instances of the class of this program.
    private MessageCodeConstants() {
    }
}
