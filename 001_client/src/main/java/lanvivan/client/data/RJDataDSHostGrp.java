package lanvivan.client.data;

import java.util.ArrayList;

/**
 * HostGroup Definition Information.
 */
public class RJDataDSHostGrp {
    /**
     * HostGroup Name
     */ 
    public String          szGrpName;
    
    /**
     * HostInformation Array
     * The type of elements is "lanvivan.client.data.RJDataDSHostInf".
     */ 
    public ArrayList       m_RJDataDSHostInf;
}
