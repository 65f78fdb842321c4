/*
 * Screen model for a subsystem's capacity allocation summary. It registers one direct fetch of
 * subsystem capacity, three combo-box child models (Open/MainFrame scope, Internal/External scope,
 * capacity unit) and a summary child model that does the arithmetic. makeDataObject passes the
 * fetched list and the three combos to the summary, then has it calculate and build its output.
 * Each combo selection repeats that same pass and marks the summary dirty. initGuidance must run
 * before any selection is meaningful, because it fills the combos and sets their starting index.
 */
package lanvivan.sn2.controller.topwindow.information.allocation;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDefine;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;

public class SJctrInformationAllocationSummaryModel extends SJctrSimpleDataModel {

	/** 割り当て済み容量 */
	public long lAllocCapa = 0;

	/** 未割り当て容量 */
	public long lUnAllocCapa = 0;

	/** プール使用済み容量 */
	public long lUsedPoolCapa = 0;

	/** プール未使用容量 */
	public long lUnUsedPoolCapa = 0;

	public long lReservedCapa = 0;
	public long lFreeCapa = 0;
	public long lTotalCapa = 0;

	public int iAllocCnt = 0;
	public int iUnAllocCnt = 0;
	public int iReservedCnt = 0;
	public int iVvolCnt = 0;
	public int iTotalCnt = 0;
	
	public int iAllocatedParc = 0;
	public int iUnAllocatedParc = 0;
	public int iUsedPoolParc = 0;
	public int iUnUsedPoolParc = 0;
	public int iReservedParc = 0;
	public int iFreeSpaceParc = 0;
	

	// Display model.
	private SJctrComboBoxDataModel comboBoxOP;
	private SJctrComboBoxDataModel comboBoxINTE;
	private SJctrComboBoxDataModel comboBoxCAP;

	public static final double lMaxCapa = 1023.99D;

	public static final long lUnitCapa = 1024L;




	private List<?> lCapacity;

	private SJctrInformationSummaryModel summary;

	/**
	 * Pattern codes 1 to 9. With the combo item order set in initGuidance (Open/MainFrame index
	 * 0–2, Internal/External index 0–2), they equal 3 × first index + second index + 1. For
	 * example, Open (1) with External (2) gives 6, which is IOPENEXTERNALPAT.
	 */
	public final static int ITOTALTOTALPAT = 1;
	public final static int ITOTALINTERNALPAT = 2;
	public final static int ITOTALEXTERNALPAT = 3;
	public final static int IOPENTOTALPAT = 4;
	public final static int IOPENINTERNALPAT = 5;
	public final static int IOPENEXTERNALPAT = 6;
	public final static int IMFTOTALPAT = 7;
	public final static int IMFINTERNALPAT = 8;
	public final static int IMFEXTERNALPAT = 9;

	public final static String COM_TOTAL = "Total";
	public final static String COM_INTERNAL = "Internal";
	public final static String COM_EXTERNAL = "External";
	public final static String COM_OPEN = "Open";
	public final static String COM_MF = "MainFrame";

	/**
	 * KEY_OP_MF, KEY_INTE_EXT, KEY_CAP_UNIT and KEY_SUMMARY are the names under which the child
	 * models are registered with addDataModel.
	 */
	public final static String KEY_ALLOCATED_CAP = "COM_ALLOCATED_CAP";
	public final static String KEY_UNALLOCATED_CAP = "COM_UNALLOCATED_CAP";
	public final static String KEY_USEDPOOL_CAP = "COM_USEDPOOL_CAP";
	public final static String KEY_UNUSEDPOOL_CAP = "COM_UNUSEDPOOL_CAP";
	public final static String KEY_OTHER_CAP = "COM_OTHER_CAP";
	public final static String KEY_FREE_CAP = "COM_FREE_CAP";
	public final static String KEY_TOTAL_CAP = "COM_TOTAL_CAP";
	public final static String KEY_ALLOCATED_PER = "COM_ALLOCATED_PER";
	public final static String KEY_UNALLOCATED_PER = "COM_UNALLOCATED_PER";
	public final static String KEY_USEDPOOL_PER = "COM_USEDPOOL_PER";
	public final static String KEY_UNUSEDPOOL_PER = "COM_UNUSEDPOOL_PER";
	public final static String KEY_OTHER_PER = "COM_OTHER_PER";
	public final static String KEY_FREE_PER = "COM_FREE_PER";
	public final static String KEY_ALLOCATED_NUM = "COM_ALLOCATED_NUM";
	public final static String KEY_UNALLOCATED_NUM = "COM_UNALLOCATED_NUM";
	public final static String KEY_RESERVED_NUM = "COM_RESERVED_NUM";
	public final static String KEY_VVOL_NUM = "COM_VVOL_NUM";
	public final static String KEY_TOTAL_NUM = "COM_TOTAL_NUM";
	public final static String KEY_CHART_ALLOCATED = "COM_CHART_ALLOCATED";
	public final static String KEY_CHART_UNALLOCATED = "COM_CHART_UNALLOCATED";
	public final static String KEY_CHART_USEDPOOL = "COM_CHART_USEDPOOL";
	public final static String KEY_CHART_UNUSEDPOOL = "COM_CHART_UNUSEDPOOL";
	public final static String KEY_CHART_OTHER = "COM_CHART_OTHER";
	public final static String KEY_CHART_FREE = "COM_CHART_FREE";
	public final static String KEY_OP_MF = "COM_OP_MF";
	public final static String KEY_INTE_EXT = "COM_INTE_EXT";
	public final static String KEY_LABEL = "COM_LABEL";
	public final static String KEY_SUMMARY = "COM_SUMMARY";
	public final static String KEY_CAP_UNIT = "COM_CAP_UNIT";

