package lanvivan.client.openldevguard.gui.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This class store data record object for logging.<br>
 * <br>
 * 
 * @see java.util.logging.LogRecord
 * @see lanvivan.client.openldevguard.gui.logging.DataControlHandler
 */
public class DataControlRecord extends LogRecord {

    /**
     * PPName.
     */
    private final String ppName;
    /**
     * KeyName.
     */
    private final String keyName;
    
    /**
     * constructor.<br>
     * @param level the Level of the logging event
     * @param message the raw non-localized logging message (may be null)
     */
    public DataControlRecord(Level level, String message) {
        // A record with no PP or key name uses the Logger defaults.
        this(level, Logger.DEFAULT_PPNAME, Logger.DEFAULT_KEYNAME, message);
        return;
    }
    /**
     * constructor.<br>
     * @param level the Level of the logging event
     * @param message the raw non-localized logging message (may be null)
     */
    public DataControlRecord(Level level, String ppName, String keyName, String message) {
        super(level, message);
        this.ppName = ppName;
        this.keyName = keyName;
        return;
    }

    /**
     * Return PPName.
     * @return PPName
     */
    public final String getPPName() {
        // A null name passed to the four-argument constructor is replaced by the default at read
        // time.
        return (ppName == null) ? Logger.DEFAULT_PPNAME : ppName;
    }

    /**
     * Return KeyName.
     * @return KeyName
     */
    public final String getKeyName() {
        return (keyName == null) ? Logger.DEFAULT_KEYNAME : keyName;
    }

}
