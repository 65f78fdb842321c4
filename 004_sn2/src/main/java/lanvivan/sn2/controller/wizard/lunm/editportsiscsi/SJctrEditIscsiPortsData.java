/*
 * Carries the iSCSI bulk edit wizard's state between its pages: the port detail and attribute
 * lists being edited, a saved copy of the details from before applying, and the set of checkbox
 * items the user ticked. The confirm table model reads this object from the proxy cache and takes
 * its port detail and attribute lists as rows. The iSNS apply controller takes a set of the same
 * checkbox item type to decide which values it sends.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrEditIscsiPortsData implements Serializable{

	/*
	 * データキー
	 */
	/** EDIT_PORTS_DATA */
	public static final String KEY_EDIT_PORTS_DATA	= "EDIT_PORTS_DATA";

	/*
	 * 編集対象の各ポート情報(上書きされるのは一部の値だけ)
	 */
	/** 各ポート情報のリスト */
	List<SJmoPortAttributeInfo> mPortAttributeInfoList = new ArrayList<>();
	/** 編集対象の各ポート情報のリスト */
	List<SJmoPortDetail> mPortDetailList = new ArrayList<>();
	/** 編集対象の各ポート情報のリスト適用前退避用 */
	List<SJmoPortDetail> beforePortDetailList = new ArrayList<>();

	public void setPortAttributeInfoList(List<SJmoPortAttributeInfo> portAttributeInfoList) {

		// A null list is ignored, so the previous list is kept and the getter never returns null.
		// Initially that list is an empty one.
		if(portAttributeInfoList == null)	return;

		// The caller's list is kept by reference, so later changes to it show through here.
		mPortAttributeInfoList = portAttributeInfoList;

	}

	public List<SJmoPortAttributeInfo> getPortAttributeInfoList() { return mPortAttributeInfoList; }


	/**
	 * As with the attribute list, null keeps the current list, and a non-null list is stored
	 * without copying.
	 */
	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {

		if(portDetailList == null) return;

		mPortDetailList= portDetailList;

	}

	public List<SJmoPortDetail> getPortDetailList() { return mPortDetailList; }

	/********************************************************************
	 * チェックボックス制御用
	 ********************************************************************/
	public enum CHECKBOX_ITEM {
		/*
		 * ポートIPv4
		 */
		IPV4_ADDR,
		IPV4_SUBNET,
		IPV4_GATEWAY,
		/*
		 * ポートIPv6
		 */
		IPV6_MODE,
		IPV6_LOCAL_ADDR,
		IPV6_GLOVAL_ADDR,
		IPV6_GATEWAY_ADDR,
		/*
		 * 属性
		 */
		ATTRIBUTE,
		/*
		 * セキュリティ
		 */
		SECURITY,
		/*
		 * 転送速度
		 */
		SPEED,
		/*
		 * TCPポート番号
		 */
		TCP_PORT_NUM,
		/*
		 * Selective ACK
		 */
		SEL_ACK,
		/*
		 * Delayed ACK
		 */
		DEL_ACK,
		/*
		 * Max Window Size
		 */
		MAX_WIN_SIZE,
		/*
		 * 最大転送単位量
		 */
		MTU_SIZE,
		/*
		 * Keep alive timer
		 */
		KEEP_ALIVE_TIMER,
		/*
		 * VLAN
		 */
		VLAN,
		/*
		 * iSNS編集モード
		 */
		ISNS_MODE,
		/*
		 * iSNSIPアドレス
		 */
		ISNS_IP,
		/*
		 * iSNS TCPポート番号
		 */
		ISNS_TCP,
		/*
		 * CHAPユーザ名
		 */
		CHAP_USER_NAME,
		/*
		 * CHAPシークレット
		 */
		SECRET,
	}
	/** チェックボックスの選択状態保持 */
	HashSet<CHECKBOX_ITEM> mCheckBoxStatus = new HashSet<>();

	public void setCheckBoxStatus(CHECKBOX_ITEM checkbox, boolean select) {
		// Passing false does nothing, so an item once selected stays in the set; a checkbox cannot
		// be cleared through this method.
		if( select ) {
			mCheckBoxStatus.add(checkbox);
		}
	}

	public boolean isEnableCheckBox(CHECKBOX_ITEM checkbox) {
		return mCheckBoxStatus.contains(checkbox);
	}

	/**
	 * The live set is returned, so a caller that adds or removes items changes this object's state
	 * directly.
	 */
	public HashSet<CHECKBOX_ITEM> getCheckBoxSet() {
		return mCheckBoxStatus;
	}

	/**
	 * @param beforePortDetailList セットする beforePortDetailList
	 */
	public void setBeforePortDetailList(List<SJmoPortDetail> beforePortDetailList) {
		// A null argument leaves the existing saved list in place, which starts out empty.
		if(beforePortDetailList != null) {
			this.beforePortDetailList = beforePortDetailList;
		}
	}

	/**
	 * @return beforePortDetailList
	 */
	public List<SJmoPortDetail> getBeforePortDetailList() {
		return this.beforePortDetailList;
	}
}
