/*
 * Runs the host entry page of the wizard that adds iSCSI host connections to a chosen iSCSI
 * target. The user types an iSCSI name and a host name. The Add button fires SELECT_ADD, whose
 * listener checks the input and appends a row to an in-memory table; Remove fires SELECT_REMOVE to
 * drop the selected rows. checkStartData requires the target list under KEY_CLASS_PORTITINDEX, and
 * checkEndData copies the table rows to KEY_SELECTED_ADD_ISCSINAME. createConfirmData collects the
 * target ports' detail, attribute and iSCSI target records from the three model requests in
 * getModelDirect and caches the result for the confirm tables.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * iSCSIターゲットのコネクション追加ウィザードのホスト入力画面を表すDataController。
 * <p>
 * 対象のiSCSIターゲット(KEY_CLASS_PORTITINDEX、起動元から渡される)に追加するホストのiSCSIネームと
 * ホスト名を入力して一覧に加え、次へで一覧をKEY_SELECTED_ADD_ISCSINAMEに置く。
 */
public class SJctrAddHostsIscsiDC extends SJctrWizardDataController {

	/** 表示ID */
	protected static final int DISP_ID = 17826382;

	/** 確認画面に渡すiSCSIポートターゲット情報の種類 */
	public static final Class<?> KEY_CLASS_MPORTIT = SJmoGetPortIscsiTargetInfo.class;

	/** キャッシュキー: 対象のポートiSCSIターゲット */
	public static final String KEY_PORTITINDEX = "KEY_CLASS_PORTITINDEX";
	/** キャッシュキー: 追加するiSCSIネーム */
	public static final String KEY_SELECTED_ADD_ISCSINAME = "KEY_SELECTED_ADD_ISCSINAME";
	/** キャッシュキー: 確認データ */
	public static final String KEY_CONFIRM_DATA = "SJctrAddHostsIscsiConfirmData";

	/**
	 * These are the keys under which initDataModel registers the page's models, and the keys the
	 * other methods use to look them up.
	 */
	public static final String KEY_TXT_ISCSI_NAME = "COM_TXT_HBA_ISCSI_NAME";
	public static final String KEY_TXT_HOST_NAME = "COM_TXT_HTNAME";
	public static final String KEY_BTN_ADD = "COM_BTN_ADD";
	public static final String KEY_BTN_REMOVE = "COM_BTN_REMOVE";
	public static final String KEY_TABLE_HOSTS = "COM_TABLE_SELECTED_HOSTS";

	/** 内部エラー */
	public static final int EC_DATA_ERROR = 107004;
	/** iSCSIネームが入力されていない、または一覧にある */
	public static final int EC_ISCSINAME_INVALID = 107003;

	/**
	 * Each button fires one of these messages, and initListener binds each message to its action.
	 */
	public enum ADD_HOSTS_ISCSI_MSG implements SJctrNotifyState {
		SELECT_ADD, SELECT_REMOVE
	}

