/*
 * Supplies the rows and columns of a pool selection table from the pool detail list cached under
 * "SEL_KEY_POOLDETAIL". getBasicDataList reads that list, registers it unsorted as the basic data
 * for SJmoGetPoolDetail, and returns a separate copy sorted by SJctrPoolNameComparator.
 * setModelData ignores the models it receives and registers the same cached list again. initTable
 * builds the columns, grouping capacity, threshold and subscription values as child columns under
 * title columns that it looks up by key right after adding them.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacityTitleColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPoolNameComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrCurrentFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDriveTypeFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrLimitFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPbTSMFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPoolNameFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrRaidLevelFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSubscriptTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresholdTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresoldFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTotalCapacityFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrUsedCapacityFromPoolDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;

/**
 * Table model for selecting a pool.
 */
public class SJctrHdpSelPoolTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,SJctrCVSMacro {

	/** Key name of Column of Used Capacity and its revision.*/
	public static final String KEY_COL_CAP_USED	= "COM_COL_CAP_USE_REV_PER";
	public static final String KEY_COL_SUBSCRIPT = "COM_COL_SUBSCRIPT"; //Subscript
	public static final String KEY_COL_SUBSCRIPT_CURRENT = "COM_COL_SUBSCRIPT_CURRENT";
	public static final String KEY_COL_SUBSCRIPT_MAX = "COM_COL_SUBSCRIPT_MAX";
	public static final String KEY_COL_THRES = "COM_COL_THRES";
	public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING";
	public static final String KEY_COL_THRES_DEPLETION = "COM_COL_THRES_DEPLETION";
	
	/**
	 * Default constructor.
	 */
	public SJctrHdpSelPoolTableModel(){
		super(true);
	}


	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Raw List from the proxy cache; its element type is only known through the pool detail
		// columns and the comparator that read it.
		List DataList = getDataController().getProxy().getCache("SEL_KEY_POOLDETAIL");

		// A missing cache entry becomes an empty list, so the copy loop and the sort run on zero
		// elements and an empty list, not null, is registered as basic data.
		if(DataList == null){
			DataList = new ArrayList();
		}
		
		// The elements are copied one by one into a new list so that the sort below cannot reorder
		// the list passed to setBasicData.
		ArrayList sortList = new ArrayList();
		
		for(int i = 0;i < DataList.size();i++){
			sortList.add(DataList.get(i));
		}
		
		// Only the copy is sorted; the basic data keeps the cached order.
		Collections.sort(sortList, new SJctrPoolNameComparator());
		
		// The list passed here is the cached list object itself, or the new empty one. For a cache
		// holding pools B then A, basic data stays B, A while the returned list is ordered by the
		// comparator.
		setBasicData(SJmoGetPoolDetail.class, DataList);
		
		return sortList;
	}
	

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The incoming models map is not used; the superclass always receives a new empty map.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		// Unlike getBasicDataList, no null check is made here, so whatever the cache returns is
		// passed to setBasicData unchanged.
		List PoolData = getDataController().getProxy().getCache("SEL_KEY_POOLDETAIL");
		
		// setup basic data.
		setBasicData(SJmoGetPoolDetail.class, PoolData);
	}
	
	@Override
	protected void initTable() {

		// Top-level columns are added in this order; each key string is the one getColumnInfo must
		// be given to find the column again.
		addColumn(new SJctrPoolNameFromPoolDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrRaidLevelFromPoolDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrCapacityTitleColumn("COM_COL_POOLCAP"));
		// The lookup works only because the title column was added on the line above with the same
		// key; the three capacity values become its children.
		SJctrColumn parentColumn = getColumnInfo("COM_COL_POOLCAP");
		parentColumn.addColumn(new SJctrTotalCapacityFromPoolDetailColumn("COM_COL_POOLCAP_TOTAL"));
		parentColumn.addColumn(new SJctrUsedCapacityFromPoolDetailColumn("COM_COL_CAP_USE_REV_CAP"));
		parentColumn.addColumn(new SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USE_REV_PER"));
		addColumn(new SJctrDriveTypeFromPoolDetailColumn("COM_COL_DRIVETYPE"));
		addColumn(new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION"));
		// The warning and depletion threshold columns are nested under this title column through
		// the same add-then-look-up pattern.
		addColumn(new SJctrThresholdTitleColumn("COM_COL_THRES"));
		SJctrColumn parentThresColumn = getColumnInfo("COM_COL_THRES");
		parentThresColumn.addColumn(new SJctrThresoldFromPoolDetailColumn("COM_COL_THRES_WARNING"));
		parentThresColumn.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
		addColumn(new SJctrPbTSMFromPoolDetailColumn("COM_COL_PBTSMTYPE"));
		// The current and maximum subscription columns are attached under this title column in the
		// same way.
		addColumn(new SJctrSubscriptTitleColumn("COM_COL_SUBSCRIPT"));
		SJctrColumn parentSubColumn = getColumnInfo("COM_COL_SUBSCRIPT");
		parentSubColumn.addColumn(new SJctrCurrentFromPoolDetailColumn("COM_COL_SUBSCRIPT_CURRENT"));
		parentSubColumn.addColumn(new SJctrLimitFromPoolDetailColumn("COM_COL_SUBSCRIPT_MAX"));
	}
}
