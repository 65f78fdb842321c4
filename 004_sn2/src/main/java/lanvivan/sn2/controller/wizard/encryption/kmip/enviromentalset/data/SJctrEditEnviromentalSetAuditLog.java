/*
 * Supplies the audit log entry for a key environment setup. Fixed resource keys name the function,
 * the title, the server-count label, nine column headers and five value labels. getDetailData
 * turns a configuration into one row per server. Each key pair is a category plus a resource key,
 * and value labels are resolved through getDataGuidance.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

public class SJctrEditEnviromentalSetAuditLog extends
		SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef
{

	private static final long serialVersionUID = -8263333088632792976L;

	/**
	 * コンストラクタ
	 */
	public SJctrEditEnviromentalSetAuditLog(SJbaseUserSession userSession)
	{
		super(userSession);
	}

	/**
	 * 機能名(V04含むリソース識別子)の取得
	 * @return 機能名(V04含むリソース識別子)
	 */
	@Override
	protected String getFuncName()
	{
        return "ADT_FC_ENC";   //機能
	}

	/**
	 * ログ表示名(V04含むリソース日本語名)の取得
	 * @return ログ表示名(V04含むリソース日本語名)
	 */
	@Override
	protected String getOperationName()
	{
		return "ADT_TITLE_SETUPKEY";
	}

	/**
	 * 共通キー情報の取得
	 * @return 共通キー情報
	 */
	@Override
	protected String[][] getBaseKey()
	{
		// The second entry is the same resource key that getNumOfName returns.
		String[][] rtn = {
				{"COMMON","ADT_TITLE_SETUPKEY"},
				{"COMMON","ADT_NUM_OF_SERVERS"}
			   };

		return rtn;
	}

	/**
	 * ヘッダ項目キー情報の取得
	 * @return ヘッダ項目キー情報
	 */
	@Override
	protected String[][] getHeadKey()
	{
		// Nine columns, matching the nine values getDetailData puts in each row for a primary or
		// secondary server.
		String[][] rtn = {
				{"COMMON","SERVER_TYPE"},            // 名称
				{"COMMON","KMIP_MAPPING"},       // 使用状態 更新
				{"COMMON","HOST_NAME"},          // Host/IPアドレス 更新
				{"COMMON","PORT_NUMBER"},        // ポート番号 更新
				{"COMMON","TIMEOUT"},			 // タイムアウト 更新
				{"COMMON","RETRY_INTERVAL"},	 // リトライ間隔 更新
				{"COMMON","RETRY_TIMES"},		 // 最大リトライ回数 更新
				{"COMMON","CFILENAME"},			 // 証明書ファイル 更新
				{"COMMON","RFILENAME"}			 // ルート証明書ファイル 更新
			   };

		return rtn;
	}

	/**
	 * ヘッダデータ項目キー情報の取得
	 * @return データ項目キー情報
	 */
	@Override
	protected String[][] getDataKey()
	{
		String[][] rtn = {
				{"COMMON","ENABLE"},           // 使用状態の変更部分
				{"COMMON","DISABLE"},			// 使用状態の変更部分
				{"COMMON","PRIMARY"},			// 設定状態の変更部分
				{"COMMON","SECONDARY"},			// 設定状態の変更部分
				{"COMMON","NOSET"}				// 設定状態の変更部分
			   };

		return rtn;
	}

	/**
	 * 設定変更対象説明の取得
	 * @return 設定変更対象説明
	 */
	@Override
	protected String getNumOfName()
	{
		return "ADT_NUM_OF_SERVERS";
	}

	/**
	 * 更新後データの取得
	 * @return 更新後データ
	 */
	@Override
	protected List<List<String>> getDetailData(Object wkInfo)
	{
		ArrayList<List<String>> rtn = new ArrayList<List<String>>();

		// wkInfo must be an SJctrConfiguration carrying its secondary, normally the primary,
		// because its getConfList supplies both servers; any other type fails the cast.
		SJctrConfiguration  info = (SJctrConfiguration)wkInfo;

		// This list always has two entries, primary then secondary, so the log always gets two
		// rows.
		List<SJctrConfiguration> confList = info.getConfList();

		for(int i = 0; i < confList.size(); i++)
		{
			ArrayList<String> strDataList = new ArrayList<String>();
			SJctrConfiguration infoData = confList.get(i);

			if(infoData.getEnabled())
			{
				// A server name other than PrimaryServer or SecondaryServer adds no label, which
				// leaves that row one column shorter than the header.
				if(infoData.getServerName().equals("PrimaryServer"))
				{
					strDataList.add(getDataGuidance("COMMON","PRIMARY"));
				}
				else if(infoData.getServerName().equals("SecondaryServer"))
				{
					strDataList.add(getDataGuidance("COMMON","SECONDARY"));
				}

				// For example, an enabled primary at host h with port 5696, timeout 60, retry
				// interval 1 and 3 retries gives the row PRIMARY label, ENABLE label, h, "5696",
				// "60", "1", "3", then the two file names.
				strDataList.add(getDataGuidance("COMMON","ENABLE"));

				strDataList.add(infoData.getHost());
				strDataList.add(Integer.toString(infoData.getPort()));
				strDataList.add(Integer.toString(infoData.getTimeout()));
				strDataList.add(Integer.toString(infoData.getRetryInterval()));
				strDataList.add(Integer.toString(infoData.getRetryTimes()));
				strDataList.add(infoData.getCFileName());
				strDataList.add(infoData.getRFileName());
			}
			else
			{
				if(infoData.getServerName().equals("PrimaryServer"))
				{
					strDataList.add(getDataGuidance("COMMON","PRIMARY"));
				}
				else if(infoData.getServerName().equals("SecondaryServer"))
				{
					strDataList.add(getDataGuidance("COMMON","SECONDARY"));
				}

				strDataList.add(getDataGuidance("COMMON","DISABLE"));

				// Seven empty strings fill host through root certificate file, so a disabled
				// server's row still lines up with the nine headers.
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
				strDataList.add("");
			}

			rtn.add(strDataList);
		}

		return rtn;
	}
}
