/*
 * Primary address, MU number and secondary address; MRCFsetCrtPairMain holds these in createPair.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to create.
 */
public class MRCFsetCreatePair implements Serializable {

	public short pVolLdkc;
	public short pVolCu;
	public short pVolLdev;
	public short muNum;
	public short sVolLdkc;
	public short sVolCu;
	public short sVolLdev;
}
