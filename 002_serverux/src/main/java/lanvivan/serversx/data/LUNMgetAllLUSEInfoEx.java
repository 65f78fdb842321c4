package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The LUSE volumes.
 */
public class LUNMgetAllLUSEInfoEx implements Serializable {

}