	public SJctrAddHostsIscsiDC() throws SJcException {
		super(DISP_ID);
		// initDataModel registers the page's models; initListener then binds the two button
		// messages to their actions.
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_TXT_ISCSI_NAME, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_TXT_HOST_NAME, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_BTN_ADD, newButton(ADD_HOSTS_ISCSI_MSG.SELECT_ADD));
		addDataObjectModel(KEY_TABLE_HOSTS, new HostsTableModel());
		addDataObjectModel(KEY_BTN_REMOVE, newButton(ADD_HOSTS_ISCSI_MSG.SELECT_REMOVE));
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * The button does no work itself: it only fires its message, and the listeners in initListener
	 * do the work.
	 */
	private SJctrButtonDataModel newButton(final ADD_HOSTS_ISCSI_MSG msg) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only a select event fires the message; any other event from the button is
				// ignored.
				if (event.isSelect()) {
					fireMessageEvent(msg);
				}
			}
		});
		return button;
	}

	private void initListener() {
		addMessageEventListener(ADD_HOSTS_ISCSI_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addAction();
			}
		});
		addMessageEventListener(ADD_HOSTS_ISCSI_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				HostsTableModel table = getHostsTable();
				// The selected rows are removed, and the table is then marked dirty, as it is
				// after every change in this class.
				table.removeSelectedRowData();
				table.setDirty();
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds requests for port details, port attributes and port iSCSI target information. Each
		// request has no search terms and a null range. createConfirmData reads all three lists
		// through getModelData.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortDetail(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortAttributeInfo(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortIscsiTargetInfo(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	/**
	 * 対象のiSCSIターゲットが起動元から渡されていることを確認する。
	 */
	@Override
	public boolean checkStartData() {
		List<?> targetList = getCache(KEY_PORTITINDEX);
		// The starting screen must supply at least one target; otherwise an SJctrError built with
		// EC_DATA_ERROR is thrown and the page does not start.
		if (targetList == null || targetList.size() == 0) {
			throw new SJctrError(10, 22, EC_DATA_ERROR).createException();
		}
		return true;
	}

	/**
	 * 一覧のホストをKEY_SELECTED_ADD_ISCSINAMEに置く。ホストが無い場合はエラー。
	 */
	@Override
	public boolean checkEndData() {
		// The rows are copied into a new list, so rows removed from the table later do not change
		// the list in the cache.
		List<SJctrAddHostsTableKey> hostList = new ArrayList<SJctrAddHostsTableKey>();
		for (Object row : getHostsTable().getAllRowData()) {
			hostList.add((SJctrAddHostsTableKey) row);
		}
		// An empty table blocks Next with EC_ISCSINAME_INVALID, the same code that addAction uses
		// for a bad name.
		if (hostList.size() == 0) {
			throw new SJctrError(10, 22, EC_ISCSINAME_INVALID).createException();
		}
		putCache(KEY_SELECTED_ADD_ISCSINAME, hostList);
		return true;
	}

	/**
	 * 入力したiSCSIネームとホスト名を一覧に加える。iSCSIネームが空か、一覧にある場合はエラー。
	 */
	private void addAction() {
		String name = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_ISCSI_NAME)).getValue();
		String nickName = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_TXT_HOST_NAME)).getValue();
		// A null name becomes empty and the text is trimmed, so " iqn.x " and "iqn.x" count as the
		// same name.
		name = (name == null) ? "" : name.trim();
		HostsTableModel table = getHostsTable();
		// The duplicate check ignores case. If "IQN.A" is already a row, entering "iqn.a" blanks
		// the name, which then fails the empty check below with the same error code.
		for (Object row : table.getAllRowData()) {
			if (((SJctrAddHostsTableKey) row).getIscsiNameInfo().getStrIscsiName().equalsIgnoreCase(name)) {
				name = "";
			}
		}
		if (name.length() == 0) {
			throw new SJctrError(10, 22, EC_ISCSINAME_INVALID).createException();
		}
		SJmoIscsiName iscsiName = new SJmoIscsiName();
		iscsiName.setStrIscsiName(name);
		// The host name is optional; null becomes an empty string and the text is trimmed.
		iscsiName.setStrIscsiNickName((nickName == null) ? "" : nickName.trim());
		// addRowData takes a list, so the single new row is wrapped in one.
		List<SJctrAddHostsTableKey> addList = new ArrayList<SJctrAddHostsTableKey>();
		addList.add(new SJctrAddHostsTableKey(iscsiName));
		table.addRowData(addList);
		table.setDirty();
	}

	private HostsTableModel getHostsTable() {
		return (HostsTableModel) getDataObjectModel(KEY_TABLE_HOSTS);
	}

	/**
	 * 確認データを作成し、キャッシュ(SJctrAddHostsIscsiConfirmData)に置く。
	 * @param targetPortItList 対象のポートiSCSIターゲット
	 * @param addHostList 追加するホスト
	 * @return 確認データ
	 */
	@SuppressWarnings("unchecked")
	public SJctrAddHostsIscsiConfirmData createConfirmData(List<SJctrPortHostGroupTableKey> targetPortItList,
			List<SJctrAddHostsTableKey> addHostList) {
		// All three lists come from the requests added in getModelDirect, and each is read with
		// the flag true.
		List<SJmoPortDetail> modelPortDetail = (List<SJmoPortDetail>) getModelData(SJmoGetPortDetail.class, true);
		List<SJmoPortAttributeInfo> modelPortAttr =
				(List<SJmoPortAttributeInfo>) getModelData(SJmoGetPortAttributeInfo.class, true);
		List<SJmoPortIscsiTargetInfo> modelPortIt =
				(List<SJmoPortIscsiTargetInfo>) getModelData(SJmoGetPortIscsiTargetInfo.class, true);

		List<SJmoPortDetail> portDetailList = new ArrayList<SJmoPortDetail>();
		List<SJmoPortAttributeInfo> portAttrList = new ArrayList<SJmoPortAttributeInfo>();
		List<SJmoPortIscsiTargetInfo> portItList = new ArrayList<SJmoPortIscsiTargetInfo>();
		// For each target, the record for its port ID is looked up in each model list. addPortInfo
		// skips nulls and records already present, so two targets on port 5 add one record to each
		// list.
		for (SJctrPortHostGroupTableKey key : targetPortItList) {
			short sPort = key.getIscsiTargetInfo().getSPort();
			addPortInfo(portDetailList, SJmoPortUtility.getPortInfoByPortId(modelPortDetail, sPort));
			addPortInfo(portAttrList, SJmoPortUtility.getPortInfoByPortId(modelPortAttr, sPort));
			addPortInfo(portItList, SJmoPortUtility.getPortInfoByPortId(modelPortIt, sPort));
		}
		// Both inputs are copied, so sorting the targets does not reorder the caller's list.
		// Targets are put in their natural order, and host rows keep the order in which they were
		// entered.
		List<SJctrPortHostGroupTableKey> targetList = new ArrayList<SJctrPortHostGroupTableKey>(targetPortItList);
		List<SJctrAddHostsTableKey> hostList = new ArrayList<SJctrAddHostsTableKey>(addHostList);
		Collections.sort(targetList);

		SJctrAddHostsIscsiConfirmData confirmData = new SJctrAddHostsIscsiConfirmData();
		confirmData.setTargetPortHgList(targetList);
		confirmData.setAddHostsInfo(hostList);
		confirmData.setPortDetailList(portDetailList);
		confirmData.setPortAttributeList(portAttrList);
		confirmData.setPortItList(portItList);

		// The cache holds lists, so the confirm data goes in as a list with one element;
		// SJctrConfirmSelectedITTableModel reads element 0.
		List<SJctrAddHostsIscsiConfirmData> confirmList = new ArrayList<SJctrAddHostsIscsiConfirmData>(1);
		confirmList.add(confirmData);
		putCache(KEY_CONFIRM_DATA, confirmList);
		return confirmData;
	}

	@SuppressWarnings("unchecked")
	private static <T> void addPortInfo(List<T> list, Object info) {
		// Null lookups are skipped, and duplicates are detected with contains, which compares by
		// equals.
		if (info != null && !list.contains(info)) {
			list.add((T) info);
		}
	}

	/**
	 * 追加するホストの一覧(iSCSIネーム、ホスト名)。
	 */
	@SuppressWarnings("rawtypes")
	public static class HostsTableModel extends SJctrTableDataModel {

		/**
		 * The rows live only in this list, which belongs to the table; the same list is returned
		 * whatever class is asked for.
		 */
		private final List<SJctrAddHostsTableKey> basicDataList = new ArrayList<SJctrAddHostsTableKey>();

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			return basicDataList;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void initTable() {
			SJctrColumn iscsiName = new SJctrColumn(SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_HBA_ISCSI_NAME) {
				@Override
				public String toDispString(List<?> dataList) {
					// A null or empty data list shows the invalid marker instead of throwing.
					return (dataList == null || dataList.isEmpty()) ? SJctrComUtility.INVALID_DISPLAY
							: ((SJctrAddHostsTableKey) dataList.get(0)).getIscsiNameInfo().getStrIscsiName();
				}
			};
			iscsiName.setPartsId(SJctrComUtility.GUID_HBA_ISCSI_NAME);
			addColumn(iscsiName);
			SJctrColumn hostName = new SJctrColumn(SJctrConfirmSelectedHostsIscsiTableModel.KEY_COL_HTNAME) {
				@Override
				public String toDispString(List<?> dataList) {
					return (dataList == null || dataList.isEmpty()) ? SJctrComUtility.INVALID_DISPLAY
							: ((SJctrAddHostsTableKey) dataList.get(0)).getIscsiNameInfo().getStrIscsiNickName();
				}
			};
			hostName.setPartsId(SJctrComUtility.GUID_HOST_NAME);
			addColumn(hostName);
			// Only the primary class is set here; unlike the confirm tables, this table sets no
			// primary column.
			setPrimaryClass(SJctrAddHostsTableKey.class);
		}
	}
}
