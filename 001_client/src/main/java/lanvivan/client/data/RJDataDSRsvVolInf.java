package lanvivan.client.data;

import java.util.ArrayList;

/**
 * Reservation volume information.
 */
public class RJDataDSRsvVolInf {
    /**
	 * RJDataDSRsvVolCU List
	 * The type of elements is "lanvivan.client.data.RJDataDSRsvVolCU".
	 */
    public ArrayList m_RJDataDSRsvVolCu;
    
    /**
	 * Controller
	 */
	public int		 iLdkc;
}
