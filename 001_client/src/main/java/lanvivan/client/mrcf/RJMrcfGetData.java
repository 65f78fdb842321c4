package lanvivan.client.mrcf;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

/**
 * Data control of the local copy for mainframe (HMRCF): the controller of the open local copy
 * started with start kind 0, with the mainframe volumes (LDKC and CU groups), their pairs and
 * the FlashCopy relationships.
 */
public class RJMrcfGetData extends RJOMrcfGetData {

	public RJMrcfGetData(RJDataControl dataCtrl) {
		super(dataCtrl);
		setStartKind(0);
	}

	/**
	 * Column titles of the pair table of the dialogs, in the order of the mainframe rows
	 * (RJOMrcfPairData.getMfSetTblRow).
	 */
	public String[] getColumnTitle_SetTbl() {
		return new String[] { RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PVOL", "P-VOL", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PAIRSTAT", "Status", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SVOL", "S-VOL", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EML", "Emulation", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HMRCF", "MR_COM_CAPA", "Capacity(Cyl)", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PCLPR", "CLPR(P)", stdFgClr).getGuidance(),
				RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SCLPR", "CLPR(S)", stdFgClr).getGuidance() };
	}

	/** The mainframe volumes held (RJMrcfEquipVol: LDKC and its CU groups). */
	public ArrayList getMFEquipVol() {
		return dataSrv.getAlMfEquipVol();
	}

	/** Gets the pairs of the CUs of an LDKC from the storage system; the pairs to show. */
	public ArrayList getMFVolumePairInf(short ldkc, short[] cu) throws RJSiException {
		int[] errParam = dataSrv.getPairData_Mf(ldkc, cu);
		if (0 != errParam[0]) {
			RJSiException fe = new RJSiException("Connect error.");
			fe.setErrParam(errParam[0], errParam[1]);
			throw fe;
		}
		return dataSrv.getAlDspData();
	}

	/**
	 * The volumes that can be target volumes: the filter of the secondary volumes of the open
	 * local copy (bits 1 non-reserved, 2 reserved, 8 external, 0x10 internal volumes).
	 */
	public ArrayList getValidTvolList(ArrayList alAll, int type) {
		return getOpenSvolList(alAll, type);
	}

	/** 4 when the volume is in a FlashCopy relationship, else 0. */
	public int chkCafeStatus(RJOMrcfPairData pair) {
		return (pair != null && 0 != pair.iRelation) ? 4 : 0;
	}

	/**
	 * The FlashCopy relationship of a volume: source and/or target (bits 1 and 2), and failed
	 * (bits of 0x30000); the no-data text when it has none.
	 */
	public String getFcRelationState(int iRelation) {
		if (0 == (iRelation & 3)) {
			return NO_DATA;
		}
		StringBuffer sb = new StringBuffer();
		if (0 != (iRelation & 1)) {
			sb.append(getWndInfStr("HMRCF", "MR_FCINF_CHK_SRC", "Source"));
		}
		if (0 != (iRelation & 2)) {
			sb.append(sb.length() == 0 ? "" : "/").append(getWndInfStr("HMRCF", "MR_FCINF_CHK_TGT", "Target"));
		}
		if (0 != (iRelation & 0x30000)) {
			sb.append("(").append(getWndInfStr("HMRCF", "MR_FCINF_CHK_FLD", "Failed")).append(")");
		}
		return sb.toString();
	}

	/** Usage of the FlashCopy tables, from the volume numbers held. */
	public RJMrcfFcUsageData getFcUsage() {
		RJMrcfFcUsageData usage = new RJMrcfFcUsageData();
		RJSiSystemInf inf = getAllVolumeNumber();
		usage.iFcv2XptUsage = inf.iFcv2ReltNum;
		usage.iAllPairTbl = inf.maxPairNum;
		usage.iRemainderPairTbl = Math.max(0, inf.maxPairNum - inf.iSiPairNum - inf.iSiMfPairNum - inf.iFcv2ReltNum);
		usage.iAllDiffTblNum = inf.maxPairNum;
		usage.iRemainderDiffTblNum = usage.iRemainderPairTbl;
		return usage;
	}
}
