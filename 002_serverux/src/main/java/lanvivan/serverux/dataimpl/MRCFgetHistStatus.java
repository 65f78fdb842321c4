/*
 * A plain record of one history entry: time text, task and message codes, the primary volume
 * address, and the secondary volume's kind and address.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One line of the local replication history.
 */
public class MRCFgetHistStatus implements Serializable {

	public String szTime;
	public int taskCode;
	public int message;
	public short pVolLdkc;
	public short pVolCu;
	public short pVolLdev;
	public short sVolKind;
	public short sVolLdkc;
	public short sVolCu;
	public short sVolLdev;
}
