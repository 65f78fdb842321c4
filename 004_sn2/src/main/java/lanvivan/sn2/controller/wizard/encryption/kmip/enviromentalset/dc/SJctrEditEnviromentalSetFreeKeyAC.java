/*
 * Builds the key creation request for the key environment wizard and checks its result. getSetList
 * returns one input record asking for INT_CREATEKEY_NUM keys. That record either carries key data
 * from the confirm data's KMS info or asks the receiver to generate and set the keys itself.
 * setApplyResult scans the returned key records for failures, and setWizardSetData must be called
 * before getSetList.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;

/**
 * 暗号化鍵作成の適用コントローラクラス
 *
 * コントローラ動作は書き込み動作しか行わない。
 */
public class SJctrEditEnviromentalSetFreeKeyAC extends SJctrApplyController
											 implements SJctrEncryptionKeyDef
{

	private static final long serialVersionUID = -8290453387168870700L;

	// 登録確認データ
	private SJctrEditEnviromentalSetConfirmData confirmData;
	// 製品種別番号
	private String ProductNum;

	/**
	 * コンストラクタ
	 */
	public SJctrEditEnviromentalSetFreeKeyAC(String productNum)
	{
		ProductNum = productNum;
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList retList = new ArrayList();

        SetEncryptionKeyCreate_IN applyData = new SetEncryptionKeyCreate_IN();					// セットする構造体
    	applyData.setIEncCreateKind(1);		// 鍵生成用

		// Only the primary configuration's generate flag chooses between the two request forms.
		SJctrConfiguration  confData = confirmData.getPrimConfig();

		int iCreateNum = SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM;		// 鍵作成数
		int iTweakkeyNum = (iCreateNum * 2);		// 鍵作成数(Tweakkey分を含めた数)

		if(confData.isGeneEnc())	// 新規暗号化鍵生成を適用する
		{
			applyData.setIEncKeyCommand(1);
			applyData.setIEncKeyGenerate(0);	// コマンドのみ
			applyData.setIEncKeyNum(iCreateNum);

			List<SJctrCreateKMSInfo> dataList = confirmData.getKmsInfo();

			// The array always has INT_CREATEKEY_NUM slots; slots past the number of KMS info
			// entries stay null.
			SetEncryptionKeyCreate[] keyList = new SetEncryptionKeyCreate[iCreateNum];
			for(int i = 0; i < dataList.size(); i++ )
			{
				SJctrCreateKMSInfo data = dataList.get(i);
				keyList[i] = new SetEncryptionKeyCreate();

				// Each slot takes its master key and tweak key from the same KMS info entry, in
				// list order.
				keyList[i].setByEKey(data.getByKeyData());			// Masterkey
				keyList[i].setByTKey(data.getByKeyData_Tk());		// Tweakkey
			}

			applyData.setObjEncKeyData(keyList);

			retList.add(applyData);
		}
		else						// 新規暗号化鍵生成を適用しない
		{
			// No key data is attached on this path.
			applyData.setIEncKeyCommand(1);
			applyData.setIEncKeyGenerate(1);	// 鍵生成+セット
			applyData.setIEncKeyNum(iCreateNum);

			retList.add(applyData);
		}

		return retList;
	}

	/**
	 *
	 * ロード動作用スリープ時間の表示
	 * @return スリープ時間
	 */
	@Override
	public int getLeadTime()
	{
		// A lead time of 30, against 1 for the settings apply controller.
		return 30;
	}

	/**
	 *
	 * 確認データを設定する
	 * @param confirmData 確認データ
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData)
	{
		this.confirmData = confirmData;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@Override
	protected void setApplyResult(Object resultObject) {

		List rstList = new ArrayList();
		SJctrError noErr = new SJctrError(0, 0, 0);		// エラーなし
		// The result starts as no error, so an empty result list leaves success in place.
		setError(noErr);
        if (null == resultObject)
        {
        	SJctrLogUty.warn(getClass().getSimpleName(),"setApplyResult", "The parameter is illegal.");
        	// A null result still reaches the checks below as a one-element list holding null;
        	// that entry fails the type test, so this error is what remains.
        	setError(101, 22, 107001);
        }
        // A list is used as it is, and any other object is wrapped as a one-element list.
        if (resultObject instanceof List)
        {
        	rstList = (List)resultObject;
        }
        else
        {
        	rstList.add(resultObject);
        }
        if (0 < rstList.size())
        {
        	SetEncryptionKeyCreate_OUT keyOut = new SetEncryptionKeyCreate_OUT();
        	// Only the first element is inspected, and only when it is a
        	// SetEncryptionKeyCreate_OUT; anything else leaves the error as set above.
        	if (rstList.get(0) instanceof SetEncryptionKeyCreate_OUT)
        	{
        		keyOut = (SetEncryptionKeyCreate_OUT)rstList.get(0);
        		SetEncryptionKeyCreate[] keyData = keyOut.getObjEncKeyData();
        		// 存在
        		if (keyData != null)
        		{
        			for(int i = 0; keyData.length > i; i++)
        			{
        				SetEncryptionKeyCreate key = keyData[i];
        				// Each failing key calls setError with 30, 5 and its own result code, in
        				// array order. For example, results 0, 7, 9 produce calls carrying 7 and
        				// then 9.
        				if (key.getIResult() != 0)
        				{
        		        	setError(30, 5, key.getIResult());
        				}
        			}
        		}
        	}
        }
	}
}
