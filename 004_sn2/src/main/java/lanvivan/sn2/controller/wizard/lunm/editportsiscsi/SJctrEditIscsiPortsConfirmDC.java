/*
 * Runs the confirmation screen of the iSCSI port edit wizard from the SJctrEditIscsiPortsData held
 * in the cache. checkStartData validates that cache, and getConfirmData passes the cached list to
 * the view. After the apply, getConfirmWithStatus rebuilds the port table and wraps it in an error
 * table that adds each failed port's error. All three read the same cache entry, and only the
 * first element of each list is type-checked.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrEditIscsiPortsConfirmDC extends SJctrConfirmDataController {

	/*======================================================================*
	 *                    フィールド定義                                    *
	 *======================================================================*/
	protected static final int DISP_ID = 17826191;

	private static final String KEY_TABLE = "COM_TABLE";


	/* for エラーメッセージ */
	static int ERR_CACHEDATA_INVALID		= 107003;	// 107003 = "cacheData invalid"

	public SJctrEditIscsiPortsConfirmDC() throws SJcException {
		super(DISP_ID);
		// The confirmation table model is registered under KEY_TABLE here, so it exists before
		// getConfirmWithStatus reads it.
		initDataModel();
	}

	/*
	 * (non-Javadoc)
	 * checkStartData
	 * キャッシュ情報の確認
	 */
	@Override
	public boolean checkStartData() {

		List<?> confirmDataList = getCache(SJctrEditIscsiPortsData.class);

		// Each of the three checks throws the same cache-invalid exception instead of returning
		// false, so the method only ever returns true.
		if (confirmDataList == null
				|| confirmDataList.size() == 0
				|| !(confirmDataList.get(0) instanceof SJctrEditIscsiPortsData)) {

			// キャッシュデータ不正
			SJctrError err = new SJctrError(10, 22, ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData) confirmDataList.get(0);
		List<?> confirmPortDetailList = confirmData.getPortDetailList();
		List<?> confirmPortAttributeInfoList = confirmData.getPortAttributeInfoList();

		if (confirmPortDetailList == null
				|| confirmPortDetailList.size() == 0
				|| !(confirmPortDetailList.get(0) instanceof SJmoPortDetail)) {

			// キャッシュデータ不正
			SJctrError err = new SJctrError(10, 22, ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		if (confirmPortAttributeInfoList == null
				|| confirmPortAttributeInfoList.size() == 0
				|| !(confirmPortAttributeInfoList.get(0) instanceof SJmoPortAttributeInfo)) {

			// キャッシュデータ不正
			SJctrError err = new SJctrError(10, 22, ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		return true;
	}

	/**
	 * データモデル初期化
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrEditIscsiPortsConfirmTableModel());
	}

	// 視聴画面用
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		// Apply キャッシュデータ
		List<?> confirmDataList = getCache(SJctrEditIscsiPortsData.class);

		// The key is the fully qualified class name; the value is null if nothing is cached.
		map.put(SJctrEditIscsiPortsData.class.getName(), confirmDataList);

		return map;
	}

	/*
	 * 処理結果のエラー情報を反映した最終視聴画面用テーブルを作成する
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// No null or size check is made here; the call depends on the cache having passed
		// checkStartData, or get(0) or the cast throws.
		SJctrEditIscsiPortsData confirmData =
				(SJctrEditIscsiPortsData)getCache(SJctrEditIscsiPortsData.class).get(0);

		// 正常ポートデータ
		SJctrEditIscsiPortsConfirmTableModel table =
				(SJctrEditIscsiPortsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		table.setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		table.setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());

		// Rows are built only after both the detail and attribute lists have been supplied.
		table.makeDataModel();

		// 処理エラー情報を取得する
		List<SJctrError> errorList = firstErrorList(destErrorList);

		// エラー情報リスト
		List<SJctrErrorColumnData> errList =
				new ArrayList<SJctrErrorColumnData>(errorList.size());

		for (int index = 0; index < errorList.size(); index++) {
			// The apply lists only the ports that failed, each error naming its own port.
			if (errorList.get(index).getError() != 0) {

				// エラーが存在する場合は
				SJmoPortIndex errKey = new SJmoPortIndex();
				// Only the sPort part of the port index is copied. The cast assumes each non-zero
				// error is an SJctrIscsiOperationError with a port index, so a plain SJctrError
				// would throw ClassCastException.
				errKey.setSPort(((SJctrIscsiOperationError) errorList.get(index)).getPortIndex().getSPort());

				// エラーデータ作成
				SJctrError err = new SJctrError(
						errorList.get(index).getFunc(),
						errorList.get(index).getModule(),
						errorList.get(index).getError());

				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}

		}

		// ポート順に並べるための比較
		SJctrPortIndexComparator COMPARATOR = new SJctrPortIndexComparator();

		// 最終視聴画面用
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();

		// The error table is stored under the same KEY_TABLE the plain table used, then
		// initialized with the plain table, the error columns and the port-order comparator.
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(table, errList, COMPARATOR);

	}



}
