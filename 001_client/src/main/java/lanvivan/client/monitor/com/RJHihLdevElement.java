/*
 * Represents one logical device in the monitor tree, identified by its LDKC, CU and LDEV numbers.
 * Every constructor ends in initialize, which copies the three numbers and sets the tree name from
 * them. initDetail later adds volume type, external and pool flags, emulation and CLPR data from a
 * detail record, and replaces the name with one carrying volume marks. Equality and ordering use
 * only the three numbers, so two elements for the same device match whatever detail they hold.
 */
package lanvivan.client.monitor.com;

import java.io.Serializable;

import javax.swing.Icon;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

// ********************************************************************************
// Logical Device Information
// ********************************************************************************
public class RJHihLdevElement extends RJHihElement
									implements Serializable{

	// LDKC, CU, LDEV
	protected int ldkc = -1;
	/**
	 * LDKC, CU and LDEV stay -1 only until initialize runs, and every constructor calls it.
	 */
	protected int cu = -1;
	protected int ldev = -1;
	
	// VOL Type
	private byte volumeType;

	
	// external volume or not
	protected boolean external = false;
	// virtual volume or not (QSV)
	protected boolean vVol = false;

	// Emulation Type
	private String emulationType = null;
	// CLPR No
	private Integer clprNo = null;
	// CLPR Name
	private String clprName = null;

	//pool
	private boolean pVolInfo = false;

	//***********************************************************
	//  LDKC, CU, LDEV
	//***********************************************************
	public RJHihLdevElement(
		int ldkc, int cu, int ldev) {

		// Supplier and tree panel are null here, so an element built this way must not call
		// initDetail, which dereferences the supplier.
		this(ldkc,cu,ldev,null,null);
	}

	//***********************************************************
	//  LDKC, CU, LDEV, Data Supplier, Tree Panel
	//***********************************************************
	public RJHihLdevElement(
		int ldkc, int cu, int ldev,
		RJHihDataSupplier supplier,
		RJcTreePanel treePanel) {

		// The name goes up as null because initialize sets it from the numbers right after.
		super(null,supplier,treePanel);
		
		RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
		// Each number is narrowed to short, so values outside -32768..32767 wrap; for example
		// 40000 becomes -25536, and initialize reads that value back.
		ldevIndex.setLDEVIndex(
			(short)ldkc,(short)cu,(short)ldev);
		initialize(ldevIndex);
	}
	
	//***********************************************************
	//  LDEV Index, Data Supplier, Tree Panel
	//***********************************************************
	public RJHihLdevElement(
		Robj_interface_RJiLDEVIndex ldevIndex,
		RJHihDataSupplier supplier,
		RJcTreePanel treePanel) {

		super(null,supplier,treePanel);
		initialize(ldevIndex);
	}

	//***********************************************************
	//  LDEV Index Init
	//***********************************************************
	protected void initialize(
		Robj_interface_RJiLDEVIndex index) {

		// LDKC, CU, LDEV
		this.ldkc = index.getSLDKC();
		this.cu = index.getSCU();
		this.ldev = index.getSLDEV();

		// LDEV Display Name
		setName(RJComUty.getLDEVDisplayName(this.ldkc,this.cu,this.ldev));
	}

	//***********************************************************
	//  LDEV Detail Init
	//***********************************************************
	public void initDetail(
		RJiLDEVInfoDetail3 detail) {

		// LDEV Display Name
		setName(getLDEVDisplayName(detail));
		// VOL Type
		this.volumeType = detail.getByVolumeType();
		// External Volume
		this.external = detail.isExternalVolume();
		// Virtual Volume (QSV)
		this.vVol = detail.isVvol();
		// Emulation
		this.emulationType = supplier.changeEmulation(detail.getIEmulationType());
		// CLPR
		this.clprNo = new Integer(detail.getSCLPR());
		// The CLPR name is looked up from the same CLPR number through the supplier's controller,
		// so clprNo and clprName are set together and both stay null until initDetail runs.
		this.clprName = supplier.getLPRControler().getCLPRNoToName(detail.getSCLPR());
		// Pool Volume
		this.pVolInfo = detail.isBPoolVol();
	}

	//***********************************************************
	//  LDEV Icon
	//***********************************************************
	public Icon getIcon(
		boolean expand) {
		
		// The same icon is returned whether or not the node is expanded.
		return RJHihIconTable.getIcon(41);
	}

	//***********************************************************
	//  Equals
	//***********************************************************
	public boolean equals(
		Object object) {
		
		boolean rtn = false;
		// Only the three numbers decide equality; name, volume type and CLPR data are ignored, and
		// an object of another type is never equal.
		if ((object instanceof RJHihLdevElement) &&
			(this.ldkc == ((RJHihLdevElement)object).getLDKC()) &&
			(this.cu   == ((RJHihLdevElement)object).getCU  ()) &&
			(this.ldev == ((RJHihLdevElement)object).getLDEV())) {

			rtn = true;
		}
		return rtn;
	}

	//***********************************************************
	//  Hash Code
	//***********************************************************
	public int hashCode() {

		// Equal elements share CU and LDEV, so they always get equal hashes; LDKC is not part of
		// the hash. Example: cu 1 and ldev 2 give (1<<8)|2 = 258.
		return (this.cu << 8) | this.ldev;
	}

	//***********************************************************
	//  Compare To
	//***********************************************************
	public int compareTo(
		Object object) {
			
		// Orders by LDKC, then CU, then LDEV using plain differences: (0,1,5) against (0,2,0)
		// gives 1-2 = -1 at the CU step. A non-element argument yields 0.
		int rtn = 0;
		if (object instanceof RJHihLdevElement) {

			// LDKC
			rtn = this.ldkc - ((RJHihLdevElement)object).getLDKC();
			if (rtn == 0) {

				// CU
				rtn = this.cu - ((RJHihLdevElement)object).getCU();
				if (rtn == 0) {

					// LDEV
					rtn = this.ldev - ((RJHihLdevElement)object).getLDEV();
				}
			}
		}
		return rtn;
	}
	
	//***********************************************************
	//  LDKC
	//***********************************************************
	public int getLDKC() {
		
		return this.ldkc;
	}

	//***********************************************************
	//  CU
	//***********************************************************
	public int getCU() {

		return this.cu;
	}

	//***********************************************************
	//  LDEV
	//***********************************************************
	public int getLDEV() {

		return this.ldev;
	}

	//***********************************************************
	//  LDEV Index
	//***********************************************************
	public Robj_interface_RJiLDEVIndex getLDEVIndex() {

		// A new index is built on each call, so a caller can keep or change it without touching
		// this element's numbers.
		RJiLDEVIndex rtn = new RJiLDEVIndex();
		rtn.setLDEVIndex((short)this.ldkc,(short)this.cu,(short)this.ldev);
		return rtn;
	}
	
	//***********************************************************
	//  CLPR No
	//***********************************************************
	public Integer getClprNo() {

		return this.clprNo;
	}

	//***********************************************************
	//  CLPR Name
	//***********************************************************
	public String getClprName() {

		return this.clprName;
	}

	//***********************************************************
	//  Emulation
	//***********************************************************
	public String getEmulationType() {

		return this.emulationType;
	}

	//***********************************************************
	//  Is External
	//***********************************************************
	public boolean isExternal() {

		return this.external;
	}

	//***********************************************************
	//  Pool Volume
	//***********************************************************
	public boolean isPoolVol() {

		return this.pVolInfo;
	}

	//***********************************************************
	//  Get LDEV Display Name
	//***********************************************************
	public static String getLDEVDisplayName(
		RJiLDEVInfoDetail3 detail) {

		// Starts from the detail's own numbers, then appends one mark per set flag in the fixed
		// order external, external MF, QSV, AOU; a volume with several flags gets several marks.
		StringBuffer buff = new StringBuffer(RJComUty.getLDEVDisplayName(detail.getSLDKC(),detail.getSCU(),detail.getSLDEV()));

		// external
		if (detail.isExternalVolume()) {
			buff.append(RJComDef.LDEV_MARK_E);
		}

		// external mf
		if (detail.isExternalMFVolume()) {
			buff.append(RJComDef.LDEV_MARK_M);
		}

		// vvol
		if (detail.isQSVvol()) {
			buff.append(RJComDef.LDEV_MARK_V);
		}

		// aou vvol
		if (detail.isAOUVvol()) {
			buff.append(RJComDef.LDEV_MARK_U);
		}

		return buff.toString();
	}
}
