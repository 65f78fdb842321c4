/*
 * Wraps a PRMDiskAddress for CLPR editing, adding a change flag and detail fields that setDetail
 * fills once from PG data. The constructors copy the PG index, capacity and option flag, and also
 * the detail fields when the source is itself a wrapper. bChange comes only from the two-argument
 * form. getDisk returns a plain copy without these extras.
 */
package lanvivan.client.prm;

import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.dataimpl.PRMDiskAddress;

/**
 * CLPRに割り当てられるディスク（PG）情報のコンテナ用クラス。
 */
class RJPRMDiskAddress
	extends PRMDiskAddress
	implements Comparable
{
	/**
	 * True for disks added during the edit; RJPRMCLPRData uses it to keep its added count.
	 */
	boolean bChange						= false;
	
	private boolean bDetail				= false;
	private int nPGCnctType				= 0;
	/**
	 * Stays -1 until setDetail finds a connected PG.
	 */
	private int nRepDG					= -1;
	private int nRepPG					= -1;
	private int nType					= -1;
	private String sRaidLevel			= "";
	private String sBaseEmu				= "";
	
	RJPRMDiskAddress(PRMDiskAddress _prmDisk){
		int ifb4 = _prmDisk.getIFB4();
		int ipg = _prmDisk.getIPG();
		
		nDiskCapacity = _prmDisk.nDiskCapacity;
		nOptionFlag = _prmDisk.nOptionFlag;
		setPGIndex(ifb4, ipg);
		
		if(_prmDisk instanceof RJPRMDiskAddress){
			RJPRMDiskAddress disk = (RJPRMDiskAddress)_prmDisk;
			bDetail = disk.bDetail;
			nPGCnctType = disk.nPGCnctType;
			nRepDG = disk.nRepDG;
			nRepPG = disk.nRepPG;
			nType = disk.nType;
			sBaseEmu = disk.sBaseEmu;
			sRaidLevel = disk.sRaidLevel;
		}
	}
	
	RJPRMDiskAddress(PRMDiskAddress _prmDisk, boolean _bChange){
		this(_prmDisk);
		bChange = _bChange;
	}
	
	PRMDiskAddress getDisk() {
		PRMDiskAddress prm = new PRMDiskAddress();

		prm.setPGIndex(getIFB4(),getIPG());
		prm.nDiskCapacity = nDiskCapacity;
		prm.nOptionFlag = nOptionFlag;
		
		return prm;
	}
	
    boolean isModified(){	return bChange; }
	
	boolean hasDetail() { return bDetail; }
	
	void setDetail(Robj_interface_RJiPGInfoDetail rjiPG,
				Robj_interface_DKCgetAllPGNumber[] dkcPG) {
		// The early return makes setDetail run once per object; later calls keep the first result.
		if(bDetail) return;
		bDetail = true;
		nPGCnctType = 0;
		
		if(dkcPG != null) {
			if(rjiPG.isNormalVolume()){
				// The scan stops at the first non-normal entry. An entry matching rjiPG's DG and
				// PG sets nPGCnctType 1 with itself as representative, unless its PG list is
				// empty. An entry whose list contains this disk's IFB4 and IPG sets 2 with that
				// entry as representative.
				for(int i = 0;i < dkcPG.length;i ++){
					if(!dkcPG[i].isNormalVolume()){
						break;
					}
					
		            Robj_interface_RJiPGIndex[] pg = dkcPG[i].getObjPGIndex();
					if(dkcPG[i].getIFB4() == rjiPG.getIFB4() && dkcPG[i].getIPG() == rjiPG.getIPG()){
						if(pg.length == 0){
							break;
						}
						
						nPGCnctType = 1;	// Primary
						nRepDG = rjiPG.getIFB4();
						nRepPG = rjiPG.getIPG();

						break;
					}

					boolean bBreak = false;
					for(int j = 0;j < pg.length;j ++){
						if(pg[j].getIFB4() == getIFB4() && pg[j].getIPG() == getIPG()){
							nPGCnctType = 2;	// Secondary
							nRepDG = dkcPG[i].getIFB4();
							nRepPG = dkcPG[i].getIPG();
							bBreak = true;
							break;
						}
					}
					
					if(bBreak) {
						break;
					}

				}
			}
		}
		
		RJDataChange dc = RJDataControl.getDataControl().getChangeTbl();
		
		if(rjiPG.isNormalVolume()){
			sRaidLevel = "RAID" + dc.getRAIDLevelName(rjiPG);
		}else{
			sRaidLevel = "-";
		}
		
		int baseId = rjiPG.getIBaseEmulationType();
		sBaseEmu = dc.getEmulationTypeName(baseId);
		
		// Only bits 0xF00 of the base emulation id decide nType. For example, 0x215 masks to 0x200
		// (512) and gives 3; 0 gives 1, and any other value gives 2.
		switch (baseId & 0xF00) {
			case 0:
				nType = 1;
				break;
			case 512:
				nType = 3;
				break;
			default:
				nType = 2;
		}
	}
	
	boolean isConnected() { return (isPrimary() || isSecondary()); }
	
	boolean isPrimary() {
		int nTempPGCnctType = 0;

		if (nPGCnctType == 1){	// Primary
			nTempPGCnctType = 1;
		}
		
		return nTempPGCnctType == 1;
	}
	
	boolean isSecondary() { return nPGCnctType == 2; }	// Secondary
	
	boolean equalsPrimary(int _DG, int _PG) { return nRepDG == _DG && nRepPG == _PG; }
	
	int getRepDG() { return nRepDG; }
	
	int getRepPG() { return nRepPG; }
	
	int getType() { return nType; }
	
	String getRaidLevel() { return sRaidLevel; }
	
	String getBaseEmu() { return sBaseEmu; }
}
