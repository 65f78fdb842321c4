package lanvivan.client.data;

import java.util.ArrayList;

/**
 * CU reservation information.
 */
public class RJDataDSRsvVolCU {
    /**
	 * RJDataDSRsvVolLDEV List
	 * The type of elements is "lanvivan.client.data.RJDataDSRsvVolLDEV".
	 */
    public ArrayList m_RJDataDSRsvVolLDEV;
    
    /**
	 * CU Definition
	 */
    public int		 iCu;
}
