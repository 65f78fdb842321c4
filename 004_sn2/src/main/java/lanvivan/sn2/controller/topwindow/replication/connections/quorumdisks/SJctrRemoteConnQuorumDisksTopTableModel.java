/*
 * Table model for the quorum disks tab. makeModelDirect queues six unnarrowed data requests, and
 * getBasicDataList later reads their results by request class, keeps the quorum disks visible
 * through the user's resource groups, sorts them and sets the capacity unit. initTable lays out an
 * ID column, a grouped quorum disk column with five sub-columns, and a remote storage system
 * column, keyed on the ID.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCLPRColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCapacityColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevNameColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLinkActionFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSystemFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 远程连接 捎话盘候补显示列表
 *
 */
public class SJctrRemoteConnQuorumDisksTopTableModel extends SJctrTableDataModel {

	/**
	 * 生成过滤条件。
	 * @return 过滤条件列表
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind){
		// No search terms, so no request from this model is filtered.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		// No range object, so requests are not limited to a slice.
		return null;
	}

	@Override
	protected void makeModelDirect(){
		// The base class's requests are kept; the six below are appended, each with a null range
		// and its own new empty filter list.
		super.makeModelDirect();

		//	SJmoQuorumDiskInfoデータ
		SJmoGetKind_IF kind = new SJmoGetQuorumDiskInfo();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// getBasicDataList looks this result up by SJmoGetQuorumDiskInfo.class.
		directList.add(new SJctrGetDirectWrapper(direct));

		//	SJmoLdevDetailデータ
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		//	LDEVニックネームデータ
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		//	CLPR情報データ
		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		//	SJmoRSGgetAllRsgsデータ
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		//  LDEVステータスデータ
		kind = new SJmoGetLdevStatusInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	/**
	 * テーブルに表示するQuorum Disk情報のListを返す<br>
	 * 必要なデータが取得できていない場合は空のListを返す<br>
	 * @param cls 基本データのクラス
	 * @return 表示対象のQuorum Disk情報のList
	 */
	@SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls){

        // Starts empty; every early return below hands back this empty list, so missing data shows
        // an empty table instead of throwing.
        List<SJmoQuorumDiskInfo> tableDataList = new ArrayList<SJmoQuorumDiskInfo>();

        // 捎话盘候补情报
        List<SJmoQuorumDiskInfo> quorumDisksInfoList = (List<SJmoQuorumDiskInfo>)this.getBasicDataMap().get(SJmoGetQuorumDiskInfo.class);
		//データ取得に失敗した際ここに来る
		if(null == quorumDisksInfoList){
            // A null entry means no quorum disk result is in the basic data map.
            logUty.putlog("getBasicDataList", "Information of SJmoQuorumDiskInfo data list is null.");
			return tableDataList;
		}
		//データが０だった場合、何も無い。
		if(0 == quorumDisksInfoList.size()){
            // No quorum disks means nothing to filter, so the remaining lookups are skipped.
            logUty.putlog("getBasicDataList", "Size of SJmoQuorumDiskInfo data list is zero.");
			return tableDataList;
		}

        // 接続先资源组信息
        List<SJmoRSGgetAllRsgs> rsg = (List<SJmoRSGgetAllRsgs>)this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		//データ取得に失敗した際ここに来る
		if(null == rsg){
            // Resource group data is required to decide which quorum disks the user may see.
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		//データが０だった場合、何も無い。
		if(0 == rsg.size()){
            logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		//・ＲＳＧ管理に保持されているＲＳＧ権限のＬｉｓｔを取得
		SJmoRSGgetAllRsgs allRsg = rsg.get( 0 );
		//データ取得に失敗した際ここに来る
		if(null == allRsg){
            // Only the first element of the group list is used; a null there also yields no rows.
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

        // ＬＤＥＶ情报
        List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)this.getBasicDataMap().get(SJmoGetLdevDetail.class);
        //データ取得に失敗した際ここに来る
        if(null == ldevDetails){
            // Only null is rejected here: an empty LDEV list passes, unlike the quorum disk and
            // group lists.
            logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
            return tableDataList;
        }

        SJctrUserController userCtrl = this.getDataController().getOwner();
        // Combines the owning user with the group record so the helper can judge visibility per
        // resource group.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

        // 所有组可以显示的捎话盘候补情报
        tableDataList =SJctrHaUtility.getQuorumDisksInfoRegisteredList(quorumDisksInfoList, rsgUtil);

        // Natural ordering of SJmoQuorumDiskInfo (its compareTo) decides the row order.
        Collections.sort(tableDataList);

        // Device组容量的单位修改设定
        SJctrHaUtility.setCapacityUnit(this);

		// The capacity unit is set only on this path; each early return leaves it untouched.
		return tableDataList;

	}

    /**
     * Left empty because setCapacityUnit is called from getBasicDataList; deleting that call there
     * would leave this hook doing nothing in its place.
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // 容量单位在 getBasicDataList 中设定
    }

	@Override
	protected void initTable() {

		//	捎话盘候补ID
		SJctrQuorumDiskIdColumnFromQuorumDiskInfo quorumDiskIdColumn = new SJctrQuorumDiskIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_DISK_ID");
		// Shown always, so it cannot be hidden like other columns.
		quorumDiskIdColumn.setShowColumnAlways(true);
		quorumDiskIdColumn.setItemInfo(1);
		SJctrQuorumDiskIdColumnCellObject cellObj = new SJctrQuorumDiskIdColumnCellObject();
		quorumDiskIdColumn.setCellObj(cellObj);

		// Added first, making the ID the leftmost top-level column.
		addColumn(quorumDiskIdColumn);

		//	捎话盘
		addColumn(new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
		// Fetched back by key to attach sub-columns, so this key must equal the one passed above;
		// a mismatch gives null and fails at the first addColumn on it.
		final SJctrQuorumDiskColumn quorumDisksColumn = (SJctrQuorumDiskColumn)super.getColumnInfo("COM_COL_QUORUM_DISK");

		//	捎话盘ＬＤＥＶ-ID
		final SJctrQuorumLdevIdColumnFromQuorumDiskInfo quorumLdevIdColumn = new SJctrQuorumLdevIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_ID");
		quorumLdevIdColumn.setItemInfo(2);
		// LDEV ID cells carry a link action.
		quorumLdevIdColumn.setLinkAction(new SJctrQuorumLinkActionFromQuorumDiskInfo());
		// Sub-columns appear under the group header in the order added: LDEV ID, name, status,
		// CLPR, capacity.
		quorumDisksColumn.addColumn(quorumLdevIdColumn);

		//	捎话盘ＬＤＥＶ 名称
		final SJctrQuorumLdevNameColumnFromQuorumDiskInfo quorumLdevNameColumn = new SJctrQuorumLdevNameColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_NAME");
		quorumDisksColumn.addColumn(quorumLdevNameColumn);

		//	状态
		final SJctrStatusColumnFromQuorumDiskInfo statusColumn = new SJctrStatusColumnFromQuorumDiskInfo("COM_COL_STATUS");
		quorumDisksColumn.addColumn(statusColumn);

		// 捎话盘CLPR
		final SJctrQuorumCLPRColumnFromQuorumDiskInfo quorumClprColumn = new SJctrQuorumCLPRColumnFromQuorumDiskInfo("COM_COL_QUORUM_CLPR");
		quorumDisksColumn.addColumn(quorumClprColumn);

		//	容量
		final SJctrQuorumCapacityColumnFromQuorumDiskInfo quorumCapacityColumn = new SJctrQuorumCapacityColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEVCAP");
		// Values follow the unit chosen by setCapacityUnit in getBasicDataList.
		quorumDisksColumn.addColumn(quorumCapacityColumn);

		//	远程存储系统
		addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo("COM_COL_REMOTE_STORAGE_SYSTEM"));

		// 设置主键列
		setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
		// The primary column key must match the ID column key; the primary class is the ID
		// column's class.
		setPrimaryClass(SJctrQuorumDiskIdColumnFromQuorumDiskInfo.class);
	}
}
