/*
 * A SimpleDateFormat whose time zone is fixed at construction to dkctz, so formatted times use
 * that zone rather than the JVM default.
 */
package lanvivan.client.monitor.com;

import java.text.SimpleDateFormat;

public class RJHihDateFormat extends SimpleDateFormat {

    public RJHihDateFormat(String pattern) {
        super(pattern);
        setTimeZone(RJHihDef.dkctz);
    }
}
