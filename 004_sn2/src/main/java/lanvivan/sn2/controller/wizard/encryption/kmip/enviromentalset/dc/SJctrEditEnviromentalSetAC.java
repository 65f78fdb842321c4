/*
 * Applies the KMIP server settings from the wizard. The confirm data given to setWizardSetData is
 * the only entry of the set list. applyStart writes its configuration list to the KMS config under
 * "kmip", then writes an audit entry and stores the error result. setAdtLog and setWizardSetData
 * must both be called before applyStart, since it dereferences both fields.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.util.SJkmsConfigUty;

public class SJctrEditEnviromentalSetAC extends SJctrApplyController implements SJctrEncryptionKeyDef
{

	private static final long serialVersionUID = -4518717903520734809L;

	// 登録確認データ
	private SJctrEditEnviromentalSetConfirmData confirmData;

	private SJctrEncryptionAuditLog adtLog;

	/**
	 * Setを返す
	 * @return Set
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList<Object> rtn = new ArrayList<Object>();

		// The list always has exactly one entry, even when the confirm data is null.
		SJctrEditEnviromentalSetConfirmData conData = confirmData;

		rtn.add(conData);

		return rtn;
	}

	/**
	 * AuditLog設定
	 * @param adtLog
	 */
	public void setAdtLog(SJctrEditEnviromentalSetAuditLog adtLog)
	{
		this.adtLog = adtLog;
	}

	/**
	 * 設定の適用処理
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier)
	{
		// An all-zero error means success, and it stays that way unless the exception below
		// carries a message.
		SJctrError result = new SJctrError(0, 0, 0);
		ArrayList<SJctrEditEnviromentalSetConfirmData> setList = (ArrayList<SJctrEditEnviromentalSetConfirmData>)getSetList();

		SJctrEditEnviromentalSetConfirmData conData = setList.get(0);

		// Only the primary configuration goes to the audit log, which reaches the secondary
		// through it.
		SJctrConfiguration data = conData.getPrimConfig();

		try {
			// The primary and secondary configurations are written in a single call.
			SJkmsConfigUty.setConfiguration("kmip", conData.getConfList());
		} catch (SJcException ex) {
        	//例外処理
			SJcLogUty.getLogger().info("[ENC]", "[KMIP AC]", "Exception", ex.toString());
			SJcMessage msg = ex.getMsg();	// メッセージインスタンス取得
			if(msg != null)
			{
				// The function, module and message IDs are held as strings and must be numeric,
				// since Integer.parseInt throws on anything else.
				result.setFunc(Integer.parseInt(msg.getFunctionID()));		// ファンクションID取得
				result.setModule(Integer.parseInt(msg.getModuleID()));		// モジュールID取得
				result.setError(Integer.parseInt(msg.getMsgID()));			// メッセージID取得
				result.setMeansureArgument(msg.getMeansure_argument());
				result.setMsgArgument(msg.getMsg_argument());
			}
		}

		// The audit entry is written before setError, for success and failure alike.
		createAuditLog(result, data);	// 監査ログ出力
		setError(result);
	}

	/**
	 * 監査ログ出力
	 */
	private void createAuditLog(SJctrError result, SJctrConfiguration data)
	{

		SJcLogUty.getLogger().info("[ENC]", "SJctrEditEnviromentalSetAC", "createAuditLog", "AuditLog Output Start.");

		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger(); // 監査ログ

		adtLog.setPrintData(data);

		SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();

		adtLogCont_IF.setTaskName(getTaskName());

		String adtResult = "Success";			// 操作結果
		SJcMessage adtMessage = null;		// 操作結果詳細
		// A nonzero error logs "Error" with the message rebuilt from the result, its module ID
		// replaced by toPaddingZeroString of the module number with width 2. Otherwise the log
		// shows "Success" with no message.
		if (result.getError() != 0)
		{
			adtResult = "Error";
			adtMessage = result.createException().getMsg();
			adtMessage.setModuleID(SJctrComUtility.toPaddingZeroString(result.getModule(), 2));
		}
		else
		{
			adtResult = "Success";
			adtMessage = null;
		}
		adtLogCont_IF.setOperationResult(adtResult);
    	adtLogCont_IF.setOperationErrorCode(adtMessage);

        adtLogger.putLog(adtLogCont_IF);

		SJcLogUty.getLogger().info("[ENC]", "SJctrEditEnviromentalSetAC", "createAuditLog", "AuditLog Output end.");

	}

	/**
	 * ロード動作用スリープ時間の表示
	 * @return スリープ時間
	 */
	@Override
	public int getLeadTime()
	{
		return 1;
	}

	/**
	 * 確認データを設定する
	 * @param confirmData 確認データ
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData)
	{
		this.confirmData = confirmData;
	}

	/**
	 * 結果オブジェクトを持つかを返す(trueで結果オブジェクトを利用する)
	 * @return true:結果オブジェクトを利用する / false:結果オブジェクトを利用しない
	 */
	@Override
    public boolean hasApplyResult()
	{
		// Reports that this apply produces no result object, so the outcome is carried only by
		// setError.
		return false;
	}

}
