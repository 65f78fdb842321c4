package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The SNMP settings, older form.
 */
public class IPSgetIPSecurityInfo implements Serializable {

}
