/*
 * Holds, as a plain bean, the keys of the LU paths an unmap is to delete, together with lists of
 * port and LDEV model data that go with them. Every list is null until its setter is called. The
 * unmap sub-wizard has the unmap page build one of these objects. It then reads back only the
 * delete list and hands it to the apply controller as its apply data, so the other lists are there
 * for the confirm page. Setters store the list passed in and getters return that same reference,
 * so changing a returned list changes what this object holds.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * What unmap LUNs confirms: the LU paths to delete and the model data of their ports and LDEVs the
 * confirm page shows them with.
 */
public class SJctrUnmapLUNsConfirmData {

	/**
	 * Keys of the LU paths to delete. This is the one list the sub-wizard passes on to the apply
	 * controller. It is null until set.
	 */
	private List<SJctrPortLunTableKey> delLuPathList = null;
	/**
	 * Port-side data: details, host groups, iSCSI targets and LUNs. Each list stays null unless
	 * its setter is called, so anyone reading it must allow for null.
	 */
	private List<SJmoPortDetail> portDetail = null;
	private List<SJmoPortHostGroupInfo> portHostGroupInfo = null;
	private List<SJmoPortIscsiTargetInfo> portIscsiTargetInfo = null;
	private List<SJmoPortLunInfo> portLunInfo = null;
	/**
	 * LDEV-side data: details, LUSE information and nicknames.
	 */
	private List<SJmoLdevDetail> ldevDetail = null;
	private List<SJmoLdevLuseInfo> ldevLuseInfo = null;
	private List<SJmoLdevNicknameInfo> ldevNickInfo = null;

	public List<SJctrPortLunTableKey> getDelLuPathList() {
		return delLuPathList;
	}

	public void setDelLuPathList(List<SJctrPortLunTableKey> delLuPathList) {
		this.delLuPathList = delLuPathList;
	}

	public List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	public void setPortDetail(List<SJmoPortDetail> portDetail) {
		this.portDetail = portDetail;
	}

	public List<SJmoPortHostGroupInfo> getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	public void setPortHostGroupInfo(List<SJmoPortHostGroupInfo> portHostGroupInfo) {
		this.portHostGroupInfo = portHostGroupInfo;
	}

	public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfo() {
		return portIscsiTargetInfo;
	}

	public void setPortIscsiTargetInfo(List<SJmoPortIscsiTargetInfo> portIscsiTargetInfo) {
		this.portIscsiTargetInfo = portIscsiTargetInfo;
	}

	public List<SJmoPortLunInfo> getPortLunInfo() {
		return portLunInfo;
	}

	public void setPortLunInfo(List<SJmoPortLunInfo> portLunInfo) {
		this.portLunInfo = portLunInfo;
	}

	public List<SJmoLdevDetail> getLdevDetail() {
		return ldevDetail;
	}

	public void setLdevDetail(List<SJmoLdevDetail> ldevDetail) {
		this.ldevDetail = ldevDetail;
	}

	public List<SJmoLdevLuseInfo> getLdevLuseInfo() {
		return ldevLuseInfo;
	}

	public void setLdevLuseInfo(List<SJmoLdevLuseInfo> ldevLuseInfo) {
		this.ldevLuseInfo = ldevLuseInfo;
	}

	public List<SJmoLdevNicknameInfo> getLdevNickInfo() {
		return ldevNickInfo;
	}

	public void setLdevNickInfo(List<SJmoLdevNicknameInfo> ldevNickInfo) {
		this.ldevNickInfo = ldevNickInfo;
	}
}
