package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * データモデル（操作対象：Fibre、iSCSI、HNASユーザ）<br>
 * A kind can be chosen when an LU path offered is on a port of that kind (HNAS user only with an
 * HNAS package installed). A change of the choice is told by CHG_SELOBJ, unless the model is
 * reserved (not the one in use).
 */
public class SJctrSelObjRdoDataModel extends SJctrRadioButtonGroupDataModel {

	/** 操作対象変更イベント状態 */
	public static enum CHGSELOBJ_MSG implements SJctrNotifyState {
		/** 操作対象が変更された */
		CHG_SELOBJ
	}

	/** 選択可能なポート種別 */
	private Set<String> availableSet = new HashSet<String>();
	/** ポート詳細リスト（SJmoPortIndex順） */
	private List<SJmoPortDetail> portDtlList = Collections.emptyList();
	/** 予約フラグ */
	private boolean reserve = false;
	/** 選択変更リスナ */
	private SJctrItemSelectListener itemSelectListener = null;

	public SJctrSelObjRdoDataModel() {
		add(SJctrCreateTIPairUtility.KEY_FIBRE, "FIBRE");
		add(SJctrCreateTIPairUtility.KEY_ISCSI, "ISCSI");
		add(SJctrCreateTIPairUtility.KEY_HNAS_USER, "HNAS_USER");
	}

	/**
	 * @param portDtl Port
	 * @return Kind of the port (SJctrCreateTIPairUtility.KEY_*), null for another kind
	 */
	static String getSelObjKey(SJmoPortDetail portDtl) {
		switch (portDtl.getByPortKindNo()) {
		case SJctrPortUtility.PORT_KIND_FIBRE:
		case SJctrPortUtility.PORT_KIND_FCOE:
			return SJctrCreateTIPairUtility.KEY_FIBRE;
		case SJctrPortUtility.PORT_KIND_ISCSI:
			return SJctrCreateTIPairUtility.KEY_ISCSI;
		case SJmoDataMacro_IF.PORT_KINDNO_USERLU:
			return SJctrCreateTIPairUtility.KEY_HNAS_USER;
		default:
			return null;
		}
	}

	/**
	 * 選択可能な操作対象の初期化
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param luPathList LU paths offered
	 * @param hasHFB true: an HNAS package is installed
	 */
	public void initSelObjRdo(List<SJmoPortDetail> portDtlList, List<SJmoPortLunDetail> luPathList, boolean hasHFB) {
		this.portDtlList = portDtlList;
		availableSet = new HashSet<String>();
		addAvailable(luPathList, hasHFB);
		setDefaultSelection();
	}

	/**
	 * 選択可能な操作対象にLUパスのポート種別を追加
	 * @param luPathList LU paths added to those offered
	 * @param hasHFB true: an HNAS package is installed
	 */
	public void updateSelObjRdo(List<SJmoPortLunDetail> luPathList, boolean hasHFB) {
		addAvailable(luPathList, hasHFB);
		if (getSelect() == null || !isEnable(getSelect())) {
			setDefaultSelection();
		}
	}

	private void addAvailable(List<SJmoPortLunDetail> luPathList, boolean hasHFB) {
		SJmoPortIndex searchPort = new SJmoPortIndex();
		for (SJmoPortLunDetail luPath : luPathList) {
			searchPort.setSPort(luPath.getSPort());
			int index = Collections.binarySearch(portDtlList, searchPort);
			if (index < 0) {
				continue;
			}
			String key = getSelObjKey(portDtlList.get(index));
			if (key != null && (hasHFB || !SJctrCreateTIPairUtility.KEY_HNAS_USER.equals(key))) {
				availableSet.add(key);
			}
		}
		for (String key : new String[] {SJctrCreateTIPairUtility.KEY_FIBRE, SJctrCreateTIPairUtility.KEY_ISCSI,
				SJctrCreateTIPairUtility.KEY_HNAS_USER}) {
			setEnable(key, availableSet.contains(key));
		}
	}

	/**
	 * 先頭の選択可能な操作対象を選択する
	 * @return The kind selected (null when none can be chosen)
	 */
	public String setDefaultSelection() {
		String select = null;
		for (String key : new String[] {SJctrCreateTIPairUtility.KEY_FIBRE, SJctrCreateTIPairUtility.KEY_ISCSI,
				SJctrCreateTIPairUtility.KEY_HNAS_USER}) {
			if (availableSet.contains(key)) {
				select = key;
				break;
			}
		}
		setSelect(select);
		return select;
	}

	/**
	 * 予約フラグを設定する（予約中は選択変更を通知しない）
	 */
	public void setReserve(boolean flg) {
		reserve = flg;
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect() && !reserve) {
						fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
