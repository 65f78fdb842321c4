/*
 * Computes the capacity and volume-count limits that the HDP volume-creation dialog shows for the
 * selected pool. refData combines the maximum size from getMaxSize, the count from getMaxNum and
 * the remaining VVOL and LDEV IDs, passes them to toDisplayData and posts exit warnings whenever a
 * limit reaches zero. Both limits are taken as the smaller of the pool's remaining space and the
 * CVDEV remainder, read through the COM_POOL_SEL pool model. getCapacity widens the size used for
 * counting when the TSE attribute is set.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrHdpCapModel extends SJctrCreateLDEVCapModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	
	/**
	 * Only the first pool in PoolIndexList is used; a null or empty list takes the clearing branch
	 * instead.
	 */
	public void refData(List PoolIndexList,int iRemVVOLID,int iRemLDEVID,String strEmuType) {
		
		// 最大VVOL数を超過していたら警告対象
		if ( iRemVVOLID <= 0 ) {

			// 作成可能量を超過しています。仮想ボリュームの最大数を超えたのでこれ以上ボリュームは作成できません
			super.setSelectDlgExitWarningMsg(105452);
		}
		
		// 最大LDEV数を超過していたら警告対象
		if ( iRemLDEVID <= 0 ) {

			// 作成可能量を超過しています。ボリュームの最大数を超えたのでこれ以上ボリュームは作成できません
			super.setSelectDlgExitWarningMsg(105451);
		}
		
		// Listeners stay off from this point until the end of the method, so the values set in
		// between are written without listener callbacks.
		super.refData(strEmuType);
		textBox.setEnableListener(false);
		comboBox.setEnableListener(false);
		
		if ( PoolIndexList != null && PoolIndexList.size() > 0 ) {
			
			SJctrPoolDetail pool = (SJctrPoolDetail)PoolIndexList.get(0);
			
			// 容量を設定する
			// 最小はエミュレーションタイプの最小容量、最大はプールの残容量
			long lMinSize = getMinSize(strEmuType);
			// Passing 1 to getRemainingTotalLBA gives the whole remaining pool capacity, capped at
			// the emulation maximum, as the size of one volume.
			long lMaxSize = getMaxSize(pool,strEmuType);
			
			// 本数を設定する
			// 最小１から最大は最大本数
			int iMinNum = 1;
			int iMaxNum = getMaxNum(pool,strEmuType);
			
			// LDEV数と最大LDEV数があれば最小値を格納
			if ( iRemVVOLID < iMaxNum ) {
				// The count shown is the smallest of the three limits; for example, a pool limit
				// of 50, 30 VVOL IDs and 40 LDEV IDs give 30.
				iMaxNum = iRemVVOLID;
			}
			if ( iRemLDEVID < iMaxNum ) {
				iMaxNum = iRemLDEVID;
			}
			
			// Poolのサイズ情報で上書き
			super.toDisplayData(lMinSize,lMaxSize,iMinNum,iMaxNum,strEmuType);
			
			// LDEV・VVOL数に作成可能な値が無い場合はデータをクリアする
			if ( iRemVVOLID == 0 || iRemLDEVID == 0 || 
				 super.getCVDEVData().getIRemaningCVDEVCount() == 0 ) {
				// Clears the values just displayed when any ID pool or the CVDEV remainder is
				// exhausted.
				super.clearData();
			}
		}
		else {
			
			// Select時
			if ( !textBox.getValue().equals("0") ) {
				// A value of "0" is kept; any other text is emptied.
				textBox.setValue("");
			}
			// 本数情報クリア
			numTextBox.setValue("");
			
			// 全クリア
			clearData();
		}
		
		textBox.setEnableListener(true);
		comboBox.setEnableListener(true);
	}


	/**
	 * 最大容量算出
	 * 
	 * @return 最大容量（LBA）
	 */
	private long getMaxSize(SJctrPoolDetail pool,String strEmuType) {
		
		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel)super.getDataController().getDataObjectModel("COM_POOL_SEL");
		
		// Ｐｏｏｌ基準の最大容量を取得(残プール容量)
		int iEmuType = super.getComUtility().getCVSUtility().getEmu(strEmuType);
		// Converts the pool remainder through getRemUserSizeTse with the TSE flag of the selected
		// pool model.
		long rtn = super.getComUtility().getCVSUtility().getRemUserSizeTse(pool.getRemainingTotalLBA(1),iEmuType,1,1,false,poolModel.isTSEAttribute());
		
		// 残容量が無い場合は警告対象
		if ( rtn <= 0 ) {
			
			// 作成可能量を超過しています。残りプール容量を超えたのでこれ以上ボリュームは作成できません
			setSelectDlgExitWarningMsg(105455);
		}
		
		// ＣＶＤＥＶの残量と比較
		long cvdevSize = super.getCVDEVMaxSize((byte) 3,pool.isBasic()); 
		// The CVDEV limit goes through the same conversion so that both values are compared in the
		// same units.
		long wkCvdevSize = super.getComUtility().getCVSUtility().getRemUserSizeTse(cvdevSize,iEmuType,1,1,false,poolModel.isTSEAttribute());
		if ( rtn > wkCvdevSize ) {
			rtn = wkCvdevSize;
		}
		
		// 残容量が無い場合は警告対象
		if ( rtn <= 0 ) {
			
			// 作成可能量を超過しています。ＣＶ上のパリティグループに空きがありません
			setSelectDlgExitWarningMsg(105449);	
		}
		
		// Both checks can fire; the CVDEV warning is set after the pool warning.
		return rtn;
	}
	
	
	/**
	 * Starts from the 63232 cap, lowers it to the pool's remaining count, then lowers it to the
	 * CVDEV count, warning whenever the result is 0 or less.
	 */
	public int getMaxNum(SJctrPoolDetail pool,String strEmuType) {
		
		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel)super.getDataController().getDataObjectModel("COM_POOL_SEL");
		
		// Ｐｏｏｌ基準の最大本数を取得（本数は容量に依存するのでＣａｐａｃｉｔｙ基準とする）
		int rtn = 63232;
		super.getComUtility().getCVSUtility().getEmu(strEmuType);
		long[] wkCap = getCapacity(strEmuType,1,poolModel.isTSEAttribute());
		// Index 2 of the capacity array, which is TSE-adjusted, is the per-volume size that the
		// pool divides its remaining LBA by.
		int iPoolRemNum = pool.getRemainingNum(wkCap[2]);
		if ( rtn > iPoolRemNum ) {
			rtn = iPoolRemNum;
		} 

		// 超過エラー
		if ( rtn <= 0 ) {
			
			// 作成可能量を超過しています。作成可能なボリュームの空きがありません
			super.setSelectDlgExitWarningMsg(105456);
		}
		
		// ＣＶＤＥＶの残量より本数を算出
		long CvdevNum = super.getRemainingNum(wkCap[2],1,(byte) 3,pool.isBasic());
		if ( rtn > CvdevNum ) {
			// The narrowing cast is safe here because rtn is already an int and is larger than
			// CvdevNum.
			rtn = (int)CvdevNum;
		}
		
		// ＣＶＤＥＶ超過のチェック
		if ( rtn <= 0 ) {
			
			// 作成可能量を超過しています。ＣＶ上のパリティグループに空きがありません
			super.setSelectDlgExitWarningMsg(105449);
		}
		
		return rtn;
	}


	/**
	 * 容量情報を取得する（TSE属性の場合はTSE分を加味する）
	 * 
	 * @param strEmuType
	 * @param iRaidLevel
	 * @param bTse
	 * @return 容量情報
	 */
	public long[] getCapacity(String strEmuType,int iRaidLevel,boolean bTse) {
		
		
	    // Works on the array from getCapacitySimple, whose element 2 getTseSize may then overwrite
	    // in place.
	    long[] rtn = getCapacitySimple(strEmuType, iRaidLevel, true);

	    getTseSize(strEmuType, bTse, rtn);

	    return rtn;
	}


    /**
     * Modifies rtn in place and returns nothing; when bTse is false, the array is left unchanged.
     */
    public void getTseSize(String strEmuType, boolean bTse, long[] rtn) {

        if (bTse) {
            SJctrComCVSUtility comUty = super.getComUtility().getCVSUtility();
            int iEmuType = comUty.getEmu(strEmuType);

            // The total minus the user value is 714 × slot size × 30 LBA, the amount that is added
            // to element 1.
            long wkUserLBATse = (113526L * comUty.getSlotSize(iEmuType)) * 15L * 2L; //最大仮想スロットサイズ
            long wkTotalLBATse = (114240L * comUty.getSlotSize(iEmuType)) * 15L * 2L;

            // Only sizes up to the user limit get the addition; larger sizes keep the element 2
            // value from getCapacitySimple.
            if ( rtn[1] <= wkUserLBATse ) {
            	rtn[2] = rtn[1] + ( wkTotalLBATse - wkUserLBATse );
            }
        }
    }
}
