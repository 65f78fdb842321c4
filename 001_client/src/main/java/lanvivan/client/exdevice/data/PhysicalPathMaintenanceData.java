/*
 * Represents one pending maintenance operation on a physical path, either a disconnect or a path
 * check, queued in PresetManager until it is applied. The static doDisconnectPath and doCheckPath
 * methods ask PhysicalPathManager for the paths of the given ports or target ports. They skip
 * paths already marked modified and add a new entry for each remaining path with its operation
 * code. enterPreset marks the path, its target port, its managing server and its initiator port as
 * modified. A successful apply (result code 0) or a cancel clears those marks. Entries compare,
 * hash and test equal by path ID.
 */
package lanvivan.client.exdevice.data;

import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSetData;

public class PhysicalPathMaintenanceData extends PresetData {

	//-----------------------------------------------------
	// 管理操作：切断
	//-----------------------------------------------------
	public static final int OP_DISCONNECT	= 0x01;

	//-----------------------------------------------------
	// 管理操作：導通確認
	//-----------------------------------------------------
	public static final int OP_CHECKPATH	= 0x02;

	//-----------------------------------------------------
	// 管理操作
	//-----------------------------------------------------
	private int mOperation;

	//-----------------------------------------------------
	// 物理パス情報
	//-----------------------------------------------------
	private PhysicalPathInfo mPhysicalPathInfo;

	//-----------------------------------------------------
	// コンストラクタ
	//-----------------------------------------------------
	PhysicalPathMaintenanceData(PhysicalPathInfo info, int operation) {
		mPhysicalPathInfo = info;
		mOperation = operation;
	}

	//-----------------------------------------------------
	// アプライデータ取得
	//-----------------------------------------------------
	Object getApplyData() {
		// Hands over the same EXDPhysicalPath object that the PhysicalPathInfo holds.
		return(mPhysicalPathInfo.getEXDPhysicalPath());
	}

	//-----------------------------------------------------
	// アプライ結果設定
	//-----------------------------------------------------
	protected int setApplyResult(Object result) {
		// The result must be an EXDSetData, and any other type throws ClassCastException.
		EXDSetData setData = (EXDSetData)result;
		int resCode = setData.getResult();
		// Only code 0 clears the modify marks. Any other code leaves them set and is returned to
		// the caller unchanged.
		if (resCode == 0) {
			setModify(false);
		}
		return(resCode);
	}

	//-----------------------------------------------------
	// 設定表示時に呼ばれます。
	//-----------------------------------------------------
	void enterPreset() {
		// Marking the path makes later doDisconnectPath and doCheckPath calls skip it, so it is
		// not queued twice while this entry is pending.
		setModify(true);
	}

	//-----------------------------------------------------
	// 設定キャンセル時に呼ばれます。
	//-----------------------------------------------------
	void removePreset() {
		// Clears only while the path is still marked. After a successful apply has already cleared
		// the marks, this does nothing.
		if (mPhysicalPathInfo.isModify()) {
			setModify(false);
		}
	}

//-----------------------------------------------------
// Comparator
//-----------------------------------------------------
	public int compareTo(Object object) {
		// Accepts another entry or a bare EXDPhysicalPath, so an entry can be matched against a
		// raw record by ID. Anything else, null included, throws ClassCastException.
		int id = 0;
		if (object instanceof PhysicalPathMaintenanceData) {
			id = ((PhysicalPathMaintenanceData)object).
				getPhysicalPathInfo().getId();
		}
		else if (object instanceof EXDPhysicalPath) {
			id = ((EXDPhysicalPath)object).getId();
		}
		else {
			throw(new ClassCastException());
		}
		// The result is the difference of the path IDs; for example, IDs 5 and 9 give -4.
		return(mPhysicalPathInfo.getId() - id);
	}

	//-----------------------------------------------------
	// equals
	//-----------------------------------------------------
	public boolean equals(Object object) {
		// Because this goes through compareTo, a null or foreign argument throws
		// ClassCastException instead of returning false.
		return(compareTo(object) == 0);
	}

	//-----------------------------------------------------
	// hashcode
	//-----------------------------------------------------
	public int hashCode() {
		// Hashes on the path ID, the same value that equals compares.
		return(mPhysicalPathInfo.getId());
	}

	//-----------------------------------------------------
	// toString()
	//-----------------------------------------------------
	public String toString() {
		// Shows the path's port-pair key, for example "3@17".
		return(mPhysicalPathInfo.toString());
	}

	//-----------------------------------------------------
	// フラグ設定
	//-----------------------------------------------------
	private void setModify(boolean modify) {
		// Sets the flag on the path, on its target port when that is a ModifyTaker, on its
		// managing server, and through PortManager on its initiator port.
		mPhysicalPathInfo.setModify(modify);

		TargetPortInfo tgtPortInfo = mPhysicalPathInfo.getTargetPortInfo();
		if (tgtPortInfo instanceof ModifyTaker) {
			((ModifyTaker)tgtPortInfo).setModify(modify);
		}
		// getProductInfo resolves the target port first, so that port must be known to
		// TargetPortManager at this point.
		ProductInfo productInfo = mPhysicalPathInfo.getProductInfo();
		productInfo.setModify(modify);

		Robj_interface_RJiPortInfoDetail portInfo = mPhysicalPathInfo.getPortInfo();
		PortManager.getInstance().setModify(portInfo, modify);
	}

