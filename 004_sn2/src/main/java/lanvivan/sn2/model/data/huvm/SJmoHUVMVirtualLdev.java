/*
 * Ties an LDEV, keyed by the index inherited from SJmoLdevIndex, to the virtual box it belongs to
 * and to a second SJmoLdevIndex that holds its virtual LDEV ID, plus two attribute shorts that
 * start at 0.
 */
package lanvivan.sn2.model.data.huvm;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual LDEV of an LDEV: the virtual storage machine, the virtual LDEV ID and its attributes.
 */
public class SJmoHUVMVirtualLdev extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * A new SJmoHUVMvboxIndex has ID 0, the storage system itself, until replaced.
	 */
	private SJmoHUVMvboxIndex vBoxIndex = new SJmoHUVMvboxIndex();

	private SJmoLdevIndex virtualLdevIndex = new SJmoLdevIndex();

	private short sVAttrHuvm = 0;

	private short sVInfflag = 0;

	public SJmoHUVMVirtualLdev() {
		super();
	}

	/**
	 * @return true when the LDEV has a virtual LDEV ID
	 */
	public boolean isValidIndexVirtualLdev() {
		// Delegates to isValidIndex of the nested virtual LDEV index, not of this object's own
		// LDEV index.
		return virtualLdevIndex.isValidIndex();
	}

	/**
	 * Gives the copy its own clones of both nested indexes, so changing them on the copy leaves
	 * this object's indexes alone; a null set through either setter makes this throw
	 * NullPointerException.
	 */
	public Object clone() throws CloneNotSupportedException {
		SJmoHUVMVirtualLdev retObj = (SJmoHUVMVirtualLdev) super.clone();
		retObj.setVBoxIndex((SJmoHUVMvboxIndex) vBoxIndex.clone());
		retObj.setVirtualLdevIndex((SJmoLdevIndex) virtualLdevIndex.clone());
		return retObj;
	}

	public SJmoHUVMvboxIndex getVBoxIndex() {
		return vBoxIndex;
	}

	public void setVBoxIndex(SJmoHUVMvboxIndex vBoxIndex) {
		this.vBoxIndex = vBoxIndex;
	}

	public SJmoLdevIndex getVirtualLdevIndex() {
		return virtualLdevIndex;
	}

	public void setVirtualLdevIndex(SJmoLdevIndex virtualLdevIndex) {
		this.virtualLdevIndex = virtualLdevIndex;
	}

	public short getSVAttrHuvm() {
		return sVAttrHuvm;
	}

	public void setSVAttrHuvm(short sVAttrHuvm) {
		this.sVAttrHuvm = sVAttrHuvm;
	}

	public short getSVInfflag() {
		return sVInfflag;
	}

	public void setSVInfflag(short sVInfflag) {
		this.sVInfflag = sVInfflag;
	}
}
