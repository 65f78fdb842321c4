package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The attribute of one port.
 */
public class LUNMgetAllPortAttribute implements Serializable {

}
