/*
 * Shows the confirmation table of iSCSI external paths for the reconnect wizard. Rows come from
 * the first confirmation entry in the proxy cache: its physical path list is copied and sorted
 * with a comparator built from the iSCSI target path info and the first target port manager. When
 * confirmation data is applied, the parent's handling runs first, and then the iSCSI target path
 * info is stored as extra basic data. Columns drop the port type: name, an external group with IP
 * address and iSCSI target name, and the owning VMS.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtiSCSIPathsConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrRecnctExtiSCSIPathsConfirmTableModel extends SJctrRecnctExtPathsConfirmTableModel {

	/** 外部 */
	private static final String KEY_EXT = "COM_COL_EXT";
	/** IPアドレス */
	private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	/** iSCSIﾀｰｹﾞｯﾄ名 */
	private static final String KEY_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	/**
	 * テーブルモデルへ登録するデータリストの取得です。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> args) {

		// 戻り値の一覧取得結果リストを作成します。
		List<?> retList = Collections.emptyList();

		// コンテキストから取得結果コンテナを取得します。
		List<?> confirmDataList = getDataController().getProxy()
				.getCache(SJctrMainteExtPathsConfirmData.class);

		// コンテナ内に確認情報データが存在するか確認します。
		if (confirmDataList != null && confirmDataList.size() != 0) {

			// 確認情報データを取得します。
			SJctrMainteExtiSCSIPathsConfirmData confirmData
			= (SJctrMainteExtiSCSIPathsConfirmData)confirmDataList.get(0);

			// テーブルのキー情報を取得します。
			List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();

			// A null path list leaves the empty result in place. Otherwise the list is copied so
			// that sorting does not reorder the confirmation data's own list.
			if(tableKeyList != null){

				// テーブルキーリストを取得リストとして保持します。
				retList = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);

				// table情報コンパレータを設定します。
				List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList = confirmData.getPortiSCSITargetPathInfo();
				// Only the first manager is used; get(0) throws if the confirmation data holds no
				// managers.
				SJmoExdTargetPortInfoMgr targetPortMgr = confirmData.getExdTargetPortInfoMgr().get(0);
				SJctrPhysicalPathiSCSITargetPathComparator itPathComp
				= new SJctrPhysicalPathiSCSITargetPathComparator(tableKeyList, portiSCSITargetPathInfoList, targetPortMgr);

				// ソート処理を実行します。
				Collections.sort(retList, itPathComp);

			}

		}

		// When the cache is null or empty, or the path list is null, this is the immutable empty
		// list.
		return retList;
	}

	/**
	 * モデルに確認情報データを設定します。<br>
	 * iSCSIターゲットパス情報も設定します。
	 */
	@Override
	protected void setModelDataFromConfirmData(
			SJctrMainteExtPathsConfirmData confirmData) {

		// The cast on the next line requires the iSCSI variant of confirmation data; any other
		// subtype throws ClassCastException after the parent has already applied its data.
		super.setModelDataFromConfirmData(confirmData);

		// iSCSIターゲットパス情報を設定します。
		setBasicData(SJmoGetPortIscsiTargetPathInfo.class, ((SJctrMainteExtiSCSIPathsConfirmData)confirmData).getPortiSCSITargetPathInfo());

	}

	/**
	 * iSCSIのカラム設定を行います。<br>
	 * ポートタイプカラムは含めない
	 */
	@Override
	protected void initTable() {

		// 名前
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo("COM_COL_PTNAME"));

		// 外部
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);

			// IPアドレス
			external.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS));

			// WWN/iSCSIﾀｰｹﾞｯﾄ名
			SJctrWwnItNameColumnFromExdPhysicalPathInfo itName = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_ISCSI_TARGET_NAME);
			// The target name column gets its own parts id, unlike the IP address column.
			itName.setPartsId("ISCSI_TARGET_NAME");
			// Both address columns sit under the external parent column, and the VMS column is
			// added after that group.
			external.addColumn(itName);

		// 所属VMS
		addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo("COM_COL_VMS"));

	}

}
