package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Request to change the partitions: the storage partitions to delete, the cache partitions to
 * delete (a count, then USHORT numbers each), then a count of storage partitions to add or change,
 * each its command (INT) and the storage partition. A storage partition is its number (USHORT),
 * name, key (texts), key flag, login limit (INT each), date (text), then counted lists of SSIDs
 * (INT), CUs (LDKC, CU as UCHAR), ports (USHORT port, INT access mode) and cache partitions. A
 * cache partition is its number, storage partition (USHORT each), name (text), cache capacity,
 * DCR capacity, DCR extent limit (INT each), date (text), then a counted list of parity groups
 * (FB4, PG, capacity, option flags; INT each).
 */
public class PRMsetSendClass_IN extends SanRmiInputInterface {

	public static final int NAME_LEN = 33;
	public static final int KEY_LEN = 33;
	public static final int DATE_LEN = 20;

	public SetPRMSendClass objParam;

	public PRMsetSendClass_IN() {
	}

	public void setParam(SetPRMSendClass objParam) {
		this.objParam = objParam;
	}

	protected void toByte() {
		setIDList(objParam.oDeleteSLPRIdList);
		setIDList(objParam.oDeleteCLPRNo);
		setINT(objParam.oAddDeleteSLPRElement.size());
		for (int i = 0; i < objParam.oAddDeleteSLPRElement.size(); i++) {
			SetPRMClass set = (SetPRMClass) objParam.oAddDeleteSLPRElement.get(i);
			setINT(set.nCommand);
			setSLPR(set.objClass);
		}
	}

	private void setIDList(ArrayList list) {
		setINT(list.size());
		for (int i = 0; i < list.size(); i++) {
			setUSHORT(((PRMIDClass) list.get(i)).nID);
		}
	}

	private void setSLPR(PRMSLPRClass slpr) {
		setUSHORT(slpr.nID);
		setByteArray(slpr.strName, NAME_LEN);
		setByteArray(slpr.strKey, KEY_LEN);
		setINT(slpr.nKeyFlag);
		setINT(slpr.nServerLoginLimit);
		setByteArray(slpr.strRegisteredDate, DATE_LEN);
		setINT(slpr.nSSIDAddress.length);
		for (int i = 0; i < slpr.nSSIDAddress.length; i++) {
			setINT(slpr.nSSIDAddress[i]);
		}
		setINT(slpr.prmCUAddress.length);
		for (int i = 0; i < slpr.prmCUAddress.length; i++) {
			setUCHAR(slpr.prmCUAddress[i].sLDKC);
			setUCHAR(slpr.prmCUAddress[i].sCU);
		}
		setINT(slpr.prmPortAddress.length);
		for (int i = 0; i < slpr.prmPortAddress.length; i++) {
			setUSHORT(slpr.prmPortAddress[i].sPort);
			setINT(slpr.prmPortAddress[i].nAccessMode);
		}
		setINT(slpr.prmCLPRClass.length);
		for (int i = 0; i < slpr.prmCLPRClass.length; i++) {
			PRMCLPRClass clpr = slpr.prmCLPRClass[i];
			setUSHORT(clpr.nID);
			setUSHORT(clpr.nSLPRID);
			setByteArray(clpr.strName, NAME_LEN);
			setINT(clpr.nCacheCapacity);
			setINT(clpr.nDCRCapacity);
			setINT(clpr.nDCRExtentLimit);
			setByteArray(clpr.strRegisteredDate, DATE_LEN);
			setINT(clpr.prmDiskAddress.length);
			for (int j = 0; j < clpr.prmDiskAddress.length; j++) {
				setINT(clpr.prmDiskAddress[j].iFB4);
				setINT(clpr.prmDiskAddress[j].iPG);
				setINT(clpr.prmDiskAddress[j].nDiskCapacity);
				setINT(clpr.prmDiskAddress[j].nOptionFlag);
			}
		}
	}
}
