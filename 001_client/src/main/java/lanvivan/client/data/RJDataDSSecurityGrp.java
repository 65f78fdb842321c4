package lanvivan.client.data;

import java.io.Serializable;

/**
 * Security group data.
 */
public class RJDataDSSecurityGrp implements Serializable, Cloneable {
    /**
	 * Add allowed flag (If it is added, 1)
	 */
    public int		iEnable;
    
    /**
	 * Security group name.
	 */
    public String	szGrpName;
    
    /**
	 * Host group name.
	 */
    public String	szHostGrp;
    
    /**
	 * LDEV group name.
	 */
    public String	szLdevGrp;
    
    /**
	 * Group attribute.
	 */
    public int		iGrpAtrb;
    
    /**
	 * Read/Write attribute.
	 */
    public int		iRWAtrb;
    
    /**
	 * Reservation volume flag.
	 */
    public int		iRVolFlg;
    
    /**
     * Returns null if super.clone() throws, which the Cloneable declaration prevents in practice.
     */
    public/**
	 * @return it makes it same again like the object specified. 
	 */
    Object clone() {
        RJDataDSSecurityGrp clonedObject = null;
        try {
            // The shallow copy already carries every int field; only the three String fields are
            // reassigned below.
            clonedObject = (RJDataDSSecurityGrp) super.clone();
            if(null != szGrpName){
                // String.toString() returns the same instance, so the clone shares these immutable
                // strings with the source.
                clonedObject.szGrpName = szGrpName.toString();
            } else {
                clonedObject.szGrpName = null;
            }
            if(null != szHostGrp){
                clonedObject.szHostGrp = szHostGrp.toString();
            } else {
                clonedObject.szHostGrp = null;
            }
            if(null != szLdevGrp){
                clonedObject.szLdevGrp = szLdevGrp.toString();
            } else {
                clonedObject.szLdevGrp = null;
            }
        }
        catch (CloneNotSupportedException Ex) {
            Ex.printStackTrace();
        }
        return clonedObject;
    }
    
}
