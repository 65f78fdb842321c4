/*
 * Shredding state: a status, maximum and current process counts, an error code and per-entry
 * result objects.
 */
package lanvivan.common;

public interface Robj_interface_DKCgetShreddingStatus {

	public int getNStatus();

	public int getNProcMax();

	public int getNProcNum();

	public int getNErrorCode();

	public Robj_interface_DKCResultInfo[] getObjResultInfo();
}
