package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One consistency group, as read from the storage system.
 */
public class RMCPget1CTGDetail implements Serializable {
}
