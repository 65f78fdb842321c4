/*
 * Serializable holder with public fields for one CHA's cluster, number, display name, package
 * type, mode bytes and an on-demand flag; it declares no methods.
 */
package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * One channel adapter.
 */
public class LUNMgetCHAInfoHS implements Serializable {

	public int nCHAClusterNumber;
	public int nCHANumber;
	public String strCHADisplayName;
	public int nCHAPackageType;
	public byte[] byCHAMode;
	public boolean isOnDemand;
}
