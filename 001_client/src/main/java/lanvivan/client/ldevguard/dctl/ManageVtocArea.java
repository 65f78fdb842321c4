/*
 * Reads and edits the end of the VTOC area for each LDEV of the data control's LDKC. getData
 * fetches one record per CU over RMI, and each record's iEnd array is indexed by LDEV. The base
 * class keeps these as original data and holds edits as separate per-LDEV change records. setEnd
 * records an edit, drops it again when it matches the original, and updates the modify count,
 * while getEnd prefers a pending edit over the original. makeApplyData packs the edits into one
 * set request, makeErrInfo reads failures from the reply, and updateData folds the edits into the
 * originals and clears them.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.openldevguard.dctl.com.LdevNumberInterface;
import lanvivan.client.openldevguard.dctl.com.ManageReadWriteData;
import lanvivan.client.openldevguard.dctl.com.Utility;
import lanvivan.serverux.dataimpl.DGDgetVtocArea;
import lanvivan.serverux.dataimpl.DGDgetVtocArea_IN;
import lanvivan.serverux.dataimpl.DGDgetVtocArea_OUT;
import lanvivan.serverux.dataimpl.DGDsetVtocArea;
import lanvivan.serverux.dataimpl.DGDsetVtocArea_IN;
import lanvivan.serverux.dataimpl.DGDsetVtocArea_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public class ManageVtocArea extends ManageReadWriteData {
	
	/**
	 * Original-data record for one CU. The copy constructor clones iEnd, so updateData edits this
	 * copy and not the source record's array.
	 */
	private static class GetDataVtocArea extends DGDgetVtocArea {
		public GetDataVtocArea(DGDgetVtocArea data) {
			this.byLDKC = data.byLDKC;
			this.byCU   = data.byCU;
			this.iEnd   = data.iEnd.clone();
		}
		/**
		 * Used for the lookup key and the empty marker; iEnd is not set here.
		 */
		public GetDataVtocArea(int ldkc, int cu) {
			this.byLDKC = (byte)ldkc;
			this.byCU   = (byte)cu;
		}
	}
	
	/**
	 * Pending edit for one LDEV: iCu_Ldev combines CU and LDEV through Utility, and iError starts
	 * at -1.
	 */
	private static class SetDataVtocArea extends DGDsetVtocArea implements LdevNumberInterface {
		public SetDataVtocArea(int cu, int ldev, int end) {
			this.iCu_Ldev = Utility.convertCuAndLdevToLdevNumber(cu, ldev);
			this.iEnd     = end;
			this.iError   = -1;
		}
		public int getCu() {
			return Utility.convertLdevNumberToCu(this.iCu_Ldev);
		}
		public int getLdev() {
			return Utility.convertLdevNumberToLdev(this.iCu_Ldev);
		}
		public int getLdevNumber() {
			return this.iCu_Ldev;
		}
	}

	/**
	 * Positions pack the cylinder above the low four bits and the head in them. VTOC_START is
	 * cylinder 0, head 1. An end of VTOC_INVALID_END means the area cannot be changed. Each
	 * cylinder counts as TPC tracks.
	 */
	private static final int VTOC_START      = 1;
	private static final int VTOC_INVALID_END= 0;
	private static final int TPC             = 15;
	private static final int MASK_CYL        = 0xfffffff0;
	private static final int MASK_HEAD       = 0x0000000f;
	private static final int BITSIZE_HEAD    = 4;
	/**
	 * Empty markers passed to the base class; a lookup equal to one of them means no record
	 * exists.
	 */
	private static final GetDataVtocArea NULL_DATA_GET_VTOCAREA = new GetDataVtocArea(-1, -1);
	private static final SetDataVtocArea NULL_DATA_SET_VTOCAREA = new SetDataVtocArea(0, -1, 0);

	private final RJDGDDataControl vrmDataControl;
	/**
	 * Reusable lookup keys, rewritten and returned on each call by makeChangeCompareData and
	 * makeOriginalCompareData.
	 */
	private final SetDataVtocArea   changeCompareData;
	private final GetDataVtocArea   originalCompareData;
	
	public ManageVtocArea(RJDGDDataControl vrmDataControl) {
		super(4, "VtocArea", vrmDataControl,
			  COMP_LDKC_CU, NULL_DATA_GET_VTOCAREA,
			  COMP_CULDEV, NULL_DATA_SET_VTOCAREA,
			  OperationVtocArea.getInstance(),
			  OperationNothing.getInstance());
		this.vrmDataControl        = vrmDataControl;
		this.originalCompareData   = new GetDataVtocArea(-1, -1);
		this.changeCompareData     = new SetDataVtocArea(0, -1, 0);
	}
	
	/**
	 * Removes a pending edit whose end equals the LDEV's original end, so setting a value back to
	 * the original no longer counts as a change. Returns whether removeChangeData removed
	 * something.
	 */
	private boolean garbageChangeData(int ldkc, int cu, int ldev) {
		boolean res = false;
		SetDataVtocArea changeData   = (SetDataVtocArea)getChangeDataObject(ldkc, cu, ldev);
		if (!NULL_DATA_SET_VTOCAREA.equals(changeData)) {
			GetDataVtocArea originalData = (GetDataVtocArea)getOriginalDataObject(ldkc, cu, ldev);
			// 本来の値と変更後の値が一致したらクリアする
			if (changeData.iEnd == originalData.iEnd[ldev]) {
				res = removeChangeData(ldkc, cu, ldev);
			}
		}
		return res;
	}
	
	/**
	 * Takes the cylinder from bits 4 and above; for example, position 0x23 gives 2.
	 */
	private int convertToCylinder(int position) {
		return (position & MASK_CYL) >> BITSIZE_HEAD;
	}
	
	/**
	 * Takes the head from the low four bits; for example, 0x23 gives 3.
	 */
	private int convertToHeader(int position) {
		return (position & MASK_HEAD);
	}
	
	/**
	 * Heads wrap at TPC, so hh 15 is stored as head 0 of the same cylinder. cc 2 with hh 3 packs
	 * to 0x23.
	 */
	private int convertToPosition(int cc, int hh) {
		hh %= TPC;
		return (cc << BITSIZE_HEAD) | hh;
	}
	
	/**
	 * Linear track number is the cylinder times TPC plus the head, so 0x23 is track 33 and
	 * VTOC_START is track 1.
	 */
	private int convertToTrack(int position) {
		return convertToCylinder(position) * TPC + convertToHeader(position);
	}
	
	/**
	 * The start is the same fixed value for every LDEV.
	 */
	private int getStart(int ldkc, int cu, int ldev) {
		return VTOC_START;
	}
	
	/**
	 * Only LDEVs whose guard status supports the VTOC attribute get a real end; all others report
	 * VTOC_INVALID_END. A pending edit wins over the original value.
	 */
	private int getEnd(int ldkc, int cu, int ldev) {
		int end = VTOC_INVALID_END;
		if (isSupportVtocAttribute(this.vrmDataControl.getGuardStatusManager().getGuardStatus(ldkc, cu, ldev))) {
			SetDataVtocArea changeData   = (SetDataVtocArea)getChangeDataObject(ldkc, cu, ldev);
			if (!NULL_DATA_SET_VTOCAREA.equals(changeData)) {
				end = changeData.iEnd;
			}
			else {
				end = getOriginalEnd(ldkc, cu, ldev);
			}
		}
		return end;
	}

	/**
	 * The record covers a whole CU, so the LDEV number indexes its iEnd array.
	 */
	private int getOriginalEnd(int ldkc, int cu, int ldev) {
		GetDataVtocArea originalData = (GetDataVtocArea)getOriginalDataObject(ldkc, cu, ldev);
		return originalData.iEnd[ldev];
	}
	
	private boolean isSupportVtocAttribute(byte guardStatus) {
		boolean res = false;
		switch (guardStatus) {
		// Only this guard status supports the VTOC attribute.
		case ManageGuardStatus.GUARD_RO:
			res = true;
			break;
		default:
			res =false;
			break;
		}
		return res;
	}


	/**
	 * Fetches the VTOC-area records for the LDKC and CU bitmap set in makeSanRmiInputInterface.
	 */
	protected Object[] getData() throws Exception {
		DGDgetVtocArea_OUT output = (DGDgetVtocArea_OUT)getRmiData(makeSanRmiInputInterface());
		return output.getVtocArea();
	}
	
	protected boolean isSupport() {
		return true;
	}
	
	/**
	 * Change records are keyed by the combined CU/LDEV number only; ldkc is ignored.
	 */
	protected Object makeChangeCompareData(int ldkc, int cu, int ldev) {
		this.changeCompareData.iCu_Ldev = Utility.convertCuAndLdevToLdevNumber(cu, ldev);
		return this.changeCompareData;
	}
	
	protected Exception makeException(int errPart, int errCode) {
		return new RJDGDException(errPart, errCode);
	}

	/**
	 * Original records are keyed by LDKC and CU. ldev is ignored because one record covers every
	 * LDEV of a CU.
	 */
	protected Object makeOriginalCompareData(int ldkc, int cu, int ldev) {
		this.originalCompareData.setCUIndex((short)ldkc, (short)cu);
		return this.originalCompareData;
	}

	protected Object makeOriginalData(Object data) {
		return new GetDataVtocArea((DGDgetVtocArea)data);
	}

	protected SanRmiInputInterface makeSanRmiInputInterface() {
		DGDgetVtocArea_IN data = new DGDgetVtocArea_IN();
		data.setParameter((byte)this.vrmDataControl.getLdkc(), this.vrmDataControl.getEquipCuBitmap());
		return data;
	}
	
	public boolean isModify() {
		return getModifyCount() == 0 ? false : true;
	}
	
	public boolean isModify(int ldkc, int cu, int ldev) {
		SetDataVtocArea changeData = (SetDataVtocArea)getChangeDataObject(ldkc, cu, ldev);
		return !NULL_DATA_SET_VTOCAREA.equals(changeData);
	}
	
	/**
	 * All pending edits go into one set request that carries their count and the current LDKC. The
	 * returned list holds exactly that one request.
	 */
	public List makeApplyData() {
		DGDsetVtocArea[] vtocArea = (DGDsetVtocArea[])getChangeDataAll().toArray(new DGDsetVtocArea[0]);
		DGDsetVtocArea_IN data = new DGDsetVtocArea_IN();
		data.setParameter(vtocArea.length, (byte)this.vrmDataControl.getLdkc(), vtocArea);
		List dataArray = new ArrayList();
		dataArray.add(data);
		return dataArray;
	}
	
	/**
	 * Only a DGDsetVtocArea_OUT reply is examined; any other output yields an empty list. Each
	 * entry with a nonzero iError becomes error info. The LDKC comes from the data control because
	 * iCu_Ldev holds only CU and LDEV.
	 */
	public List makeErrInfo(SanRmiOutputInterface output) {
		
		List errInfo = new ArrayList();
		if (output instanceof DGDsetVtocArea_OUT) {
			DGDsetVtocArea[] vtocArea = ((DGDsetVtocArea_OUT)output).resultVtocArea();
			for (int idx = 0; idx < vtocArea.length; idx++) {
				if (vtocArea[idx].iError != 0) {
					int ldkc = vrmDataControl.getLdkc();
					int cu   = Utility.convertLdevNumberToCu(vtocArea[idx].iCu_Ldev);
					int ldev = Utility.convertLdevNumberToLdev(vtocArea[idx].iCu_Ldev);
					errInfo.add(new RJDGDErrInfo(this.vrmDataControl, ldkc, cu, ldev, 9205, vtocArea[idx].iError));
				}
			}
		}
		return errInfo;
	}
	
	/**
	 * Copies each pending end into its original record, except where the original end is
	 * VTOC_INVALID_END, and then clears all pending edits.
	 */
	public void updateData() {
		
		Iterator iterator = getChangeDataAll().iterator();
		while (iterator.hasNext()) {
			SetDataVtocArea vtocArea = (SetDataVtocArea)iterator.next();
			int ldkc = this.vrmDataControl.getLdkc();
			int cu   = vtocArea.getCu();
			int ldev = vtocArea.getLdev();
			GetDataVtocArea originalData = (GetDataVtocArea)getOriginalDataObject(ldkc, cu, ldev);
			if (originalData.iEnd[ldev] != VTOC_INVALID_END) {
				originalData.iEnd[ldev] = vtocArea.iEnd;
			}
		}
		initChangeData();
		
	}
    
	/**
	 * True only when the guard status supports the VTOC attribute and the original end is not
	 * VTOC_INVALID_END.
	 */
	public boolean canChgVtocArea(int ldkc, int cu, int ldev) {
		boolean res = false;
		if (isSupport()) {
			if (isSupportVtocAttribute(this.vrmDataControl.getGuardStatusManager().getGuardStatus(ldkc, cu, ldev))) {
				if (this.getOriginalEnd(ldkc, cu, ldev) != VTOC_INVALID_END) {
					res = true;
				}
			}
		}
		return res;
	}

	public int getStartCC(int ldkc, int cu, int ldev) {
		int position = getStart(ldkc, cu, ldev);
		return convertToCylinder(position);
	}
	
	public int getStartHH(int ldkc, int cu, int ldev) {
		int position = getStart(ldkc, cu, ldev);
		return convertToHeader(position);
	}

	public int getEndCC(int ldkc, int cu, int ldev) {
		int position = getEnd(ldkc, cu, ldev);
		return convertToCylinder(position);
	}
	
	public int getEndHH(int ldkc, int cu, int ldev) {
		int position = getEnd(ldkc, cu, ldev);
		return convertToHeader(position);
	}
	
	/**
	 * Inclusive count from the start track to the end track. An end of 0x23 gives 33 - 1 + 1 = 33
	 * tracks, and an invalid end of 0 gives 0.
	 */
	public int getTrackSize(int ldkc, int cu, int ldev) {
		return convertToTrack(getEnd(ldkc, cu, ldev)) - convertToTrack(getStart(ldkc, cu, ldev)) + 1;
	}
	
	/**
	 * flag is false when this call creates the edit and true when it overwrites one.
	 * changedOriginalFlag is false when the new end matched the original and the edit was removed.
	 * Both values go to updateModifyCount.
	 */
	public void setEnd(int ldkc, int cu, int ldev, int cc, int hh) {
		boolean flag = true;
		SetDataVtocArea changeData = (SetDataVtocArea)getChangeDataObject(ldkc, cu, ldev);
		if (NULL_DATA_SET_VTOCAREA.equals(changeData)) {
			flag = false;
			addChangeData(new SetDataVtocArea(cu, ldev, convertToPosition(cc, hh)));
		}
		else {
			changeData.iEnd = convertToPosition(cc, hh);
		}
		boolean changedOriginalFlag = !garbageChangeData(ldkc, cu, ldev);
		updateModifyCount(flag, changedOriginalFlag);
	}

}
