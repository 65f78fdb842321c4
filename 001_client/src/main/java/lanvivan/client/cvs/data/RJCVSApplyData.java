/*
 * Keeps a list of pending application records, each a RJCVSApplyPGInfo keyed by FB4, PG and VDEV,
 * plus one object-wide operation kind, and replays those records onto a display table of LDEV
 * elements. setStatus builds a record from a table of LDEV elements, keeping only their
 * LDKC/CU/LDEV numbers, and appends it. addApplyData finds the records that match one VDEV
 * element. By each record's own kind it rebuilds the table, splits spare rows, leaves the table
 * alone, or updates the matching rows. Nothing is replayed while the object-wide kind is 0, so
 * setIApplySts must be given a non-zero value first. delApplyData puts that kind back to 0 once
 * the last record is gone.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTreePanel;

public class RJCVSApplyData implements RJCVSMacro{
	private int 			iApplySts 	= 0;	//申請（操作）種別
	/**
	 * Raw list holding only RJCVSApplyPGInfo; every reader casts, so adding another type fails at
	 * the cast.
	 */
	private ArrayList 		ApplyData 	= new ArrayList();
											// ArrayList((RJCVSApplyPGInfo)申請データ)

	public int getIApplySts() {
		return iApplySts;
	}


	/**
	 * PGに対して申請種別を返す
	 * @return
	 */
	public int getIApplySts(int iFB4,int iPG,int iVDEV) {
		// The loop does not break, so with several records for the same FB4/PG/VDEV the last one
		// wins; 0 comes back when none match.
		int iApplySts=0;

		for(int i=0;i<this.ApplyData.size();i++){
			RJCVSApplyPGInfo ApplyPGInfo=(RJCVSApplyPGInfo)this.ApplyData.get(i);
			if(ApplyPGInfo.getIFB4()==iFB4 && ApplyPGInfo.getIPG()==iPG && ApplyPGInfo.getIVDEV()==iVDEV){
				iApplySts=ApplyPGInfo.getIApplyData();
			}
		}
		return iApplySts;
	}



	public void setIApplySts(int applySts) {
		iApplySts = applySts;
	}

	/**
	 * VDEVに対する申請状況の設定
	 * @param iFB4		int						FB4
	 * @param iPG		int						PG
	 * @param iVDEV		int						VDEV
	 * @param LDEVTable	ArrayList				変更対象LDEV情報のArrayList
	 * @param iSts		int						申請状態
	 *
	 */
	public void setStatus(int iFB4,int iPG,int iVDEV,ArrayList LDEVTable,int iSts){
		// A new record is always appended, even if one already exists for the same FB4/PG/VDEV.
		RJCVSApplyPGInfo PGInfo=new RJCVSApplyPGInfo(iFB4,iPG,iVDEV,iSts);
		// Each element is reduced to its LDKC, CU and LDEV numbers, so later replays look rows up
		// by those numbers alone.
		for(int i=0;i<LDEVTable.size();i++){
			RJCVSLDEVElement LDEVElement=(RJCVSLDEVElement)LDEVTable.get(i);
			RJCVSApplyLDEVInfo LDEVInfo=new RJCVSApplyLDEVInfo(LDEVElement.getILDKC(),
					                                           LDEVElement.getICU(),
					                                           LDEVElement.getILDEV());
			PGInfo.setLDEVData(LDEVInfo);
		}
		this.ApplyData.add(PGInfo);
	}

	/**
	 * Hands out the live list rather than a copy, so callers that change it change this object.
	 */
	public ArrayList getApplyData() {
		return ApplyData;
	}

	/**
	 * Appends one record; it does not replace the list.
	 */
	public void setApplyData(RJCVSApplyPGInfo applyData) {
		ApplyData.add(applyData);
	}


	/**
	 * 申請データを画面に反映させる
	 * @param ArrayList Disalay_LDEVTable 表示用ArrayList
	 *
	 */
	public void addApplyData(ArrayList Disalay_LDEVTable,RJCVSTreePanel TreePanel,RJCVSVDEVElement VDEVElement){
		// Every record matching the VDEV is applied in list order, because the loop does not stop
		// at the first match.
		if(iApplySts !=  0){
			for(int i=0;i<this.ApplyData.size();i++){
				RJCVSApplyPGInfo ApplyPGInfo=(RJCVSApplyPGInfo)this.ApplyData.get(i);
				if(ApplyPGInfo.getIFB4()==VDEVElement.getIFB4() &&
				   ApplyPGInfo.getIPG()==VDEVElement.getIPG() &&
				   ApplyPGInfo.getIVDEV()==VDEVElement.getIVDEV()	){
					// The record's own kind picks the branch here, while addNomalVolData switches
					// again on the object-wide iApplySts.
					switch(ApplyPGInfo.getIApplyData()){
						case 1:
							addInstallVolData(ApplyPGInfo,Disalay_LDEVTable,TreePanel,VDEVElement);
							break;
						case 2:
							break;
						case 3:
							addMakeVolData(ApplyPGInfo,Disalay_LDEVTable,TreePanel,VDEVElement);
							break;
						default:
							addNomalVolData(ApplyPGInfo,Disalay_LDEVTable);
							break;

					}
				}
			}
		}
	}


	/**
	 * LDEV作成の場合のボリューム画面反映
	 * @param ApplyPGInfo
	 * @param Disalay_LDEVTable
	 * @param TreePanel
	 * @param VDEVElement
	 */
	private void addMakeVolData(RJCVSApplyPGInfo ApplyPGInfo,
			                    ArrayList Disalay_LDEVTable,
			                    RJCVSTreePanel TreePanel,
			                    RJCVSVDEVElement VDEVElement) {
		// The table is rebuilt from scratch: one row per stored LDEV, then a spare row (type 3)
		// for the capacity left over. For example, a VDEV of 1000 with LDEVs of 300 and 200 leaves
		// a 500 spare.
		Disalay_LDEVTable.clear();
		long RestLBA=VDEVElement.getLVDEVLBASize();   //VDEV容量
		for(int i=0;i<ApplyPGInfo.getLDEVData().size();i++){
			RJCVSApplyLDEVInfo ApplyLDEVInfo=(RJCVSApplyLDEVInfo)ApplyPGInfo.getLDEVData().get(i);


			RJCVSLDEVElement LDEVElement=new RJCVSLDEVElement("",TreePanel,VDEVElement.getPGElement()) ;

			LDEVElement.setApplyData(ApplyLDEVInfo);
			RestLBA=RestLBA-LDEVElement.getLTotalLBASize();
			Disalay_LDEVTable.add(LDEVElement);
		}

		//rest部分を予備ボリュームとして最後に追加
		RJCVSLDEVElement LDEVElement=new RJCVSLDEVElement("",TreePanel,VDEVElement.getPGElement()) ;
			LDEVElement.setIType(3);//予備ボリューム
			LDEVElement.setReName();
			LDEVElement.setLTotalLBASize(RestLBA);

		LDEVElement.setBModify(true);
		Disalay_LDEVTable.add(LDEVElement);
	}


	/**
	 * create CV対応
	 * @param ApplyPGInfo
	 * @param Disalay_LDEVTable
	 * @param TreePanel
	 * @param VDEVElement
	 */
	private void addInstallVolData(RJCVSApplyPGInfo ApplyPGInfo,
							  ArrayList Disalay_LDEVTable,RJCVSTreePanel TreePanel,
							  RJCVSVDEVElement VDEVElement) {
		// Each spare row (type 3) is offered to the record by its start LBA. A spare with no LDEVs
		// configured there stays as it is. Otherwise it is replaced in place by those LDEVs,
		// followed by a new spare holding the rest.
		for(int i=0;i<Disalay_LDEVTable.size();i++){
			RJCVSLDEVElement RestLDEVElement=(RJCVSLDEVElement)Disalay_LDEVTable.get(i);

			if(RestLDEVElement.getIType()==3){
				long lStartLBA=RestLDEVElement.getLStartLBA();

				ArrayList LDEV_TABLE=ApplyPGInfo.getInstallCVData(lStartLBA);
				//configureがなければそのまま
				if(LDEV_TABLE.size() ==0){
					continue;
				}
				// The remaining size starts from the old spare. For example, an 800 spare cut into
				// LDEVs of 300 and 100 leaves a new 400 spare.
				long lRestLBA=RestLDEVElement.getLTotalLBASize();

				// The old spare is removed first, so inserting at i+j puts the new LDEVs exactly
				// where it stood.
				Disalay_LDEVTable.remove(i);

				for(int j=0;j<LDEV_TABLE.size();j++){
					//LDEVELEMENT用意
					RJCVSApplyLDEVInfo ApplyLDEVInfo=(RJCVSApplyLDEVInfo)LDEV_TABLE.get(j);
					RJCVSLDEVElement LDEVElement=new RJCVSLDEVElement("",TreePanel,VDEVElement.getPGElement()) ;
					LDEVElement.setApplyData(ApplyLDEVInfo);
					Disalay_LDEVTable.add(i+j,LDEVElement);
					lRestLBA=lRestLBA-LDEVElement.getLTotalLBASize();
				}

				//rest部分を予備ボリュームとして最後に追加
				RJCVSLDEVElement ReNameLDEVElement=new RJCVSLDEVElement("",TreePanel,VDEVElement.getPGElement()) ;
					ReNameLDEVElement.setIType(3);//予備ボリューム
					ReNameLDEVElement.setReName();
					ReNameLDEVElement.setLTotalLBASize(lRestLBA);

				ReNameLDEVElement.setBModify(true);
				Disalay_LDEVTable.add(i+LDEV_TABLE.size(),ReNameLDEVElement);

				// This skips past the inserted rows. For example, with spare at i=2 and two LDEVs,
				// rows 2 and 3 are LDEVs, row 4 is the new spare, and i becomes 4 before the loop
				// increment makes it 5, so the row right after the new spare is examined next.
				i=i+LDEV_TABLE.size();
			}
		}



	}

	/**
	 * 通常の画面反映
	 * @param APPlyPGInfo
	 * @param Disalay_LDEVTable
	 */
	private void addNomalVolData(RJCVSApplyPGInfo APPlyPGInfo,ArrayList Disalay_LDEVTable){
		// Each stored LDEV number is matched against every display row with chkCULDEV. Kind 4
		// turns a matching row into a renamed spare. Kinds 5 to 9 and 13 set the row status from
		// RJCVSComUty.getApplySts_Status. Any other kind leaves the row untouched.
		for(int i=0;i<APPlyPGInfo.getLDEVData().size();i++){
			RJCVSApplyLDEVInfo ApplyLDEVInfo=(RJCVSApplyLDEVInfo)APPlyPGInfo.getLDEVData().get(i);
			for(int j=0;j<Disalay_LDEVTable.size();j++){
				RJCVSLDEVElement LDEVElement=(RJCVSLDEVElement)Disalay_LDEVTable.get(j);
				if(LDEVElement.chkCULDEV(ApplyLDEVInfo.getILDKC(),
						               ApplyLDEVInfo.getICU(),
							             ApplyLDEVInfo.getILDEV())){
					switch(this.iApplySts){
						case 4:
							LDEVElement.setIType(3);
							LDEVElement.setReName();
							LDEVElement.setBModify(true);
							break;
						//申請ステータス変更
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 13:
							//申請ステータス変更
							LDEVElement.setISts(RJCVSComUty.getApplySts_Status(this.iApplySts));
							LDEVElement.setBModify(true);
							break;
					}
				}
			}
		}

	}

	/**
	 * 申請データの削除
	 * @param iFB4
	 * @param iPG
	 * @param iVDEV
	 */
	public void delApplyData(int iFB4,int iPG,int iVDEV) {
	    // Only the first matching record is removed. The break right after the remove keeps the
	    // index shift from mattering.
	    for(int i=0;i<this.ApplyData.size();i++){
	    	RJCVSApplyPGInfo ApplyPGInfo=(RJCVSApplyPGInfo)this.ApplyData.get(i);
	    	if(ApplyPGInfo.getIFB4()==iFB4 &&
	    	   ApplyPGInfo.getIPG()==iPG &&
	    	   ApplyPGInfo.getIVDEV()==iVDEV){
	    		this.ApplyData.remove(i);
	    		break;
	    	}
		}

	    //1つもなくなった場合は0にする
	    if(this.ApplyData.size() ==0){
	    	iApplySts=0;
	    }
	}



	/**
	 * PGの申請データ
	 * @param iFB4
	 * @param iPG
	 * @param iVDEV
	 * @return
	 */
	public ArrayList getLDEVApplyDataList(int iFB4,int iPG,int iVDEV) {
		// Returns null, not an empty list, when no record matches; on a match it returns the
		// record's own LDEV list.
		ArrayList LDEVData=null;
		//該当するPGIndexの配列情報を取得
		for(int i=0;i<this.ApplyData.size();i++){
			RJCVSApplyPGInfo ApplyPGInfo=(RJCVSApplyPGInfo)this.ApplyData.get(i);
			if(ApplyPGInfo.getIFB4()==iFB4 &&
					ApplyPGInfo.getIPG()==iPG &&
					ApplyPGInfo.getIVDEV()==iVDEV){
				LDEVData=ApplyPGInfo.getLDEVData();
				break;
			}
		}

		return LDEVData;
	}





	/**
	 * Commono Windowへの引き渡し用
	 * @return
	 */
	public Object getApplyObj() {
		switch(this.iApplySts){
			default:
			    break;
		}


		return null;
	}






	/**
	 * 申請情報の取得
	 * @param iFB4
	 * @param iPG
	 * @param iApplyData
	 * @return
	 */
	public ArrayList chkApplyData_VDEVInfo(int iFB4, int iPG, int iApplyData) {

	    // VDEV is not compared here, so every record of the PG with the given kind is returned;
	    // the list is empty when none match.
	    ArrayList ArrList=new ArrayList();

		//該当するPGIndexの配列情報を取得
		for(int i=0;i<this.ApplyData.size();i++){
			RJCVSApplyPGInfo ApplyPGInfo=(RJCVSApplyPGInfo)this.ApplyData.get(i);
			if(ApplyPGInfo.getIFB4()==iFB4 &&
					ApplyPGInfo.getIPG()==iPG && ApplyPGInfo.getIApplyData()== iApplyData){
				ArrList.add(ApplyPGInfo);
			}
		}

		return ArrList;
	}

}
