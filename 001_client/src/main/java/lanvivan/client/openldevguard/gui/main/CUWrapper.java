package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.openldevguard.gui.DataWrapper;

/**
 * This interface provides functionality 
 * to access the information of selected CU from the main window.<br>
 * 
 * @see lanvivan.client.openldevguard.gui.DataWrapper
 */
public interface CUWrapper extends DataWrapper {

	/**
	 * return selected CU number (LDKC:CU).<br>
	 * @return int CU number
	 */
	public int getCUNumber();

}
