/*
 * Keeps a three-option radio group (enable, disable and a blank placeholder) in step with the
 * pools and LDEVs chosen in a wizard. refData serves creation: it opens both real options,
 * defaults to disable, then locks out enable when the emulation type, the first chosen pool's
 * checks or direct mapping forbid it. refData_edit folds every edited LDEV's attribute and pool
 * state into one flag word and picks the selection from it. getIFAAttri turns the selection back
 * into the code 1 or 2 that refData_edit reads. Both refresh methods switch the listener off while
 * they change state and back on before returning.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * FA属性ラジオボタン
 *
 */
public class SJctrFaAttriDataModel extends SJctrRadioButtonGroupDataModel implements SJctrCreateLDEVsDef {
	/** ステータスフラグ:無効 */
	private static final int STS_DISABLE = 0x0001;
	/** ステータスフラグ:有効 */
	private static final int STS_ENABLE = 0x0002;
	/** ステータスフラグ:無効(固定) */
	private static final int STS_DISABLE_FIX = 0x0004;
	/**
	 * Key of the blank option, selected when no single value can be shown, such as for a locked
	 * emulation type or LDEVs with mixed settings.
	 */
	public static final String KEY_DUMMY = "COM_DUMMY";

	// 構築
	public  SJctrFaAttriDataModel(){
		add("COM_ENABLE","ENABLE");
		add("COM_DISABLE","DISABLE");
		add(KEY_DUMMY,"");
	}

	/**
	 * Runs only while nothing is selected, so it prepares the group once: it registers the options
	 * with guidance labels, disables all three and selects the blank one.
	 */
	private void init(){
		if (getSelect() == null) {
			add("COM_ENABLE",getComUtility().getGuidance("ENABLE"));
			add("COM_DISABLE",getComUtility().getGuidance("DISABLE"));
			add(KEY_DUMMY,"");
			setEnable("COM_ENABLE", false);
			setEnable("COM_DISABLE", false);
			setEnable(KEY_DUMMY, false);
			setSelect(KEY_DUMMY);
		}
	}

	//-------------------
	// データ参照
	//-------------------
	public void refData(List PoolDetail, List PoolIndexList){
		super.setEnableListener(false);
		this.init();

		// 初期状態で有効、無効をSetする
		setEnable("COM_ENABLE", true);
		setEnable("COM_DISABLE", true);
		setSelect("COM_DISABLE");

		// キャッシュ取得
		List<SJmoPoolVolDetail> poolVolDetailList = new ArrayList<SJmoPoolVolDetail>(((SJctrCreateLDEVsBaseDC)this.getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETPOOLVOLINFO));
		List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(((SJctrCreateLDEVsBaseDC)this.getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVDETAIL));

		//EMUTYPE取得
		SJctrCreateLDEVsEmulationTypeDataModel emu =	(SJctrCreateLDEVsEmulationTypeDataModel)getDataController().getDataObjectModel("COM_EMUTYPE");
		// The emulation type comes from the wizard's COM_EMUTYPE model, so that model must be set
		// before this refresh.
		int iEmuFlg = this.getComUtility().getCVSUtility().getEmu(emu.getSelection());

		// 特定のEMUTYPEの場合は入力不可
		if (iEmuFlg == 32922)
		{
		    // For this emulation code both options are locked and the blank is selected; the
		    // checks below only ever disable enable, so nothing reopens it.
		    setEnable("COM_ENABLE", false);
		    setEnable("COM_DISABLE", false);
		    setSelect(KEY_DUMMY);
		}

		// Only the first entry of PoolIndexList is checked. binarySearch needs PoolDetail sorted
		// in the order its elements compare against the index object; a miss skips the pool checks
		// and leaves enable open.
		if(PoolIndexList != null && PoolIndexList.size() > 0){
			SJmoPoolIndex PoolIndex1 = (SJmoPoolIndex)PoolIndexList.get(0);
			int index = Collections.binarySearch(PoolDetail, PoolIndex1);
			if (index >= 0)
			{
				// 容量プールステータスを取得する
				SJctrPoolDetail  ptd_obj = (SJctrPoolDetail)PoolDetail.get(index);
				// POOL関連チェック
				if (SJctrCVSUtility.chkPoolStatus_DepOver(ptd_obj))
				{
				    // Each branch disables only enable; disable stays available and selected.
				    setEnable("COM_ENABLE", false);
				}
				else if ((ptd_obj.getPoolStatus() & 0x800000L) != 0L)
	            {
				    setEnable("COM_ENABLE", false);
				}
				// 仮想パリティグループチェック
	            else if (SJctrParityGroupUtility.chkPoolVirtMode(ptd_obj,
	            		poolVolDetailList,
	            		ldevDetailList))
				{
				    setEnable("COM_ENABLE", false);
				}
			}
		}

		// DirectMapping が選択されている場合はENABLE無し
		SJctrCreateLDEVsDmDataModel dm =
            (SJctrCreateLDEVsDmDataModel) getDataController().getDataObjectModel("COM_DIRECT_MAPPING");
		// Checked last, so direct mapping locks out enable whatever the pool checks decided.
		if (dm.isDM())
		{
			setEnable("COM_ENABLE", false);
		}
		super.setEnableListener(true);
	}

