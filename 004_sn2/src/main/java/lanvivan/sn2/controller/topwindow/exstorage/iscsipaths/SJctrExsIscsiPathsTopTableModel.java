/*
 * Builds the rows of an iSCSI path table from data fetched through SJmoGetDirect requests.
 * makeModelDirect queues five requests on directList. Once their results are in the basic data
 * map, getBasicDataList combines the per-port target path lists with the first resource group
 * record. It keeps only paths on ports that pass the resource group check and whose function value
 * is 0, then sorts them. initTable lays out the columns that read each SJmoIscsiTargetPathInfo
 * row, grouped under a local and a remote parent column plus a top-level usage column.
 */
package lanvivan.sn2.controller.topwindow.exstorage.iscsipaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrLocalPortIdLinkActionFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortChapUserNameColumnFromPortIndex;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUsageColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsIscsiPathsTopTableModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo>{

	/**
	 * Calls the base setup first, then appends five requests, each with a null range and an empty
	 * filter list, so no kind is narrowed by range or filter. Only the target path and resource
	 * group results are read by getBasicDataList in this class.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();

        // The per-port target path lists returned for this kind are the source of every table row.
        SJmoGetKind_IF portIscsiTargetPathKind = new SJmoGetPortIscsiTargetPathInfo();
        SJmoGetRange_IF portIscsiTargetPathRange = null;
        ArrayList<SJmoSearchTerm_IF> portIscsiTargetPathFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portIscsiTargetPathDirect
        	= new SJmoGetDirect(portIscsiTargetPathKind,
        						portIscsiTargetPathRange,
        						portIscsiTargetPathFilterList);
        directList.add(new SJctrGetDirectWrapper(portIscsiTargetPathDirect));

        SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
        SJmoGetRange_IF portDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange,
                portDetailFilterList);
        directList.add(new SJctrGetDirectWrapper(portDetailDirect));

        // Only the first record of this result is used, to build the resource group utility that
        // decides which ports keep their paths.
        SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF rsgRange = null;
        ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
        directList.add(new SJctrGetDirectWrapper(rsgDirect));

        SJmoGetKind_IF exdTargetPortInfoMgrKind = new SJmoGetExdTargetPortInfoMgr();
        SJmoGetRange_IF exdTargetPortInfoMgrRange = null;
        ArrayList<SJmoSearchTerm_IF> exdTargetPortInfoMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect exdTargetPortInfoMgrDirect
                                = new SJmoGetDirect(exdTargetPortInfoMgrKind,
                                                    exdTargetPortInfoMgrRange,
                                                    exdTargetPortInfoMgrFilterList);
        directList.add(new SJctrGetDirectWrapper(exdTargetPortInfoMgrDirect));

        SJmoGetKind_IF portAttributeInfoKind = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF portAttributeInfoRange = null;
        ArrayList<SJmoSearchTerm_IF> portAttributeInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portAttributeInfoDirect
                = new SJmoGetDirect(portAttributeInfoKind, portAttributeInfoRange,
                                    portAttributeInfoFilterList);
        directList.add(new SJctrGetDirectWrapper(portAttributeInfoDirect));
	}

	/**
	 * cls is not consulted, so every call rebuilds the same filtered and sorted path list. Any
	 * missing input is logged and yields an empty list, never null.
	 */
	@Override
	public List<? extends SJmoIscsiTargetPathInfo> getBasicDataList(Class<?> cls) {

		List<SJmoIscsiTargetPathInfo> tableDataList = new ArrayList<SJmoIscsiTargetPathInfo>();

		// Unchecked cast: the map entry keyed by the request kind class is read as that request's
		// result list.
		List<SJmoPortIscsiTargetPathInfo> iscsiTargetPathDataList
			= (List<SJmoPortIscsiTargetPathInfo>)getBasicDataMap().get(SJmoGetPortIscsiTargetPathInfo.class);

		if( null == iscsiTargetPathDataList ){

			logUty.putlog("getBasicDataList", "Information of SJmoGetPortIscsiTargetPathInfo data list is null.");
			return tableDataList;
		}

		List<SJmoRSGgetAllRsgs> allRsgs
			= (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);

		if( null == allRsgs ){

			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}

		if( 0 == allRsgs.size() ){

			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		// Only the first resource group record is used; any further entries in the list are
		// ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);

		if( null == allRsg ){

			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		SJctrResourceGroupUtility rsgUtil
			= new SJctrResourceGroupUtility(getDataController().getOwner(), allRsg);

		for( SJmoPortIscsiTargetPathInfo portIscsiPath : iscsiTargetPathDataList ){

			// A port that fails the resource group check contributes no rows, whatever paths it
			// holds.
			boolean rsgFlg = SJctrIscsiUtility.isRsgPortIndex(portIscsiPath, rsgUtil);

			if( !rsgFlg ){

				continue;
			}

			for( SJmoIscsiTargetPathInfo iscsiPath : portIscsiPath.getAlPortIscsiTargetPath() ){

				// Only paths whose function value is 0 become rows. For example, a port whose
				// paths have function values 0, 1 and 0 yields two rows.
				if( iscsiPath.getIFunction() == 0 ){

					tableDataList.add(iscsiPath);
				}
			}
		}


	    // Sorting with SJctrIscsiTargetPathInfoComparator makes the row order independent of the
	    // order in which ports and their paths arrived.
	    Collections.sort( tableDataList, new SJctrIscsiTargetPathInfoComparator() );

		return tableDataList;
	}

	/**
	 * Column layout: a local parent with port ID and CHAP user name, a remote parent with six path
	 * attributes, then a top-level usage column.
	 */
	@Override
	protected void initTable() {

        SJctrLocalColumn parent_Local
        	= new SJctrLocalColumn("COM_COL_LOCAL");//ローカル
        this.addColumn(parent_Local);

        //ポートID
        SJctrPortIdColumnFromIscsiTargetPathInfo localPort
        	=new SJctrPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID");
        // The port ID column gets item info 3, a port name cell object and a link action. With
        // setShowColumnAlways(true) it is always shown, as are the remote IP address and iSCSI
        // target name columns.
        localPort.setItemInfo(3);
        localPort.setCellObj(new SJctrPortNameColumnCellObject());
        localPort.setLinkAction(new SJctrLocalPortIdLinkActionFromIscsiTargetPathInfo());
        localPort.setShowColumnAlways(true);
        parent_Local.addColumn(localPort);

        //CHAPユーザー名
        parent_Local.addColumn(
                new SJctrLocalPortChapUserNameColumnFromPortIndex("COM_COL_CHAP_USER_NAME"));

        // The COM_COL_CHAP_USER_NAME key is used under both the local and the remote parent, so
        // the parent column is what separates the two CHAP user name columns.
        SJctrRemoteColumn parent_Remote
        	= new SJctrRemoteColumn("COM_COL_REMOTE");//リモート
        this.addColumn(parent_Remote);

        //IPアドレス
        SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo remoteIPAddrCol
            = new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS");//IPアドレス
        remoteIPAddrCol.setShowColumnAlways(true);
        parent_Remote.addColumn(remoteIPAddrCol);
        //TCPポート番号
        parent_Remote.addColumn(
                new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM"));//TCPポート番号
        //iSCSIターゲット名
        SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo remoteIscsiTgtNameCol
            = new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME");//iSCSIターゲット名
        remoteIscsiTgtNameCol.setShowColumnAlways(true);
        parent_Remote.addColumn(remoteIscsiTgtNameCol);
        //認証方式
        parent_Remote.addColumn(
                new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD"));//認証方式
        //Mutual CHAP
        parent_Remote.addColumn(
                new SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo("COM_COL_MUTUAL_CHAP"));//Mutual CHAP
        //CHAPユーザー名
        parent_Remote.addColumn(
                new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_CHAP_USER_NAME"));//CHAPユーザー名
        //用途
        this.addColumn(
        		new SJctrUsageColumnFromIscsiTargetPathInfo("COM_COL_ISCSIPATH_USAGE"));//用途

        // The local parent is the primary column, and the primary class matches the element type
        // that getBasicDataList returns.
        setPrimaryColumn("COM_COL_LOCAL");
        setPrimaryClass(SJmoIscsiTargetPathInfo.class);
	}

}
