package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The information of one port.
 */
public class LUNMgetAllPortInfoEx implements Serializable {

}