	/**
	 * Returns false, leaving the group as init left it, when an LDEV has attribute 0 or its pool
	 * is not in the sorted poolList. iData carries over between LDEVs. Once it holds 4, which
	 * equals STS_DISABLE_FIX, the OR step is skipped, so it stays locked. For example, attributes
	 * 1 and 2 give 2, then 2|1 = 3, which falls to the default case and selects the blank.
	 */
	public boolean refData_edit(List<SJctrLDEVDetail> LdevDetailList, List poolList){
		boolean rtn = false;
		int iData = 0;
		super.setEnableListener(false);
		this.init();

		SJmoPoolDetail pool = null;

		// キャッシュ取得
		HashSet<String> hsPool = new HashSet<String>();
		List<SJmoPoolVolDetail> poolVolDetailList = (List<SJmoPoolVolDetail>)((SJctrEditLDEVsDC)this.getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETPOOLVOLINFO);
		List<SJmoLdevDetail> allLdevDetailList = (List<SJmoLdevDetail>)((SJctrEditLDEVsDC)this.getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVDETAIL);
		for (int i = 0; i < LdevDetailList.size(); i++)
		{
			SJctrLDEVDetail ldev = LdevDetailList.get(i);
			if (ldev.getIFaAttri() == 0) { super.setEnableListener(true); return rtn; }

			int poolIndex = Collections.binarySearch(poolList, ldev.getPoolIndex());
			if (poolIndex < 0) { super.setEnableListener(true); return rtn; }
			pool = (SJmoPoolDetail)poolList.get(poolIndex);
			if (!SJctrCVSUtility.chkPoolStatus(pool))
			{
				// When the pool fails the status check, only this one masked status value
				// continues and is locked to disable; any other ends the refresh with false.
				if( (pool.getPoolStatus() & 0xFFFFL) != 4098L)
				{
					super.setEnableListener(true);
					return rtn;
				}
				iData = STS_DISABLE_FIX;
			}
			else if(SJctrCVSUtility.chkPoolStatus_DepOver(pool))
			{
				iData = 4;
			}

			if ((pool.getPoolStatus() & 0x0800000L) != 0L)
			{
				iData = 4;
			}
			else if (ldev.getByStatus() != 1)	// ステータスが1以外は不可
			{
				iData = 4;
			}
			else if (!hsPool.contains(pool.getIndexKey()))
			{
			    // The key is added to hsPool after every LDEV, so the virtual-mode check runs at
			    // most once per pool.
			    if( SJctrParityGroupUtility.chkPoolVirtMode(pool, poolVolDetailList, allLdevDetailList) )
			    {
	                iData = 4;
			    }
			}
			hsPool.add(pool.getIndexKey());

			// Direct-mapped LDEVs force the lock even when earlier LDEVs have already set
			// attribute bits.
			if(ldev.getBDM()){
				iData = STS_DISABLE_FIX;
			}

			if(iData != STS_DISABLE_FIX){
				if(ldev.getIFaAttri() == 2){
					iData = iData | STS_DISABLE;
				}
				if(ldev.getIFaAttri() == 1){
					iData = iData | STS_ENABLE;
				}
			}
		}

		rtn = true;
		switch(iData){
		case STS_DISABLE://全て無効:無効を選択
			setEnable("COM_ENABLE", true);
			setEnable("COM_DISABLE", true);
			setSelect("COM_DISABLE");
			break;
		case STS_ENABLE://全て有効:有効を選択
			setEnable("COM_ENABLE", true);
			setEnable("COM_DISABLE", true);
			setSelect("COM_ENABLE");
			break;
		case STS_DISABLE_FIX://無効のみ選択可
			setEnable("COM_ENABLE", false);
			setEnable("COM_DISABLE", true);
			setSelect("COM_DISABLE");
			break;
		default://混在:未選択
			setEnable("COM_ENABLE", true);
			setEnable("COM_DISABLE", true);
			setSelect(KEY_DUMMY);
			break;
		}
		super.setEnableListener(true);
		return rtn;
	}

	/**
	 * Any selection other than enable, including the blank, yields 2.
	 */
	public int getIFAAttri(){
		int rtn = 2;
		if(getSelect().equals("COM_ENABLE")){
			rtn = 1;
		}

		return rtn;
	}
}
