/*
 * Carries one remote replication path candidate: it reuses the inherited iSCSI port fields (port,
 * IP type, IPv4/IPv6 address, TCP port) and adds the remote storage's port number and a port type.
 * The port type is meant to hold SELECT_TYPE_FIBRE or SELECT_TYPE_ISCSI, and the IP type
 * IP_TYPE_IPV4 or IP_TYPE_IPV6. A value of -1 in any of these fields means the value has not been
 * set yet.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * リモートレプリケーション関連のリモート候補パス情報
 *
 */
public class SJctrRemoteReplicationTargetPathInfo extends SJmoIscsiTargetPathInfo {

	private static final long serialVersionUID = 4688871101817658666L;

	/**
	 * IPv4
	 */
	public static final int IP_TYPE_IPV4 = 0;

	/**
	 * IPv6
	 */
	public static final int IP_TYPE_IPV6 = 1;

	/**
	 *ファイバーチャネルが選択された場合に使用
	 */
	public static final int SELECT_TYPE_FIBRE = 0;
	/**
	 *iscsiが選択された場合に使用
	 */
	public static final int SELECT_TYPE_ISCSI = 1;
	
	/**
	 * リモートストレージ・システムにおけるポート番号
	 * (ポートに対し一意な番号)
	 */
	private int remotePortId = -1;
	
	/**
	 * Port type of this entry, compared against SELECT_TYPE_FIBRE (0) or SELECT_TYPE_ISCSI (1); it
	 * stays -1 until setPortType is called, and neither constructor sets it.
	 */
	private int portType = -1;

	/**
	 * リモートパス情報クラスを生成します。
	 */
	public SJctrRemoteReplicationTargetPathInfo() {
		// Port, IP type and TCP port start at -1 so that an empty entry cannot be taken for port 0
		// or for IPv4, whose code is also 0.
		setSPort( (short) -1 );
		setIIpType(-1);
		setITcpPortNumber(-1);
	}

	/**
	 * iSCSIターゲットポート情報からリモートパス情報クラスを生成します。
	 * @param pathInfo iSCSIターゲットポート情報
	 * @param remotePortId リモートストレージ・システムにおけるポート番号
	 */
	public SJctrRemoteReplicationTargetPathInfo(SJmoIscsiTargetPathInfo pathInfo, int remotePortId) {

		// Copies the address fields from pathInfo, which must not be null; portType is not copied
		// and stays -1 here.
		setSPort( pathInfo.getSPort() );
		setIIpType( pathInfo.getIIpType() );
		setIIpv4Address( pathInfo.getIIpv4Address() );
		setIIpv6Address( pathInfo.getIIpv6Address() );
		setITcpPortNumber( pathInfo.getITcpPortNumber() );
		
		this.remotePortId = remotePortId;
	}

	/**
	 * リモートストレージ・システムにおけるポート番号(ポートに対し一意な番号)を設定します。
	 * @param remotePortId リモートストレージ・システムにおけるポート番号
	 */
	public void setRemotePortId(int remotePortId) {
		this.remotePortId = remotePortId;
	}

	/**
	 * リモートストレージ・システムにおけるポート番号(ポートに対し一意な番号)を取得します。
	 * @return リモートストレージ・システムにおけるポート番号
	 */
	public int getRemotePortId() {
		return remotePortId;
	}

	/**
	 * このポートデータがファイバーチャンネルなのかiSCSIなのかを設定します。
	 * @param portType ポートタイプ
	 */
	public void setPortType(int portType) {
		this.portType=portType;
	}
	
	/**
	 * このポートデータがファイバーチャンネルなのかiSCSIなのかを表します。
	 * @return ポートタイプ
	 */
	public int getPortType(){
		return portType;
	}

}
