package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Capacity used by all LDEVs, by open and by mainframe volumes, and how license capacity is
 * counted.
 */
public class PPKgetKeyBasic implements Serializable {

	public long lLDEVSize;
	public long lOpenSize;
	public long lMFSize;
	public int nChangeMethodFlag;

	public PPKgetKeyBasic() {
	}
}