	/**
	 * Guidance category for the scope combo labels; it has the same value as
	 * SJctrInformationDefine.INFORMATION_KEY.
	 */
	public final static String INFORMATION_KEY = "INFORMATION";

	/**
	 * Same values as TOTAL_KEY, INTERNAL_KEY, EXTERNAL_KEY, OPEN_KEY and MAINFRAME_KEY in
	 * SJctrInformationDefine.
	 */
	public final static String TITLE_TOTAL = "TOTAL";
	public final static String TITLE_INTERNAL = "INTERNAL_ONLY";
	public final static String TITLE_EXTERNAL = "EXTERNAL_ONLY";
	public final static String TITLE_OPEN = "OPEN_ONLY";
	public final static String TITLE_MAINFRAME = "MAINFRAME_ONLY";


	/**
	 * コンストラクタ
	 */
	public SJctrInformationAllocationSummaryModel() {

		// All four child models are created here, before initGuidance or makeDataObject can touch
		// them. The combo listeners only reach summary when they fire, so creating summary last is
		// enough.
		initComboBoxOP();

		initComboBoxINTE();

		initComboBoxCAP();

		initSummary();

	}

	/** {@inheritDoc} このモデル（下位に登録されている全てのモデルも含む）で使用するデータを生成します。 */
	public void makeDataObject() {
		// Reads the result of the SJmoGetSubsystemCapacity fetch registered in makeModelDirect.
		// The list is kept in a field so the combo handlers can recalculate without fetching
		// again.
		lCapacity = this.getBasicDataList(SJmoGetSubsystemCapacity.class);
		// With an empty list the load-and-calculate steps are skipped. makeAllocationSummary below
		// still runs on whatever the summary already holds.
		if (lCapacity.size() > 0) {
			summary.getAllocationSummary(lCapacity, comboBoxOP, comboBoxINTE, comboBoxCAP);
			summary.setInfomationCalculation();
		}

		summary.makeAllocationSummary();

		return;
	}

	protected void makeModelDirect() {
		SJmoGetKind_IF kind = new SJmoGetSubsystemCapacity();
		// No range and an empty filter list, so the fetch carries no search terms.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));
		
		return;
	}

	/**
	 * 必要なボタン、関連するリスナーなどの定義
	 * 
	 */
	// ----------------------------------------------------------------------
	public enum CONBO_OP implements SJctrNotifyState {
		SELECT
	}

