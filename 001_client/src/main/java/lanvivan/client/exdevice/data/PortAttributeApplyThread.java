/*
 * A background task that sends each queued port-attribute change to the controller in turn and
 * records a result message on every queued item. run marks the thread busy and calls
 * applyAttribute. For each PresetData in applyList, applyAttribute stores its RMCPChangePort
 * command in the data control and calls applyPortChangeCmd, which sends the command and turns the
 * controller's error block into a message. run then builds error info from the list. Whatever
 * happens, the finally block converts the final exception's position and code into a message, sets
 * the wait-delete status and calls applyEndNotice.
 */
package lanvivan.client.exdevice.data;

import java.util.Iterator;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRmcpError;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPChangePort;

public class PortAttributeApplyThread extends ApplyThread {
	protected String logName = "PortAttributeApplyThread";

	/** 正常終了値 */
	protected static final int ERC_NORMAL = 0x00;

	protected static final int MSG_NODETAILINF = 7060;

	protected static final int MSG_SVOLEXIST = 6516;

	/** エラーレベル指定値 */
	private static final int ERP_HORCHIC = 6005;

	/** エラーレベル指定値 */
	private static final int ERP_HORCCLI = 6010;
	
	private static final int ERC_HORC_PORT_SVOLEXIST = 8892;

	public PortAttributeApplyThread(AbstractDataControl dataControl)
		throws EXDException {
		super(dataControl);
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		String tmpMsg = "";
		// Starts as a normal-end exception, so when nothing is thrown the finally block reports
		// position ERP_CLIENT with code 0.
		EXDException exdEx = new EXDException(ERP_CLIENT, ERC_NORMAL);
		RJDataMsg msg;
		RJDataControl dctl = getCommonDataControl();

		try {
			Utility.putLog(logName, "Start");
			threadStatus = 32;
			applyAttribute();
			try {
				Object[] temp = applyList.toArray();
				absDctl.createErrInfo(temp);
			} catch (ClassCastException cce) {
				tmpMsg = "ApplyEnd Data Unmatch.(" + cce.getMessage() + ")";
				Utility.putLog(logName, tmpMsg);
				throw new EXDException(ERP_CLIENT, MSG_NODETAILINF, tmpMsg);
			}

		} catch (EXDException ex) { // 例外処理
			exdEx = ex;
		} catch (Exception e) { // その他の例外処理
			Utility.putExceptionLog(logName, e);
			e.printStackTrace();

			// 例外処理時のメッセージ生成処理
			exdEx = new EXDException(ERP_CLIENT, MSG_NODETAILINF);
		} finally {
			int erp = exdEx.getPosition();
			int erc = exdEx.getCode();

			msg = RJCom.getMsg(dctl, erp, erc);

			tmpMsg =
				"ApplyThread End Status=(" + erp + ":" + erc + ")";
			Utility.putLog(logName, tmpMsg);
			/* スレッドステータスをWAITDEL(48)にする */
			threadStatus = 48;

			applyEndNotice(msg);
		}
	}

	/**
	 * 属性をセットする処理
	 * @throws EXDException
	 */
	private void applyAttribute() throws EXDException {
		String tmpMsg = "";
		RJDataControl dctl = getCommonDataControl();

		Iterator iter = applyList.iterator();
		PresetData data = null;

		try {
			while (iter.hasNext()) {
				data = (PresetData) iter.next();
				RMCPChangePort cmd =
					(RMCPChangePort) data.getApplyData();
				
				StringBuffer debugLog =
					new StringBuffer("Pre Change Start");
				debugLog.append("->").append(Utility.intToHexString(cmd.Mode, 8));
				debugLog.append(";pid=");
				for (int i = 0; i < cmd.NumofPort; i++) {
					debugLog.append(cmd.PortNumber[i] + ",");
				}
				tmpMsg = debugLog.toString();
				Utility.putLog(logName, tmpMsg);
				waitCtl();
				dctl.setRMCPChangePort(cmd);
				RJDataMsg msg = applyPortChangeCmd();
				data.setApplyResult(msg);
			}
		} catch (EXDException ee) {
			RJDataMsg msg = RJCom.getMsg(dctl, ee.getPosition(), ee.getCode());
			if (9 == msg.getErrorLevel()) { // オーダ階層エラー.
				throw ee;
			}
			if (data != null) {
				data.setApplyResult(msg);
			}
			while (iter.hasNext()) {// 残りのデータにも設定.
				data = (PresetData) iter.next();
				data.setApplyResult(msg);
			}
			throw ee;
		}
	}

	/**
	 * ポート属性変更コマンドを実行する．
	 * @return
	 * @throws EXDException
	 */
	private RJDataMsg applyPortChangeCmd() throws EXDException {
		RJDataMsg msg = null;		
		RJDataControl dctl = getCommonDataControl();
		// Defaults to the normal-end message, which is returned when the controller reports an
		// Rslt of 0.
		msg = RJCom.getMsg(dctl, ERP_CLIENT, ERC_NORMAL);		
		
		apply2Control();
		try {
			waitCtl();
			RCErrorInf err = (RCErrorInf) dctl.getApply2Data();

			Utility.putLog(logName,"apply detail =" + err.Rslt);
			//エラー判定	
			if (err.Rslt != 0) {
				// Only the first detail entry is used, and only when NumofOrder lies between 1 and
				// the detail array length; a non-zero result outside that range is reported as no
				// detail. The mapped code selects MSG_SVOLEXIST for ERC_HORC_PORT_SVOLEXIST and
				// otherwise a message at position ERP_HORCHIC.
				if (err.NumofOrder >= 1 && err.NumofOrder <= err.tDetail.length) {
					int ercd = RJRmcpError.getRmcpErrcd(err.tDetail[0].ErrCode);
					if(ercd==ERC_HORC_PORT_SVOLEXIST){//S-VOL存在エラー
						msg = RJCom.getMsg(dctl, ERP_CLIENT, MSG_SVOLEXIST);
					}else{
						msg = RJCom.getMsg(dctl, ERP_HORCHIC, ercd);
					}
				} else {
					throw new EXDException(ERP_CLIENT, MSG_NODETAILINF);
				}
			}
			return msg;
		} catch (ClassCastException cce) { // エラー情報キャスト失敗.
			throw new EXDException(ERP_CLIENT, MSG_NODETAILINF);
		}
	}
}
