/*
 * Runs the format page of the Format LDEVs wizard in steps. checkStartData takes the chosen LDEV
 * indexes from the cache, and getModelDirect asks for LDEV detail, status and nickname data.
 * checkConstructData then matches each chosen index against those results to build SJctrLDEVDetail
 * objects and sorts them into originLdevDtlList for the table. It also enables only the format
 * types that fit every LDEV. checkEndData copies each LDEV with the chosen format key and its
 * guidance text into a new SJctrFormatLDEVConfirmData, which the confirm page reads from the
 * cache.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrFormatQuickFormatPGNoticeModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Page of the Format LDEVs wizard: the LDEVs chosen ("KEY_SELECT_LDEV_INDEX") and the format
 * type (normal format, quick format for basic volumes, or writing the control blocks of external
 * volumes). Finishing puts the confirm data in the cache.
 */
public class SJctrFormatLDEVDC extends SJctrWizardDataController implements SJctrCVSMacro {

	public static final int DISP_ID = 17826081;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_FORMATTYPE = "COM_FORMATTYPE";
	public static final String KEY_FOOTER = "COM_FOOTER";

	public static final String FORMAT = "FORMAT";
	public static final String QUICK_FORMAT = "QUICK_FORMAT";
	public static final String WRITE_TO_CTRL_BLK = "WRITE_TO_CTRL_BLK";

	/**
	 * Set by checkStartData and walked by checkConstructData, so the start step must run before
	 * the construct step.
	 */
	private List<SJmoLdevIndex> selectLdevList = null;
	/**
	 * Final, so the table model, which reads this list object directly, sees each rebuild made by
	 * checkConstructData.
	 */
	private final List<SJctrLDEVDetail> originLdevDtlList = new ArrayList<SJctrLDEVDetail>();

	/** The LDEVs chosen */
	private static final class LdevTableModel extends SJctrTableDataModel {
		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrLdevStatusFromLdevDetailColumn("COM_COL_STATUS"));
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			setPrimaryClass(SJmoGetLdevDetail.class);
		}

		@Override
		protected void setControllerData() {
			// Reads the outer controller's private list, so the rows are exactly the LDEVs built
			// in checkConstructData.
			setBasicData(SJmoGetLdevDetail.class, ((SJctrFormatLDEVDC) getDataController()).originLdevDtlList);
		}
	}

	public SJctrFormatLDEVDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new LdevTableModel());
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		// The keys are added bare here and added again with their guidance labels in
		// checkConstructData.
		radio.add(FORMAT);
		radio.add(QUICK_FORMAT);
		radio.add(WRITE_TO_CTRL_BLK);
		addDataObjectModel(KEY_FORMATTYPE, radio);
		addDataObjectModel("COM_QF_NOTICE", new SJctrFormatQuickFormatPGNoticeModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("FORMAT_LDEV");
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<?> targetList = getCache("KEY_SELECT_LDEV_INDEX");
		if (targetList == null || targetList.size() == 0) {
			getLogUty().putlog("checkStartData", "targetList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105133);
		}
		// The cached list is taken as SJmoLdevIndex elements without any check of the element
		// type.
		selectLdevList = (List<SJmoLdevIndex>) targetList;
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		return set;
	}

	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// Each kind is requested with an empty list of search terms.
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}

	/**
	 * Every LDEV chosen must exist. Quick format is offered when every LDEV is a basic volume,
	 * writing the control blocks when every LDEV is an external volume.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean checkConstructData() {
		List ldevDetailList = getCache(KEY_CLASS_GETLDEVDETAIL);
		List statusList = getCache(KEY_CLASS_GETLDEVSTATUS);
		List nameList = getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);
		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		// Cleared first so that running the construct step again does not duplicate rows.
		originLdevDtlList.clear();
		boolean bBasic = true;
		boolean bExternal = true;
		for (SJmoLdevIndex index : selectLdevList) {
			// Collections.binarySearch needs the cached detail list sorted by the same comparison
			// it applies between an SJmoLdevIndex and a detail; a negative result means the chosen
			// LDEV has no detail.
			int pos = Collections.binarySearch(ldevDetailList, index);
			if (pos < 0) {
				SJctrCVSUtility.output_Error(30, 22, 105134);
			}
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setDetailData((SJmoLdevDetail) ldevDetailList.get(pos));
			if (statusList != null) {
				// Status and nickname are optional: a missing list or a failed search leaves them
				// unset. The searches use the built SJctrLDEVDetail as the key, so those lists
				// must be sorted by that comparison.
				pos = Collections.binarySearch(statusList, ldev);
				if (pos >= 0) {
					ldev.setStatusData((SJmoLdevStatusInfo) statusList.get(pos));
				}
			}
			if (nameList != null) {
				pos = Collections.binarySearch(nameList, ldev);
				if (pos >= 0) {
					ldev.setStrLdevName(((SJmoLdevNicknameInfo) nameList.get(pos)).getStrNickname());
				}
			}
			// Both flags start true and are ANDed per LDEV, so one unfit LDEV clears them. E.g.
			// two non-external LDEVs of volume types 0 and 1 keep bBasic true and clear bExternal,
			// offering quick format but not writing the control blocks.
			bBasic &= (ldev.getByVolumeType() == 0 || ldev.getByVolumeType() == 1) && !ldev.getbExternalVolume();
			bExternal &= ldev.getbExternalVolume();
			originLdevDtlList.add(ldev);
		}
		// Uses the natural order of SJctrLDEVDetail, so table rows need not follow the selection
		// order.
		Collections.sort(originLdevDtlList);

		SJctrRadioButtonGroupDataModel radio = getFormatType();
		radio.add(FORMAT, getComUtility().getGuidance(FORMAT));
		radio.add(QUICK_FORMAT, getComUtility().getGuidance(QUICK_FORMAT));
		radio.add(WRITE_TO_CTRL_BLK, getComUtility().getGuidance(WRITE_TO_CTRL_BLK));
		radio.setEnable(QUICK_FORMAT, bBasic);
		radio.setEnable(WRITE_TO_CTRL_BLK, bExternal);
		// Normal format is preselected, and nothing here disables it.
		radio.setSelect(FORMAT);
		return true;
	}

	/** Gives every LDEV the format type chosen and puts the confirm data in the cache. */
	@Override
	public boolean checkEndData() {
		String formatKey = getFormatType().getSelect();
		// Rejects a missing selection and a disabled choice, e.g. quick format when not every LDEV
		// is a basic volume.
		if (formatKey == null || !getFormatType().isEnable(formatKey)) {
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		List<SJctrLDEVDetail> ldevList = new ArrayList<SJctrLDEVDetail>();
		for (SJctrLDEVDetail origin : originLdevDtlList) {
			// Each LDEV is copied into a new detail, so originLdevDtlList itself never gets a
			// format key.
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setDetailExData(origin);
			ldev.setFromatKey(formatKey);
			ldev.setFormatType(getComUtility().getGuidance(formatKey));
			ldevList.add(ldev);
		}
		SJctrFormatLDEVConfirmData confirmData = new SJctrFormatLDEVConfirmData();
		confirmData.setLdevDetailList(ldevList);
		List<SJctrFormatLDEVConfirmData> confirmDataList = new ArrayList<SJctrFormatLDEVConfirmData>();
		confirmDataList.add(confirmData);
		// Stored as a one-element list; SJctrFormatLDEVConfirmDC reads its first entry.
		putCache(SJctrFormatLDEVConfirmData.class, confirmDataList);
		return true;
	}

	private SJctrRadioButtonGroupDataModel getFormatType() {
		return (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_FORMATTYPE);
	}
}