	//-----------------------------------------------------
	// 物理パス情報を取得します。
	//-----------------------------------------------------
	public PhysicalPathInfo getPhysicalPathInfo() {
		return(mPhysicalPathInfo);
	}

	//-----------------------------------------------------
	// 切断可能か調べます。
	//-----------------------------------------------------
	public static boolean canDisconnectPath(Robj_interface_RJiPortIndex[] indexs) {
		boolean result = true;
		// True only if every element passes, and an empty array yields true.
		for (int i = 0; i < indexs.length; i++) {
			result &= canDisconnectPath(indexs[i]);
		}
		return(result);
	}

	public static boolean canDisconnectPath(Robj_interface_RJiPortIndex object) {
		return true;
	}


	public static boolean canDisconnectPath(TargetPortInfo[] tgtInfos) {
		boolean result = true;
		for (int i = 0; i < tgtInfos.length; i++) {
			result &= canDisconnectPath(tgtInfos[i]);
		}
		return(result);
	}
	
	public static boolean canDisconnectPath(TargetPortInfo tgtInfo) {
		return true;
	}

	//-----------------------------------------------------
	// 切断を設定に追加します。
	//-----------------------------------------------------
	public static void doDisconnectPath(Robj_interface_RJiPortIndex[] indexs) {
		PhysicalPathManager physicalPathManager = PhysicalPathManager.getInstance();
		PresetManager presetManager = PresetManager.getInstance();
 
		for (int i = 0; i < indexs.length; i++) {
			// This overload of PhysicalPathManager leaves out paths to the own managing server
			// unless the filter shows own devices.
			PhysicalPathInfo[] infos = physicalPathManager.getPhysicalPathInfo(indexs[i]);
			for (int k = 0; k < infos.length; k++) {
				// Skipping marked paths keeps a path from being queued again while an earlier
				// entry for it is pending.
				if (!infos[k].isModify()) {
					PhysicalPathMaintenanceData data =
						new PhysicalPathMaintenanceData(infos[k], OP_DISCONNECT);
					if (presetManager.add(data, data.mOperation)) {
					}
				}
			}
		}
	}

	public static void doDisconnectPath(TargetPortInfo[] tgtInfos) {
		PhysicalPathManager physicalPathManager = PhysicalPathManager.getInstance();
		PresetManager presetManager = PresetManager.getInstance();

		for (int i = 0; i < tgtInfos.length; i++) {
			// The target port overload applies no own-server filter, so every configured path of
			// the target port is considered.
			PhysicalPathInfo[] infos = physicalPathManager.getPhysicalPathInfo(tgtInfos[i]);
			for (int k = 0; k < infos.length; k++) {
				if (!infos[k].isModify()) {
					PhysicalPathMaintenanceData data =
						new PhysicalPathMaintenanceData(infos[k], OP_DISCONNECT);
					if (presetManager.add(data, data.mOperation)) {
					}
				}
			}
		}
	}

	//-----------------------------------------------------
	// 導通確認が可能か調べます。
	//-----------------------------------------------------
	public static boolean canCheckPath(Robj_interface_RJiPortIndex[] indexs) {
		boolean result = true;
		for (int i = 0; i < indexs.length; i++) {
			result &= canCheckPath(indexs[i]);
		}
		return(result);
	}

	public static boolean canCheckPath(Robj_interface_RJiPortIndex object) {
		return true;
	}


	public static boolean canCheckPath(TargetPortInfo[] tgtInfos) {
		boolean result = true;
		for (int i = 0; i < tgtInfos.length; i++) {
			result &= canCheckPath(tgtInfos[i]);
		}
		return(result);
	}

	public static boolean canCheckPath(TargetPortInfo tgtInfo) {
		return true;
	}

	//-----------------------------------------------------
	// 導通確認を設定に追加します。
	//-----------------------------------------------------
	public static void doCheckPath(Robj_interface_RJiPortIndex[] indexs) {
		PhysicalPathManager physicalPathManager = PhysicalPathManager.getInstance();
		PresetManager presetManager = PresetManager.getInstance();
 
		for (int i = 0; i < indexs.length; i++) {
			// Follows the same steps as the port form of doDisconnectPath, except that entries
			// carry OP_CHECKPATH.
			PhysicalPathInfo[] infos = physicalPathManager.getPhysicalPathInfo(indexs[i]);
			for (int k = 0; k < infos.length; k++) {
				if (!infos[k].isModify()) {
					PhysicalPathMaintenanceData data =
						new PhysicalPathMaintenanceData(infos[k], OP_CHECKPATH);
					if (presetManager.add(data, data.mOperation)) {
					}
				}
			}
		}

	}

	public static void doCheckPath(TargetPortInfo[] tgtInfos) {
		PhysicalPathManager physicalPathManager = PhysicalPathManager.getInstance();
		PresetManager presetManager = PresetManager.getInstance();

		for (int i = 0; i < tgtInfos.length; i++) {
			// Follows the same steps as the target port form of doDisconnectPath, except that
			// entries carry OP_CHECKPATH.
			PhysicalPathInfo[] infos = physicalPathManager.getPhysicalPathInfo(tgtInfos[i]);
			for (int k = 0; k < infos.length; k++) {
				if (!infos[k].isModify()) {
					PhysicalPathMaintenanceData data =
						new PhysicalPathMaintenanceData(infos[k], OP_CHECKPATH);
					if (presetManager.add(data, data.mOperation)) {
					}
				}
			}
		}
	}
}