	/**
	 * Selection is handled in two stages. The item-select listener turns a selection into a
	 * CONBO_OP.SELECT message, and the message listener registered for that state runs the
	 * recalculation. Inside the anonymous class, fireMessageEvent resolves to the enclosing
	 * model's method, but the this passed with it is the listener object, not the model.
	 */
	private void initComboBoxOP() {
		comboBoxOP = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_OP_MF, comboBoxOP);
		comboBoxOP.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent evt) {
				if (evt.isSelect()) {
					fireMessageEvent(CONBO_OP.SELECT, this);
				}
			}
		});
		comboBoxOP.addMessageEventListener(CONBO_OP.SELECT, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent evt, SJctrDataObjectModel<?> tarObj) {
				// A null selection does nothing, so the summary keeps its previous result.
				String selected = comboBoxOP.getSelection();
				if (selected != null) {
					logUty.putlog("doMessageAction", "Open/MainFrame");
					// The order is fixed: load the list and the three current selections,
					// calculate, build the output, then setDirty. Every handler reads all three
					// combos, so changing one combo keeps the other two choices.
					summary.getAllocationSummary(lCapacity, comboBoxOP, comboBoxINTE, comboBoxCAP);
					summary.setInfomationCalculation();
					summary.makeAllocationSummary();
					summary.setDirty();
				}
			}
		});
	}

	// ----------------------------------------------------------------------
	public enum CONBO_INTE implements SJctrNotifyState {
		SELECT
	}

	/**
	 * Same two-stage wiring as the Open/MainFrame combo, keyed on CONBO_INTE.SELECT.
	 */
	private void initComboBoxINTE() {
		comboBoxINTE = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_INTE_EXT, comboBoxINTE);
		comboBoxINTE.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent evt) {
				if (evt.isSelect()) {
					fireMessageEvent(CONBO_INTE.SELECT, this);
				}
			}
		});
		comboBoxINTE.addMessageEventListener(CONBO_INTE.SELECT, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent evt, SJctrDataObjectModel<?> tarObj) {
				String selected = comboBoxINTE.getSelection();
				if (selected != null) {
					// Same recalculation sequence as the Open/MainFrame handler, without the log
					// call.
					summary.getAllocationSummary(lCapacity, comboBoxOP, comboBoxINTE, comboBoxCAP);
					summary.setInfomationCalculation();
					summary.makeAllocationSummary();
					summary.setDirty();
				}
			}
		});
	}

	// ----------------------------------------------------------------------
	public enum CONBO_CAP implements SJctrNotifyState {
		SELECT
	}

	/**
	 * Same wiring for the capacity-unit combo, keyed on CONBO_CAP.SELECT.
	 */
	private void initComboBoxCAP() {
		comboBoxCAP = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_CAP_UNIT, comboBoxCAP);
		comboBoxCAP.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent evt) {
				if (evt.isSelect()) {
					fireMessageEvent(CONBO_CAP.SELECT, this);
				}
			}
		});
		comboBoxCAP.addMessageEventListener(CONBO_CAP.SELECT, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent evt, SJctrDataObjectModel<?> tarObj) {
				String selected = comboBoxCAP.getSelection();
				if (selected != null) {
					// A unit change runs the full load-and-calculate pass, not just a reformat.
					summary.getAllocationSummary(lCapacity, comboBoxOP, comboBoxINTE, comboBoxCAP);
					summary.setInfomationCalculation();
					summary.makeAllocationSummary();
					summary.setDirty();
				}
			}
		});
	}

	private void initSummary() {
		summary = new SJctrInformationSummaryModel();
		this.addDataModel(KEY_SUMMARY, summary);
	}

	@Override
	public void initGuidance(SJctrComUtility utility) {

		// Add the item to each combobox.
		comboBoxOP.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_TOTAL));
		comboBoxOP.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_OPEN));
		comboBoxOP.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_MAINFRAME));

		comboBoxINTE.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_TOTAL));
		comboBoxINTE.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_INTERNAL));
		comboBoxINTE.addItem(utility.getGuidance(INFORMATION_KEY,TITLE_EXTERNAL));

		// Unit combo order is APPROPRIATE, TB, GB, MB, so index 0 starts on APPROPRIATE.
		comboBoxCAP.addItem(utility.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.APPROPRIATE));
		comboBoxCAP.addItem(utility.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.TB_KEY));
		comboBoxCAP.addItem(utility.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.GB_KEY));
		comboBoxCAP.addItem(utility.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.MB_KEY));

		// Select initial value.
		comboBoxOP.setEnableListener(false);
		comboBoxOP.setSelectedIndex(0);
		comboBoxOP.setEnableListener(true);

		comboBoxINTE.setEnableListener(false);
		comboBoxINTE.setSelectedIndex(0);
		comboBoxINTE.setEnableListener(true);

		comboBoxCAP.setEnableListener(false);
		comboBoxCAP.setSelectedIndex(0);
		comboBoxCAP.setEnableListener(true);


		// Called only after the combos are filled and their first items selected.
		super.initGuidance(utility);

	}

}
