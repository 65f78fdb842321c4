/*
 * Data object for one discovered iSCSI target path that adds an error slot to the path info. Its
 * string form joins the index key, the IP address text and the TCP port, and ordering compares
 * those strings.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrDiscoveryIscsiTargetInfo extends SJmoIscsiTargetPathInfo implements SJmoData_IF{

	private static final long serialVersionUID = -1898549707273963235L;

	/** カラムキー : エラー情報 */
    private SJctrError errorInfo = null;

    /**
     * エラー情報を取得する
     * @return エラー情報
     */
    public SJctrError getErrorInfo() {
    	return errorInfo;
    }

    /**
     * エラー情報を設定する
     * @param info SJctrErrorエラー情報
     */
    public void setErrorInfo(final SJctrError info) {
    	this.errorInfo = info;
    }

	/**
	 * コンストラクタ
	 */
	public SJctrDiscoveryIscsiTargetInfo() {
	}

	@Override
	public String toString() {
		// The three parts are joined with no separator, so two entries whose parts join to the
		// same text print the same.
		return getIndexKey() + SJctrIscsiUtility.getIpAddressString(this) + getITcpPortNumber();
	}

	@Override
	public int compareTo(final Object keyObj) {
		// Any object can be passed, since only its toString result is compared; a null keyObj
		// throws NullPointerException.
		return (this.toString().compareTo(keyObj.toString()));
	}

}
