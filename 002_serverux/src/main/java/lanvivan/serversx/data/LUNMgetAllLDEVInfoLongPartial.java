package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The LDEV information of a range of LDEVs.
 */
public class LUNMgetAllLDEVInfoLongPartial implements Serializable {

}
