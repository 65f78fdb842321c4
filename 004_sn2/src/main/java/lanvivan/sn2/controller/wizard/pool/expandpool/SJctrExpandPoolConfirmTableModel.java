/*
 * Builds the confirmation table of the expand-pool wizard from cached data instead of a model
 * fetch: the filter is empty, the range is null, and the fetched model map is swapped for an empty
 * one. getBasicDataList supplies the rows from the data controller's cached selection of pool
 * volumes, sorted, and sets the open and mainframe flags from them. setModelData then registers
 * the device-detail, nickname, task-version and external-drive lists from the proxy cache as basic
 * data alongside those rows.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrExpandPoolDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrExpandPoolConfirmTableModel extends SJctrTableDataModel
{

	public SJctrExpandPoolConfirmTableModel()
    {
	   super(false);
    }

	/**
	 * Ten columns are added in display order. On HM systems the emulation type column is still
	 * added, but it is flagged as not supported.
	 */
	@Override
    protected void initTable()
	{
		addColumn( new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		addColumn( new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn( new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn( new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
		addColumn( new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		addColumn( new SJctrExpandPoolDriveTypeFromLdevDetailColumn("COM_COL_DRIVETYPE",true));
		SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
		if(SJctrDataController.isHM()){
			emuTypeCulm.setSupportColumn(false);
		}
		addColumn(emuTypeCulm);
		addColumn( new SJctrCacheModeFromLdevDetailColumn("COM_COL_CACHEMODE"));
		addColumn( new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
		addColumn(new SJctrVirtualizationModeColumnFromLdevDetail("COM_COL_VIRTUAL_MODE"));
	}

	@Override
    @SuppressWarnings( { "unchecked" } )
	public List<?> getBasicDataList(Class<?> cls)
	{
		List<?> mainKeyList = new ArrayList<Object>();
		SJctrExpandPoolConfirmDC expConfDC = (SJctrExpandPoolConfirmDC) this.getDataController();
		List<SJmoLdevDetail> cachedPoolVolList = (List<SJmoLdevDetail>)expConfDC.getCache("KEY_CLASS_SELECT_POOLVOL");
		// The cached list is copied, so the sort below reorders only this copy and leaves the
		// order in the cache untouched.
		List<SJmoLdevDetail> selectPoolVolDataList = (null == cachedPoolVolList) ? null : new ArrayList<SJmoLdevDetail>(cachedPoolVolList);
		// With no selected volumes there is nothing to confirm: a warning is logged and the
		// exception for error 107007 is thrown, so the code below always has at least one element.
		if (null == selectPoolVolDataList || 0 == selectPoolVolDataList.size())
		{
            SJctrLogUty.warn(this.getClass().getSimpleName(),"getBasicDataList","CacheData is null or size 0");
            SJctrError ctrErr = new SJctrError(31,22,107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
		}
			// Sorting uses the natural order of SJmoLdevDetail, so rows appear in that order
			// whatever order they have in the cache.
			Collections.sort(selectPoolVolDataList);
			mainKeyList = selectPoolVolDataList;

			boolean bMFFlg = false;
			boolean bOpenFlg = false;


			getComUtility().getCapacityUtility();

			// Only the first volume in sorted order that is open or mainframe decides the flags,
			// because the loop stops there, so at most one flag ends up true. Example: sorted
			// [open, mainframe] gives open true and mainframe false. A volume that is neither is
			// skipped and the next one is checked.
			for (int iCnt = 0; iCnt < mainKeyList.size(); iCnt++)
			{
				SJmoLdevDetail ldevDtl = (SJmoLdevDetail) mainKeyList.get(iCnt);

				if (SJctrLdevUtility.isOpenVolume(ldevDtl))
				{
					bOpenFlg = true;
					break;
				}
				else if (SJctrLdevUtility.isMFVolume(ldevDtl))
				{
					bMFFlg = true;
					break;
				}
			}

			this.setCapacityFlg(true);

			this.setMainframeVolumeFlg(bMFFlg);
			this.setOpenVolumeFlg(bOpenFlg);

			// The returned list is the sorted copy, not the cached one, and it is the same
			// whatever class is passed in.
			return mainKeyList;
		}

	/**
	 * No search terms are built, so no model filtering applies for any kind.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Together with the empty filter, a null range means this table asks for no bounds on any
	 * model kind.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		return null;
	}

	@Override
	@SuppressWarnings( { "unchecked" } )
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
	{
			// The models argument is not passed on. The superclass receives an empty map, and the
			// data this table registers is then taken from the proxy caches below.
			Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
			super.setModelData(map);

		    // The device-detail and nickname lists are copied before registration. The
		    // task-version list is registered as the cached object itself, and its cache key is
		    // the class name, while setBasicData keys it by the class.
		    List<SJmoPdevDetail> cachedPdevDtlList = (List<SJmoPdevDetail>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
		    List<SJmoPdevDetail> pdevDtlList = (null == cachedPdevDtlList) ? null : new ArrayList<SJmoPdevDetail>(cachedPdevDtlList);
		    List<SJmoLdevNicknameInfo> cachedLdevNameInfList = (List<SJmoLdevNicknameInfo>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);
		    List<SJmoLdevNicknameInfo> ldevNameInfList = (null == cachedLdevNameInfList) ? null : new ArrayList<SJmoLdevNicknameInfo>(cachedLdevNameInfList);
			List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>)this.getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
			List<HashMap<String,Short>> selExtLdevPerformanceList = null;
			// When no external drive performance was cached, a list holding one empty map is used
			// instead, so this entry is never null or empty when it is registered.
			List<HashMap<String,Short>> ExtPerforList = (List<HashMap<String, Short>>) this.getDataController().getProxy().getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
			if(null !=  ExtPerforList){
				selExtLdevPerformanceList = new ArrayList<HashMap<String,Short>>(ExtPerforList);
			}else{
				HashMap<String,Short> SelectExtLdevPerfomance = new HashMap<String, Short>();
				selExtLdevPerformanceList = new ArrayList<HashMap<String,Short>>();
				selExtLdevPerformanceList.add(SelectExtLdevPerfomance);
			}

			// Missing data is only logged. Execution continues, and setBasicData may receive null
			// for the device, nickname or version list.
			if (null == pdevDtlList || 0 == pdevDtlList.size()
			 || null == ldevNameInfList || 0 == ldevNameInfList.size()
			 ||	null == selExtLdevPerformanceList || 0 == selExtLdevPerformanceList.size()
			 || null == versionList || versionList.isEmpty()) {
				SJctrLogUty.warn(this.getClass().getSimpleName(),"setModelData","CacheData is null or size 0");
			}

			setBasicData(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL, pdevDtlList);
			setBasicData(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO, ldevNameInfList);
			setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
			setBasicData(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE,selExtLdevPerformanceList);
	}

	/**
	 * Left empty, so this table does no capacity unit set-up of its own.
	 */
	@Override
    protected void makeCapacityUnitInfo() {
	}
}
