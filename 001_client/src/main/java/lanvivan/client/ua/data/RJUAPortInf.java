/*
 * Models one port of the user authentication screen, built from a port detail record. It owns the
 * fabric switch settings and a target list, and carries colour fields for edited values.
 */
package lanvivan.client.ua.data;

import java.util.ArrayList;

import lanvivan.client.ua.com.RJUAMacro;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * ユーザ認証画面のポート情報 (モデルデータ)
 */
public class RJUAPortInf implements RJUAMacro {
	public int iPortID;
	public String sPortName = "";
	// 接続種別
	public String sPkgType = "";
	// 認証タイムアウト・ログ削除インターバル・ログ削除頻度
	public int iTimeOut = 0;
	public int iIntVal = 0;
	public int iFrequency = 0;
	// デフォルトユーザ
	public String sDefUserName = "";
	public String sDefSecret = "";
	// ファブリックスイッチの認証
	public RJUAFCSInf FCSInf = new RJUAFCSInf();
	// ターゲット(ホストグループ)
	public ArrayList TargetList = new ArrayList();
	// 変更表示色
	public int iColor = NO_EDIT_COLOR;
	public int iPortSetColor = NO_EDIT_COLOR;
	public int iTimeOutCol = NO_EDIT_COLOR;
	public int iIntValCol = NO_EDIT_COLOR;
	public int iFrequencyCol = NO_EDIT_COLOR;

	/**
	 * Copies the ID, display name and kind name from the record. It also gives the fabric switch
	 * entry the same port name so both show it alike. Timeout, interval, frequency and default
	 * user stay empty or zero until set.
	 */
	public RJUAPortInf(Robj_interface_RJiPortInfoDetail port) {
		iPortID = port.getSPort();
		sPortName = port.getStrPortDisplayName();
		sPkgType = port.getStrPortKindName();
		FCSInf.sPortName = sPortName;
	}
}
