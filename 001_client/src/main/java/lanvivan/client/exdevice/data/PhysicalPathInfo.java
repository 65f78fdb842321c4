/*
 * Wraps one physical path record received over RMI and gives the client its initiator port, target
 * port and managing server. The target port and the managing server are found through
 * TargetPortManager and ProductManager on first use and then cached. Identity rests on a cached
 * key of the form initiatorPortId@targetPortId, and equals and hashCode both read it. Replacing
 * the record through setEXDPhysicalPath clears that key so it is rebuilt from the new record.
 * compareTo orders paths by initiator port ID, then by target address display text, and the modify
 * flag comes from ModifyTaker.
 */
package lanvivan.client.exdevice.data;

import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;

public class PhysicalPathInfo extends ModifyTaker implements Comparable {

	//-----------------------------------------------------
	// 物理パス情報詳細
	//-----------------------------------------------------
	private EXDPhysicalPath mRmiObj = null;

	//-----------------------------------------------------
	// ステータス
	// *** 内部状態も管理
	//-----------------------------------------------------
	private int mStatus = 0;

	//-----------------------------------------------------
	// 管理サーバ情報
	//-----------------------------------------------------
	private ProductInfo mProductInfo = null;

	//-----------------------------------------------------
	// ターゲットポート情報
	//-----------------------------------------------------
	private TargetPortInfo mTargetPortInfo = null;

	//-----------------------------------------------------
	// コンストラクタ
	//-----------------------------------------------------
	PhysicalPathInfo(EXDPhysicalPath rmiObj) {
		// Every accessor reads through mRmiObj without checking it, so it must be non-null before
		// any of them runs.
		mRmiObj = rmiObj;
	}

	//-----------------------------------------------------
	// RMI経由で取得した情報の取得
	//-----------------------------------------------------
	EXDPhysicalPath getEXDPhysicalPath() {
		return(mRmiObj);
	}

	//-----------------------------------------------------
	// RMI経由で取得した情報の設定
	//-----------------------------------------------------
	void setEXDPhysicalPath(EXDPhysicalPath rmiObj) {
		if (rmiObj == null) {
			// Rejected here because toString, equals, hashCode and every getter dereference
			// mRmiObj.
			throw(new NullPointerException());
		}
		mRmiObj = rmiObj;
		// Clearing the key makes toString, equals and hashCode follow the new record's port IDs.
		// The cached TargetPortInfo and ProductInfo stay as they were resolved.
		mToString = null;
	}

	//-----------------------------------------------------
	// ID情報を取得します。
	//-----------------------------------------------------
	public int getId() {
		return(mRmiObj.getId());
	}

//-----------------------------------------------------
// 参照ポート情報
//-----------------------------------------------------
	public int referPortId() {
		return(mRmiObj.referInitiatorPortId());
	}
	
	public Robj_interface_RJiPortInfoDetail getPortInfo() {
		// The initiator port is looked up through the PortManager singleton on each call and is
		// not cached.
		int portId = referPortId();
		return(PortManager.getInstance().getPortInfo(portId));
	}

//-----------------------------------------------------
// ターゲットポート参照情報
//-----------------------------------------------------
	public int referTargetPortId() {
		return(mRmiObj.referTargetPortId());
	}

	public TargetPortInfo getTargetPortInfo() {
		// Resolved on first use and then kept. A null lookup result is not stored, so the lookup
		// runs again on the next call.
		if (mTargetPortInfo == null) {
			mTargetPortInfo = TargetPortManager.getInstance().getTargetPortInfo(referTargetPortId());
		} 
		return(mTargetPortInfo);
	}

	//-----------------------------------------------------
	// ターゲットアドレス表示文字列
	//-----------------------------------------------------
	public String getDisplayTargetAdr() {
		// Needs the lazy target port lookup, so a null result from TargetPortManager makes this
		// throw NullPointerException.
		return(getTargetPortInfo().getDisplayTargetAdr());
	} 

	//-----------------------------------------------------
	// 管理サーバ情報
	//-----------------------------------------------------
	public ProductInfo getProductInfo() {
		if (mProductInfo == null) {
			// The managing server is reached through the target port's subsystem ID, so this also
			// resolves and caches the target port.
			int subsystemId = getTargetPortInfo().referSubsystemId();
			mProductInfo = ProductManager.getInstance().getProductInfo(subsystemId);
		}
		return(mProductInfo);
	}

	//-----------------------------------------------------
	// 内部状態を取得します。
	//-----------------------------------------------------
	public int getStatus() {
		return(mStatus);
	}

	//-----------------------------------------------------
	// 内部状態を設定します。
	//-----------------------------------------------------
	void setStatus(int status) {
		mStatus = status;
	}

	//-----------------------------------------------------
	// equals
	//-----------------------------------------------------
	public boolean equals(Object object) {
		// Two paths are equal when their port-pair keys match. Path ID and status play no part, so
		// two records with the same initiator and target ports are equal.
		if (object instanceof PhysicalPathInfo) {
			String objStr = ((PhysicalPathInfo)object).toString();
			return(toString().equals(objStr));
		}
		return (false);
	}

	//-----------------------------------------------------
	// hashcode
	//-----------------------------------------------------
	public int hashCode() {
		// Hashes the same key that equals compares, so equal objects hash alike.
		return(toString().hashCode());
	}

	//-----------------------------------------------------
	// toString()
	//-----------------------------------------------------
	private String mToString = null;
	public String toString() {
		// Built once and kept. For example, initiator port 3 and target port 17 give "3@17", and
		// only setEXDPhysicalPath resets it.
		if (mToString == null) {
			mToString = new StringBuffer().append(
				referPortId()).append("@").append(
				referTargetPortId()).toString();
		}
		return(mToString);
	}

	//-----------------------------------------------------
	// 比較（ポートID、ターゲットアドレス表示文字列の順）
	//-----------------------------------------------------
	public int compareTo(Object object) {
		// Any argument of another type throws ClassCastException.
		PhysicalPathInfo obj = (PhysicalPathInfo)object;

		int result = referPortId() - obj.referPortId();

		if (result == 0) {
			// Ties on port ID fall back to the target address text, which resolves the target port
			// of both objects.
			result = getDisplayTargetAdr().compareTo(obj.getDisplayTargetAdr());
		}
		return(result);
	}
}
