/*
 * Drives a KMIP key server through KmipKeyManagementInterface to create keys, store a DEK and its
 * passphrase as a backup, list, restore and delete backups, and manage a separate dynamic KEK.
 * Most server operations first check that SJkmsConfigUty.getType() returns "kmip" and build a
 * KeyInfo with getKmsSettings. They then repeatedly set a fresh InputInfo on that KeyInfo, clear
 * its OutputInfo and pass it to runConnection, which sends one operation code and returns the
 * KeyInfo holding the server's OutputInfo list. A backup is one KEK holding the passphrase plus
 * the DEK cut into 4096-byte parts, each part linked to the KEK's UUID and tagged with a split ID
 * and split count; restore and delete follow those links back. Long UUID lists are sent in batches
 * sized by SJcEnvUty properties, and failures become SJkmsCommunicationException carrying a
 * message ID.
 */
package lanvivan.sn2.kms.util;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcStringUty;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.common.SJkmsRestoreInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;
import lanvivan.sn2.kms.kmip.SJkmsKmipConst;
import lanvivan.sn2.kms.kmip.client.exception.KMSConfigException;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.KmsTimeoutException;
import lanvivan.sn2.kms.kmip.client.exception.NotSupportedFunctionException;
import lanvivan.sn2.kms.kmip.client.exception.ReadPropertyFileException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.factory.KmipKeyManagementInterface;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.Revocation;
import lanvivan.sn2.kms.kmip.client.util.KmsConfiguration;
import lanvivan.sn2.kms.kmip.client.util.KmsConfigurationFactory;

/**
 * KMIP通信ユーティリティ。
 * 
 */
public class SJkmsCommunicationUty {

	/**
	 * Each logger call in this class passes LOG_FUNCTION and LOG_TITLE as its first two tags; the
	 * calling method adds its own subtitle as the third.
	 */
	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsCommunicationUty";

	/** KEK/DEKの種類の識別子 */
	public final static String KEK_MODE = "KEK_MODE";
	/**
	 * Within this class only getKeyList compares these values: KEK_MODE selects a Locate for KEK
	 * objects, while DEK_MODE, or any other string, selects a Locate for part 0 of each stored
	 * DEK.
	 */
	public final static String DEK_MODE = "DEK_MODE";
	
	/** システムプロパティマネジャー */
	private SJbaseSystemPropertiesManager sysPropMgr = null;
	
	/**
	 * Private, so no other class can create an instance; outside code uses the static methods.
	 */
	private SJkmsCommunicationUty() {		
	}
	
	/**
	 * Sets process-wide system properties and then builds sysPropMgr. The log path is set to "KMS"
	 * unconditionally, while the data path and the two startup property files are filled with
	 * paths under the SN base path only when missing or empty. The three defaults are written
	 * before SJbaseSystemPropertiesManager is created and initialized, so they are already in
	 * place when it starts.
	 */
	public void initialize() {
		// -------------------------------------
		// Loggerの出力先パス
		// -------------------------------------
		System.setProperty("SN_LogPath","KMS");
		
		// -------------------------------------
		// 必須環境情報(データパス＆設定ファイル)
		// -------------------------------------
		String basePath		= lanvivan.sn2.com.utility.SJcEnvUty.getSnBasePath();
		// All three values are read before any default is written, so a non-empty value supplied
		// by the caller is kept as is.
		String DATA_PATH	= System.getProperty("SN_DataPath");
		String ENV_FILE		= System.getProperty("SN_EnvFile");
		String ENV_FILE_V	= System.getProperty("SN_EnvFileV");
		// プロパティがない場合のみ強制上書きする。
		if(null == DATA_PATH || null != DATA_PATH && 0 >= DATA_PATH.length()){
			// The suffix is appended to basePath by plain concatenation with backslash separators;
			// no separator is inserted between the two.
			System.setProperty("SN_DataPath",basePath + "san\\SN2\\SN2Files");
		}
		if(null == ENV_FILE || null != ENV_FILE && 0 >= ENV_FILE.length()){
			System.setProperty("SN_EnvFile",basePath + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_Startup.properties");
		}
		if(null == ENV_FILE_V || null != ENV_FILE_V && 0 >= ENV_FILE_V.length()){
			System.setProperty("SN_EnvFileV",basePath + "san\\SN2\\SN2Files\\data\\base\\setting\\system\\properties\\SN2_StartupV.properties");
		}
			
		// システムプロパティの初期化実行
		sysPropMgr = new SJbaseSystemPropertiesManager();
	    sysPropMgr.initialize(0);
		
		return;
	}
	
	/**
	 * KeyManagementServerに対し、通信を行い、KEKを1個作成する。
	 * @param productID プロダクトID
	 * @return 作成されたKEKの情報
	 * @throws SJkmsCommunicationException 
	 */
	public static SJkmsCreateInfo create(String productID) throws SJkmsCommunicationException {
		// Requests one key tagged with the KEK sort string. The private create either returns one
		// entry per requested key or throws, so get(0) has an element whenever this line is
		// reached.
		return create(productID,1,getKekKeyStr()).get(0);
	}

	/**
	 * KeyManagementServerに対し、通信を行い、DEKを指定の個数作成する。
	 * @param productID プロダクトID
	 * @param keynum 作成するDEKの個数
	 * @return 作成されたDEKの情報
	 * @throws SJkmsCommunicationException 
	 */
	public static List<SJkmsCreateInfo> create(String productID,int keynum) throws SJkmsCommunicationException {
		// Requests keynum keys tagged with the DEK sort string; a count of zero is rejected by the
		// body, and large counts are split there into requests of at most 64.
		return create(productID,keynum,getDekKeyStr());
	}
	
	/**
	 * createメソッドの本体
	 * @param productID
	 * @param keynum
	 * @param sortofData
	 * @return
	 * @throws SJkmsCommunicationException
	 */
	@SuppressWarnings("unchecked")
	private static List<SJkmsCreateInfo> create(String productID,int keynum,String sortofData) throws SJkmsCommunicationException {
		
		// Asks the server to create keys in batches of at most 64, reads each new key's material
		// with Get, and then hands the created keys to deleteKek so they are destroyed on the
		// server; the caller keeps only the bytes and UUIDs. Each batch runs Create, Get, Destroy
		// and its error check before the next batch starts, and ret accumulates the entries of all
		// batches.
		final String LOG_SUBTITLE = "create";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// パラメータの不備チェック
		if(productID == null || productID.length() == 0 || keynum == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// 鍵サーバの種類
		String type = null;
		// 作成した鍵の情報を保持する
		List<SJkmsCreateInfo> ret = new ArrayList<SJkmsCreateInfo>();
		// 作成した鍵の情報を保持する
		SJkmsCreateInfo createInfo = null;
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		// Only "kmip" is handled; any other value, null included, reaches the else branch and
		// throws 105018.
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo 			= null;
			List<OutputInfo> outputInfoList;
			
			// getKmsSettings raises its own message IDs for configuration and keystore problems,
			// and they reach the caller unchanged.
			try {	
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Create Keys on Server start");
			
			// キーを作成要求する処理(CREATE)-----------------------------
			// 鍵サーバに対する通信分割
			// 1回あたり64個を上限とする分割処理
			int splitLoop = 0;
			int keynumLoop = 0;
			int keynumLast = 0;
			// Batch plan: splitLoop requests of 64 keys each, except the last, which asks for
			// keynumLast. Example: keynum 130 gives 130 % 64 = 2, so splitLoop = 130 / 64 + 1 = 3
			// and keynumLast = 130 - 64 * 2 = 2, that is 64, 64 and 2. Keynum 128 gives two
			// batches of 64, and keynum 40 gives one batch of 40.
			if (keynum > 64) {
				if (keynum % 64 == 0) {
					splitLoop = keynum / 64;
					keynumLast = 64;
				} else {
					splitLoop = (keynum / 64 + 1);
					keynumLast = keynum - (64 * (splitLoop - 1)); 
				}
			} else {
				splitLoop = 1;
				keynumLast = keynum;
			}

			for (int loopcnt = 0; loopcnt < splitLoop; loopcnt++) {
				// The last pass takes the remainder computed above; every earlier pass asks for
				// the full 64.
				if (loopcnt == splitLoop -1) {
					keynumLoop = keynumLast;
				} else {
					keynumLoop = 64;
				}
				
				STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Create Keys loopcnt:" + loopcnt + " keynum:" + keynumLoop);

			// InputInfoに基本的なリクエスト内容を設定
			InputInfo inputinfo = new InputInfo();
			inputinfo.setRequiredKeyNum(keynumLoop);
			inputinfo.setSortOfData(sortofData);
			// The product ID sent to the server is the model prefix followed by the converted ID;
			// getKeyList builds it the same way, which is how Locate finds objects stored here.
			inputinfo.setProductID( getModelStr() + productID );
			
			// InputInfoを設定
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			

			// キーの作成を要求
			String function = "0x00000001";
			// e holds a failed Create or Get instead of throwing at once, so the code below still
			// collects any UUIDs returned and destroys those keys before the error is rethrown.
			SJkmsCommunicationException e = null;

			try {
				// runConnection does not check the result status for Create, so the count and
				// per-key status checks below do that work.
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Create Keys on Server failed");
				e = ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Create Keys on Server end");
			
			// エラーでも UUID の分析は行いたい、作成されたキーは最後にDESTROYを行う
			boolean createSuccess = true;
		
			// OutputInfoListの取得処理-----------------------------------------------------
			outputInfoList	= keyinfo.getOutputInfoList();
			
			// The batch fails unless the server returned exactly one OutputInfo per requested key.
			// Example: asking for 64 and receiving 63 marks the batch failed, so no UUIDs are
			// collected and no Get is sent.
			if(outputInfoList == null || outputInfoList.size() != keynumLoop) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Created key number does not match with expectation");
				createSuccess = false;
			}
			
			// 取得処理の中から、UUIDを取得する処理------------------------------------------
			ArrayList<String> uuidList = new ArrayList<String>();
			// Entries are examined even after one fails, and only those with "0:Success" and a
			// non-empty first identifier go into uuidList; a partial failure therefore still
			// leaves the successfully created keys in uuidList for the destroy step.
			if(createSuccess) {
				
				for(OutputInfo outputInfo : outputInfoList){
					if( !"0:Success".equals(outputInfo.getResultStatus()) ) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed status exists");
						createSuccess = false;
					} else {
						String uuid = outputInfo.getUniqueIdentifierList().get(0);
						// uuidのバリデーション
						if( uuid == null || uuid.length() == 0 ) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"UUID is null");
							createSuccess = false;
						} else {
							// UUIDが正常であればリストに格納
							uuidList.add(uuid);
						}
					}
				}
			}
			
			// 取得したUUIDを使用してGETする処理------------------------------------------
			if (createSuccess) {
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get Keys from Server start");
				
				// Keys are fetched one at a time; runConnection checks Get's status itself, so a
				// server-side failure arrives as an exception that is stored in e.
				for (String uuid : uuidList) {
					inputinfo = new InputInfo();
					
					// uuidを引数にGETする
					inputinfo.setUniqueIndetifier(uuid);
					
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					// キーデータの取得----------------------------------------------------------
					function = "0x0000000A";
					
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						e = ex;
					}
	
					// OutputInfoListの取得処理-----------------------------------------------
					List<OutputInfo> outputCheck = keyinfo.getOutputInfoList();
					// A failed Get leaves keyinfo as it was before the call; the stored e makes
					// the final check throw whether or not this test fires.
					if(outputCheck == null) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"OutputInfo is null");
						createSuccess = false;
					}
					
					// 取得したキーデータの格納
					if (createSuccess) {						
						// Get returns the key material as a hex string in BackupData, which is
						// decoded to bytes for the caller; an empty value stops the batch.
						String strdek = keyinfo.getOutputInfoList().get(0).getBackupData();
						
						if (strdek != null && strdek.length() != 0) {
							createInfo = new SJkmsCreateInfo();
							createInfo.setUUID(uuid);
							// キーのHEX文字列をバイトデータにする
							createInfo.setCreateDataDEK(SJcStringUty.hexStringToByte(strdek));
							ret.add(createInfo);
						} else {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Key Data is null");
							createSuccess = false;
						}
					}
					
					// Breaking here leaves later UUIDs unfetched, but they stay in uuidList and
					// are destroyed below.
					if (! createSuccess) {
						break;
					}
					
					
				}
				
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get Keys from Server end");
			}
			
	
			// 後処理、作成したKeyの削除-----------------------------------------------
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy Keys on Server start");
			// Runs whether the batch succeeded or not and before any exception is thrown, so every
			// key whose UUID was collected is passed to deleteKek for destruction.
			deleteKek(uuidList);
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy Keys on Server end");
			
			// A failure in any batch ends the whole call: the exception from the server call takes
			// precedence, otherwise 105005 is raised. Entries gathered by earlier batches are not
			// returned in that case.
			if (!createSuccess || e != null) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Create Key failed");
				if (e != null) {
					throw e;
				} else {
					throw new SJkmsCommunicationException("105005");
				}
			}
			
		}
		
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		
		// On success ret holds keynum entries, batch by batch and, within a batch, in the order
		// the server listed the UUIDs.
		return ret;
		
	}
	

	/**
	 * KeyManagementServerに対し、通信を行い、KEKとDEKを格納する。
	 * @param productID プロダクトID
	 * @param backupinfo KEK、DEKのバックアップ情報（コメント、パスフレーズ、タスク名等）
	 * @return 格納した鍵情報
	 * @throws SJkmsCommunicationException 
	 */
	@SuppressWarnings("unchecked")
	public static SJkmsBackupInfo backup(String productID, SJkmsBackupInfo backupinfo) throws SJkmsCommunicationException {
		
		// Stores one backup: the passphrase is registered as a KEK and activated, then the DEK is
		// cut into 4096-byte parts, each registered as a DEK linked to that KEK's UUID and
		// activated. The SJkmsBackupInfo passed in is updated in place with the backup date and
		// the UUID of part 0 and returned, so the argument and the return value are the same
		// object. That part-0 UUID is the handle refer, restore and delete work from.
		final String LOG_SUBTITLE = "backup";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// パラメータの不備チェック
		if(productID == null || productID.length() == 0 || backupinfo == null) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		} else if(backupinfo.getBackupComment() == null ||
				  backupinfo.getBackupDataDEK() == null || backupinfo.getBackupDataDEK().length == 0 ||
				  backupinfo.getBackupDataPASSWD() == null || backupinfo.getBackupDataPASSWD().length == 0 ||
				  backupinfo.getBackupTaskname() == null) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter Error in SJkmsBackupInfo");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// 登録済みDEKの数が上限に達している場合はエラーとする
		ArrayList<String> alreadyList = getKeyList(productID,DEK_MODE);
		// getKeyList locates only part 0 of each backup, so alreadyList.size() counts backups, not
		// parts. With the default limit of 256 and 256 backups already stored, 256 >= 256 rejects
		// the call with 105001 before anything is registered.
		int maxNum = SJcEnvUty.getProperty2int("KMS_NUM_MAXREGIST", 256);
		if (alreadyList.size() >= maxNum) {
			throw new SJkmsCommunicationException("105001");
		}
		
		// 鍵サーバの種類
		String type = null;
		// 作成した鍵の情報を保持する
		SJkmsBackupInfo ret = backupinfo;
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo 			= null;
			
			try {	
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			// KEKの登録処理----------------------------------------
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Register KEK start");
						

			// InputInfoに基本的なリクエスト内容を設定
			InputInfo inputinfo = new InputInfo();
			String password		= null;
			byte[] passwd		= null;
			
			// パスフレーズのハッシュ値を得る
			String passwdhash = null;
			// The hash is computed over the raw passphrase bytes and stored on the KEK; restore
			// recomputes it over the bytes it gets back and compares the two hex strings.
			try {
				passwd = backupinfo.getBackupDataPASSWD();
				passwdhash = SJcSecureUty.getHashValueByteHex(passwd);
			} catch (SJcException ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Hash code");
				throw new SJkmsCommunicationException(ex,"107001");
			}
			// パスフレーズをHEX文字列にする
			try {
				// The KEK's key material is the passphrase itself in hex form, not a generated
				// key, which is why restore hands the KEK bytes back as the passphrase.
				password = SJcStringUty.byteToHexString(passwd);
			} catch (SJcException ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to encrypt password");
				throw new SJkmsCommunicationException(ex,"107001");
			}
			
			//登録処理日時の取得(BackupDate 14桁)
			String strdate = null;
			// One timestamp in the 14-digit form yyyyMMddHHmmss is shared by the KEK and every DEK
			// part, and the same Date is written back to backupinfo; refer later parses this form
			// back into a Date.
			try {
				Date date = new Date();
				backupinfo.setBackupDate(date);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                strdate = sdf.format(date);
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Current Date and Time");
				throw new SJkmsCommunicationException(ex,"107001");
			}

			// KEKに登録するために、鍵サーバ向けデータを設定する
			inputinfo.setSortOfData(getKekKeyStr());
			inputinfo.setProductID( getModelStr() + productID );
			inputinfo.setBackupData(password);
			inputinfo.setBackupDate(strdate);
			inputinfo.setBackupTaskName(backupinfo.getBackupTaskname());
			// ハッシュアルゴリズムは固定値
			inputinfo.setHashAlgrithm(0);
			inputinfo.setHash(String.valueOf(passwdhash));
			// キーマテリアルタイプはKEK用の固定値
			inputinfo.setKeyMaterialFormatID(11);
			
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			// KEKの登録
			String function = "0x00000003";
			try {
				// Register's status is checked inside runConnection, so a rejected KEK throws here
				// and no DEK part is registered.
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Register KEK end");
			
			// 登録されたKEKのUUIDをDEKと関連付ける
			String uuidKEK = "";

			// The new KEK's identifier list is taken from the first OutputInfo of the Register
			// reply and passed unchanged to Activate.
			ArrayList<String> uiList = keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList();
			// KEKをActiveにする------------------------------------
			keyinfo = stateActivate(uiList,keyinfo);
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Register DEK start");
			
			// uuidKEK is read from the KeyInfo stateActivate returned, which is the Activate reply
			// when uiList is non-empty; every DEK part below is linked to this value.
			uuidKEK = keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList().get(0);
								
			// DEKを分割する----------------------------------------
			byte[] dek = backupinfo.getBackupDataDEK();
			// DEKを4096バイトごとに分割する
			ArrayList<byte[]> spDek = null;
			// 分割id 0 のDEKのUUID
			String firstUuidDEK = null;

			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"splitDEK executed. Original DEK size = " + dek.length + " byte");
			// The parts are registered in list order, so the loop index becomes each part's split
			// ID and the list size becomes the split count written on every part.
			spDek = SJkmsCommunicationUty.splitDEK(dek);
			if (spDek != null) {
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"splitDEK executed. Reduced split DEK num = " + spDek.size());
				
				// Each part gets its own hash and hex form, so restore can verify the parts one by
				// one before joining them.
				for (int sCnt = 0; sCnt < spDek.size(); sCnt++) {
					// 分割したDEKのHASH値を得る
					String dekhash = null;
					// 分割したDEKのHEX文字列化データ
					String strdek = null;
					try {
						dekhash = SJcSecureUty.getHashValueByteHex(spDek.get(sCnt));
						strdek = SJcStringUty.byteToHexString(spDek.get(sCnt));
					} catch (SJcException ex) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Hash code");
						throw new SJkmsCommunicationException(ex,"107001");
					}
					
					inputinfo = new InputInfo();
					inputinfo.setSortOfData(getDekKeyStr());
					inputinfo.setProductID( getModelStr() + productID );
					inputinfo.setBackupData(strdek);
					// 分割したDEKのバイト数を保存
					inputinfo.setBackupDataSize(spDek.get(sCnt).length);
					inputinfo.setBackupDate(strdate);
					inputinfo.setBackupTaskName(backupinfo.getBackupTaskname());
					inputinfo.setBackupComment(backupinfo.getBackupComment());
					// ハッシュアルゴリズムは固定値
					inputinfo.setHashAlgrithm(0);
					inputinfo.setHash(dekhash);
					// KEKとの関連付け
					inputinfo.setUniqueIndetifier(uuidKEK);
																
					//登録処理日時
					inputinfo.setAddAttributeDate(strdate);
					
					inputinfo.setSplitFlag(false);
					
					// 分割数
					inputinfo.setSplitNum(spDek.size());
					
					// 分割id 
					inputinfo.setSplitID(sCnt);
					
					inputinfo.setKeyMaterialFormatID(10);
					
					// The same KeyInfo is reused for every part, and each Register call replaces
					// it with the reply.
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					// DEK登録--------------------------------------
					
					function = "0x00000003";
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					uiList = keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList();
					// Only part 0's UUID is kept; the other parts are reached later through their
					// shared KEK link and their split IDs.
					if (sCnt == 0) {
						firstUuidDEK = uiList.get(0);
					}
					// Each part is activated right after it is registered; if this throws, the KEK
					// and the earlier parts remain registered on the server.
					keyinfo = stateActivate(uiList,keyinfo);
				}

			} else {
				// dekのsplit失敗時は例外発生させる。
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illegal split DEK.");
				throw new SJkmsCommunicationException("107001");
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Register DEK end");
			
			// 登録されたDEKのUUID
			String uuidDEK = firstUuidDEK;
						
			// Sets part 0's UUID on the caller's own SJkmsBackupInfo, which is also the object
			// returned.
			ret.setUUID(uuidDEK);
			
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		
		return ret;
		
	}
	
	
	/**
	 * KeyManagementServerに対し、通信を行い、製品（プロダクトID）に関するDEKの情報を取得する
	 * @param productID
	 * @return DEKのUUID、DEKの生成時情報
	 * @throws SJkmsCommunicationException
	 */
	public static List<SJkmsReferInfo> refer(String productID) throws SJkmsCommunicationException {
		
		// Lists a product's backups: getKeyList finds the part-0 UUID of each backup, and
		// GetAttributes with info "ReferData" reads each one's comment and backup date in batches.
		// When the product has no backups the result is an empty list and no GetAttributes is
		// sent.
		final String LOG_SUBTITLE = "refer";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		// パラメータの不備チェック
		if(productID == null || productID.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// 戻り値を格納するためのSJkmsReferInfo変数
		String type = null;
		List<SJkmsReferInfo> ret = new ArrayList<SJkmsReferInfo>();
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		
		
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo = null;
			
			try {
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch (SJkmsCommunicationException ex) {
				throw ex;
			}
			
			// 製品キーでUUIDリストを取得する
			ArrayList<String> uuidlist = getKeyList(productID,DEK_MODE);
			
			// UUIDが何もない場合は、鍵サーバにGetAttributesを発行しない
			// （この場合は、リターン値は空のArrayListとなる）
			if (uuidlist.size() > 0) {
			
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes DEK start");
			
				// 鍵サーバに対する通信分割（GetAttributes用）
				int partingNum = SJcEnvUty.getProperty2int("KMS_NUM_GETA_REFER", 34);
				int partingCnt = 0;
				// The batch count is the ceiling of size / partingNum. Example with the default 34
				// and 70 UUIDs: 70 % 34 = 2, so partingCnt = 70 / 34 + 1 = 3, and the batches hold
				// indexes 0-33, 34-67 and 68-69.
				if (uuidlist.size() > partingNum) {
					if (uuidlist.size() % partingNum == 0) {
						partingCnt = (uuidlist.size() / partingNum);
					} else {
						partingCnt = (uuidlist.size() / partingNum + 1);
					}
				} else {
					partingCnt = 1;
				}
				
				
				for (int i = 0; i < partingCnt; i++) {
					ArrayList<String> inputuuidlist = new ArrayList<String>();
					// j covers a full window of partingNum indexes, and the bound check trims the
					// last window to the entries that exist.
					for (int j = (i * partingNum); j < ((i + 1) * partingNum); j++) {
						if (j < uuidlist.size()) {
							inputuuidlist.add(uuidlist.get(j));
						}
					}
					
					if (inputuuidlist.size() > partingNum) {
						STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes Error");
						throw new SJkmsCommunicationException("107001");
					}
						
					// DEKのUUIDを元にDEKのデータを取得する操作
					InputInfo inputinfo = new InputInfo();
					inputinfo.setLocatedUniqueIdentifierList(inputuuidlist);
					
					// GetAttributeを実行する
					inputinfo.setInfo("ReferData");
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					String function = "0x0000000B";
					
					try {
						// GetAttributes results are not checked inside runConnection, so the count
						// and status checks below do that work.
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					List<OutputInfo> outputInfoList;
					outputInfoList	= keyinfo.getOutputInfoList();
					
					// The reply must hold one entry per requested UUID or 105004 is raised;
					// checkGetAttributes then throws on the first entry whose status is not
					// "0:Success".
					if(outputInfoList == null || outputInfoList.size() != inputuuidlist.size()) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"refer key number does not match with expectation");
						throw new SJkmsCommunicationException("105004");
					} else {	
						checkGetAttributes(outputInfoList);
					}
					
					// 取得したDEKのAttributesの格納処理
					for (OutputInfo outinfo : keyinfo.getOutputInfoList()) {
						// Entries without a first identifier are skipped, so they are left out of
						// the result without failing the call.
						if(outinfo.getUniqueIdentifierList() != null && outinfo.getUniqueIdentifierList().get(0) != null){
							SJkmsReferInfo info = new SJkmsReferInfo();
							info.setUUID(outinfo.getUniqueIdentifierList().get(0));
							
							// outinfoからAttributesの値を設定
							// Backup Comment(BackupComment)
							String comment = outinfo.getBackupComment();
							// A missing comment is returned as an empty string, so callers get a
							// non-null comment.
							if (comment == null) {
								comment = "";
							}
							info.setBackupComment(outinfo.getBackupComment());
							info.setBackupComment(comment);
							
							// Backup Date(BackupDate)
							String strdate = outinfo.getBackupDate();
							Date date;
							// The stored date has to match the 14-digit form written by backup; a
							// value that fails to parse aborts the whole refer with 107001.
							SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
							try {
								date = sdf.parse(strdate);
							} catch (ParseException e) {
								STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"get Backup Date Failed");
								throw new SJkmsCommunicationException("107001");
							}
							info.setBackupDate(date);
							
							ret.add(info);
						
						}
					}
				
				}
					
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes DEK end");
			} else {
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes Skipped");
			}
				
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");

		return ret;
		
	}
	
	
	/**
	 * KeyManagementServerに対し、通信を行い、キーサーバと通信が成功するかチェックする
	 * @param type 鍵サーバ種別
	 * @param productID プロダクトID
	 * @param properties 通信プロパティ
	 * @param keymanager KeyManager情報（クライアント証明書/keyStore）
	 * @param keyStoreUpdate KeyStore更新有無インジケータ
	 * @param trustmanager TrustManager情報（サーバ証明書/trustStore）
	 * @param trustStoreUpdate TrustStore更新有無インジケータ
	 * @param password 証明書のパスワード
	 * @throws SJkmsCommunicationException 
	 */
	@SuppressWarnings("unchecked")
	public static void check(String type,String productID, Properties properties, 
							 HashMap<String,KeyManager[]> keymanager,boolean keyStoreUpdate,
							 HashMap<String,TrustManager[]> trustmanager,boolean trustStoreUpdate,
							 String password) throws SJkmsCommunicationException {
		
		// Tests connectivity with settings supplied by the caller rather than the stored
		// configuration: it builds a KeyInfo from the given properties, key and trust managers,
		// update flags and password, and sends one Locate for the product's DEKs. The server type
		// comes from the type parameter, and Locate's status is checked in runConnection, so
		// failure surfaces as an exception and success returns nothing.
		final String LOG_SUBTITLE = "check";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");

		// パラメータの不備チェック
		if(productID == null || productID.length() == 0 
				|| properties == null 
				|| keymanager == null || trustmanager == null
				|| keymanager.size() == 0 || trustmanager.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// kmipサーバの場合はKeyInfoにサーバの設定を設定する
		if("kmip".equals(type)) {
			KeyInfo keyinfo = new KeyInfo();
			keyinfo.setProperties(properties);
			keyinfo.setKeyManager(keymanager);
			keyinfo.setTrustManager(trustmanager);
			keyinfo.setKeyStoreUpdateMode(keyStoreUpdate);
			keyinfo.setTrustStoreUpdateMode(trustStoreUpdate);
			keyinfo.setPassword(password);
		
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Test Locate start");
			//****************************************************
			// TEST DEK Locate
			//****************************************************
			InputInfo inputinfo = new InputInfo();
			inputinfo.setSortOfData(getDekKeyStr());
			inputinfo.setProductID( getModelStr() + productID );
			// The Locate uses the DEK sort string and split flag true, as getKeyList does in DEK
			// mode, but sets no split ID.
			inputinfo.setSplitFlag(true);
			
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			String function = "0x00000008";
			
			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Test Locate end");
			
		} else {
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
	
	}
	
	
	/**
	 * KeyManagementServerに対し、通信を行い、DEKのバックアップデータを取得する
	 * @param productID 
	 * @param uuid DEKのUUID
	 * @return DEKのバックアップデータ（DEKデータ、パスフレーズ）
	 * @throws SJkmsCommunicationException 
	 */
	@SuppressWarnings("unchecked")
	public static SJkmsRestoreInfo restore(String productID, String uuid) throws SJkmsCommunicationException {
		
		// Rebuilds a backup from its part-0 UUID: GetAttributes "GetSplitInfo" on that UUID gives
		// the part count and the KEK UUID, Locate by the KEK UUID finds the DEK parts, and each
		// part is fetched, hash-checked and placed by its split ID before the parts are joined.
		// The KEK is then fetched and hash-checked, and its bytes are returned as the passphrase.
		// Any mismatch or failure throws, so no partial result is returned.
		final String LOG_SUBTITLE = "restore";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");

		// パラメータの不備チェック
		if( 
			productID == null || productID.length() == 0 || 
			uuid == null || uuid.length() == 0 
		  ) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
				
		// 戻り値を格納するためのSJkmsRestoreInfo変数
		String			type					= null;
		SJkmsRestoreInfo ret					= new SJkmsRestoreInfo();
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo = null;
			
			try {
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch (SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Getattributes DEK start");
			
			InputInfo inputinfo = new InputInfo();
			ArrayList<String> uuidlist = new ArrayList<String>();
			uuidlist.add(uuid);
			inputinfo.setLocatedUniqueIdentifierList(uuidlist);
			
			// 分割数を取得する
			inputinfo.setInfo("GetSplitInfo");
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			String   function = "0x0000000B";
			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Getattributes DEK end");
			
			List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
			// An empty reply fails with 107001; a non-success status in the reply is raised by
			// checkGetAttributes.
			if(outputInfoList == null || outputInfoList.size() == 0) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore UUID does not match with expectation");
				throw new SJkmsCommunicationException("107001");
			} else {
				checkGetAttributes(outputInfoList);
			}
			
			OutputInfo outinfo = outputInfoList.get(0);
			
			// 分割数を取得する
			int split_num = outinfo.getSplitNum();

			
			// KEKのUUIDを取得する
			String kekuuid = outinfo.getBackupKEKUID();
			// Without a KEK UUID there is nothing to locate the parts by, so the else branch fails
			// with 107001.
			if ( kekuuid != null && kekuuid.length() != 0 ) {
			
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"locate DEK start");
				
				// KEKに紐づく分割DEKを検索する
				inputinfo = new InputInfo();
				inputinfo.setSortOfData(getDekKeyStr());
				inputinfo.setProductID( getModelStr() + productID );
				inputinfo.setSplitFlag(false);
	
				inputinfo.setUniqueIdentifier(kekuuid);
				
				keyinfo.setInputInfo(inputinfo);
				keyinfo.setOutputInfo(null);
				
				function = "0x00000008";
				
				try {
					keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
				} catch(SJkmsCommunicationException ex) {
					throw ex;
				}
				
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"locate DEK end");
				
				
				// Locate returns all matching UUIDs in the identifier list of its first
				// OutputInfo.
				uuidlist	= keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList();
				
				// The located count must equal the split count stored on part 0. Example: a
				// 10000-byte backup has split count 3, so locating only 2 parts aborts with
				// 107001.
				if (split_num != uuidlist.size()) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore split_num does not match with expectation");
					throw new SJkmsCommunicationException("107001");	
				}
				
				ArrayList<String> alStrdek = new ArrayList<String>();
				ArrayList<byte[]> alDek = new ArrayList<byte[]>();
				// 分割ID
				ArrayList<Integer> alSplitId = new ArrayList<Integer>();
				// backupDataSize adds up the per-part sizes stored at backup time and is compared
				// with the joined length below.
				int backupDataSize = 0;
				// Parts are handled in Locate order as returned; alSplitId records each part's
				// split ID at the same index as its bytes in alDek, so concatenateDEK can put them
				// in split order.
				for (int i = 0; i < uuidlist.size();i++) {
				
					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get DEK start");
					inputinfo = new InputInfo();
					inputinfo.setUniqueIndetifier(uuidlist.get(i));
					
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					// DEKデータの取得----------------------------------------------------------
					function = "0x0000000A";
					
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get DEK end");
					
					// 鍵サーバから取得したDEKのデータ
					alStrdek.add(keyinfo.getOutputInfoList().get(0).getBackupData());

					if (alStrdek.get(i) != null && alStrdek.get(i).length() != 0){
												
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes DEK start");
						
						inputinfo = new InputInfo();
						ArrayList<String> tmpuuidlist = new ArrayList<String>();
						tmpuuidlist.add(uuidlist.get(i));
						inputinfo.setLocatedUniqueIdentifierList(tmpuuidlist);
						
						// This GetAttributes, with info "GetDEKData", returns the stored hash
						// algorithm, hash and part size for this one part.
						inputinfo.setInfo("GetDEKData");
						keyinfo.setInputInfo(inputinfo);
						keyinfo.setOutputInfo(null);
						
						function = "0x0000000B";
						try {
							keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
						} catch(SJkmsCommunicationException ex) {
							throw ex;
						}
						
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes DEK end");
						
						outputInfoList = keyinfo.getOutputInfoList();
						// 抜き出されたDEKのチェック--------------------------------------
						if(outputInfoList == null || outputInfoList.size() == 0) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore GETDEK does not match with expectation");
							throw new SJkmsCommunicationException("107001");
						} else {
							checkGetAttributes(outputInfoList);
						}
							
						OutputInfo wkInfo = keyinfo.getOutputInfoList().get(0);
						byte[] byDek = null;
						// Only hash algorithm 0, the value backup writes, is accepted; any other
						// value fails with 107001.
						if (0 == wkInfo.getHashAlgrithm()) {
							
							// HASH比較
							String dekhash = wkInfo.getHash();
							String ndekhash = null;
							try {
								byDek = SJcStringUty.hexStringToByte(alStrdek.get(i));
								ndekhash = SJcSecureUty.getHashValueByteHex(byDek);
							} catch (SJcException ex) {
								STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Hash code");
								throw new SJkmsCommunicationException(ex,"107001");
							}
							
							// The stored hash and the recomputed one are compared with equals, so
							// both must come from getHashValueByteHex, as they do here and in
							// backup; a mismatch on a DEK part gives 105007.
							if (!dekhash.equals(ndekhash)) {
								STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"DEK Hash Comparation Error");
								throw new SJkmsCommunicationException("105007");
							}
							
							alDek.add(byDek);
							// A part's size is added only after its hash check passes, and a
							// failed part throws, so on reaching the join the sum covers every
							// part.
							backupDataSize += wkInfo.getBackupDataSize();
						} else {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Hash Algorithm");
							throw new SJkmsCommunicationException("107001");
						}
						
						// 分割IDを取得するためGetAttributeを実行する
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetSplitInfo DEK start");
						
						// A second GetAttributes on the same one-element list, this time
						// "GetSplitInfo", reads this part's split ID.
						inputinfo = new InputInfo();
						inputinfo.setLocatedUniqueIdentifierList(tmpuuidlist);
						
						inputinfo.setInfo("GetSplitInfo");
						keyinfo.setInputInfo(inputinfo);
						keyinfo.setOutputInfo(null);
						
						function = "0x0000000B";
						try {
							keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
						} catch(SJkmsCommunicationException ex) {
							throw ex;
						}
						
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetSplitInfo DEK end");
						
						outputInfoList = keyinfo.getOutputInfoList();
						// 抜き出されたDEKのチェック--------------------------------------
						if(outputInfoList == null || outputInfoList.size() == 0) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore GetSplitInfo DEK does not match with expectation");
							throw new SJkmsCommunicationException("107001");
						} else {
							checkGetAttributes(outputInfoList);
						}
						
						// 分割IDの格納
						wkInfo = keyinfo.getOutputInfoList().get(0);
						// Index i of alSplitId matches index i of alDek, since both are appended
						// once per part in the same pass.
						alSplitId.add(wkInfo.getSplitID());
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"DEK is null");
						throw new SJkmsCommunicationException("107001");
					}
				}
				
				// 分割されたDEKを連結する
				byte[] dek = null;

				// concatenateDEK returns null when some split ID from 0 to n-1 is missing.
				// Example: three parts with IDs 0, 2 and 2 leave ID 1 unmatched and give null.
				dek = concatenateDEK(alDek,alSplitId);
				
				if (dek == null) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illegal DEK split. split_num = " + split_num + ".");
					throw new SJkmsCommunicationException("107001");
				}
				// The joined length must equal the sum of the sizes stored per part; a difference
				// fails the restore with 107001.
				if (dek.length != backupDataSize) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illegal DEK format(cannot be decompressed normaly). BackupDataSize = " + backupDataSize + " byte");
					throw new SJkmsCommunicationException("107001");
				}

				// The DEK is set on ret before the KEK is read, but ret is returned only if the
				// KEK checks below also pass.
				ret.setBackupDataDEK(dek);
				
				// KEKを持ってくる
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get KEK start");

				inputinfo = new InputInfo();
				inputinfo.setUniqueIndetifier(kekuuid);
				
				keyinfo.setInputInfo(inputinfo);
				keyinfo.setOutputInfo(null);
				
				// KEKデータの取得----------------------------------------------------------
				function = "0x0000000A";					
				try {
					keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
				} catch(SJkmsCommunicationException ex) {
					throw ex;
				}
				
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get KEK end");
				
				// The KEK's material is the hex passphrase written by backup.
				String strkek = keyinfo.getOutputInfoList().get(0).getBackupData();
				
				if (strkek != null && strkek.length() != 0) {						

					
					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes KEK start");
					
					inputinfo = new InputInfo();
					ArrayList<String> kekuuidlist = new ArrayList<String>();
					kekuuidlist.add(kekuuid);
					inputinfo.setLocatedUniqueIdentifierList(kekuuidlist);
					
					// KEKの属性(HASH値)を取得する
					inputinfo.setInfo("GetKEKData");
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					function = "0x0000000B";
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes KEK end");
					
					// 抜き出されたKEKのバックアップデータのチェック--------------------------------------
					
					outputInfoList = keyinfo.getOutputInfoList();
					if(outputInfoList == null || outputInfoList.size() == 0) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore GetSplitInfo DEK does not match with expectation");
						throw new SJkmsCommunicationException("107001");
					} else {
						checkGetAttributes(outputInfoList);
					}
					
					OutputInfo info = keyinfo.getOutputInfoList().get(0);
					
					// The hash attribute must be present; a KEK without it fails with 107001
					// before any comparison.
					if (info == null || info.getHash() == null) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore OutputInfo does not match with expectation");
						throw new SJkmsCommunicationException("107001");
					}
					if (0 == info.getHashAlgrithm()) {
						
						// HASH比較
						String kekhash = info.getHash();
						byte[] kek = null;
						String ndekhash = null;
						try {
							kek = SJcStringUty.hexStringToByte(strkek);
							ndekhash = SJcSecureUty.getHashValueByteHex(kek);
						} catch (SJcException ex) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Hash code");
							throw new SJkmsCommunicationException(ex,"107001");
						}
						
						// A KEK hash mismatch gives 105008, distinct from the 105007 used for DEK
						// parts, so the caller can tell which side failed.
						if (!kekhash.equals(ndekhash)) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK Hash Comparation Error");
							throw new SJkmsCommunicationException("105008");
						}

						// The decoded KEK bytes are handed back unchanged as the passphrase,
						// reversing the hex encoding backup applied.
						byte[] password = null;
						password = kek;
						
						ret.setBackupDataPASSWD(password);
						
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Hash Algorithm");
						throw new SJkmsCommunicationException("107001");
					}
					
					
				} else {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK was empty");
					throw new SJkmsCommunicationException("107001");
				}
				
			} else {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK UUID is null");
				throw new SJkmsCommunicationException("107001");
			}
				
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		
		return ret;
		
	}
	

	
	/**
	 * KeyManagementServerに対し、通信を行い、DEKの削除を行う
	 * @param productID プロダクトID
	 * @param uuidlist 削除するDEKのUUIDのリスト
	 * @return UUIDごとの削除結果（エラーがなければメッセージはnull）
	 * @throws SJkmsCommunicationException 
	 */
	@SuppressWarnings("unchecked")
	public static List<SJkmsDeleteInfo> delete(String productID,List<String> uuidlist) throws SJkmsCommunicationException {
		
		// Deletes backups given by their part-0 UUIDs and reports one SJkmsDeleteInfo per input
		// UUID, in input order, with a null message meaning success. UUIDs outside the product's
		// backups get 105009 and are left alone. A DEK with a KEK of this product is deleted only
		// after that KEK is revoked and destroyed; DEKs without a KEK, or whose KEK is not this
		// product's, are deleted directly. After a part 0 is destroyed, the other parts linked to
		// the same KEK are located, revoked and destroyed too.
		final String LOG_SUBTITLE = "delete";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");

		// パラメータの不備チェック
		if(productID == null || productID.length() == 0 || uuidlist == null || uuidlist.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// 戻り値を格納するためのSJkmsDeleteInfo変数
		String type = null;
		List<SJkmsDeleteInfo> ret = new ArrayList<SJkmsDeleteInfo>();
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		
		if ("kmip".equals(type) ) {
		
			// UUIDごとの結果メッセージ
			HashMap<String,SJcMessage> resultmap = new HashMap<String,SJcMessage>();
		
			List<String> getAttrDEK_UUIDList = new ArrayList<String>();
			
			// ************************************************
			// ①引数のUUIDリストの中から、productIDに紐づくUUIDのみを対象にする
			// ************************************************

			// productIDに紐づくUUIDリスト取得
			ArrayList<String> alreadyDekList = getKeyList(productID,DEK_MODE);

			// Membership is checked against the product's part-0 UUIDs, so the UUID of a later
			// part, or of another product, is reported as not found and never sent to the server.
			for (String uuid: uuidlist) {
				if(alreadyDekList.contains(uuid)) {
					getAttrDEK_UUIDList.add(uuid);
				} else {
					STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"DEK was not found (DEK=" + uuid + ")");
					SJkmsCommunicationException ex = new SJkmsCommunicationException("105009");
					resultmap.put(uuid,ex.getMsg());
				}
			}

			// ************************************************
			// ②対象DEKとKEKの対応関係を取得する
			// ************************************************

			// DEKをキーにしたマップ
			HashMap<String,String> dekkek_map = new HashMap<String,String>();
			// KEKをキーにしたマップ
			HashMap<String,String> kekdek_map = new HashMap<String,String>();
			
			// Fills dekkek_map (part-0 UUID to KEK UUID) and kekdek_map (KEK UUID to part-0 UUID)
			// from the KEK identifier each DEK carries; a DEK without one is absent from both
			// maps.
			getRelationDEK_KEK(getAttrDEK_UUIDList, dekkek_map, kekdek_map);

			// ************************************************
			// ③KEKが紐づいていないDEKは直接削除対象とする
			// ************************************************

			ArrayList<String> deldeklist = new ArrayList<String>();
			ArrayList<String> delkeklist = new ArrayList<String>();
				
			List<String> chkKekUUIDList = new ArrayList<String>();
			SJcMessage resultmsg = null;
			// Each filtered UUID starts with a null message; later steps overwrite it when its KEK
			// or DEK cannot be deleted.
			for (String uuid: getAttrDEK_UUIDList){
				String kekuuid = dekkek_map.get(uuid);
				if (kekuuid == null || kekuuid.length() == 0) {
					STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Empty DEK was found (DEK=" + uuid + ")");
					deldeklist.add(uuid);
					resultmsg = null;
				} else {
					chkKekUUIDList.add(kekuuid);
					resultmsg = null;
				}
				
				resultmap.put(uuid,resultmsg);
			}
			
			// ************************************************
			// ④productIDに紐づくKEKはKEK削除対象、
			//   紐づかないKEKに対応するDEKは直接削除対象とする
			// ************************************************
			
			if (chkKekUUIDList.size() > 0) {
			
				// Only KEKs listed for this product are destroyed.
				ArrayList<String> alreadyKekList = getKeyList(productID,KEK_MODE);
				
				for (String uuid: chkKekUUIDList) {
					if(alreadyKekList.contains(uuid)){
						// delkeklistの生成
						delkeklist.add(uuid);
					} else {
						STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK was not found (KEK=" + uuid + ")");
						// kekdek_map gives the DEK that named this KEK; that DEK is deleted
						// directly while the KEK itself is not destroyed.
						String dekuuid = kekdek_map.get(uuid);
						deldeklist.add(dekuuid);
					}
				}
				
			}
					
			// This KeyInfo from getKmsSettings carries the state changes; deleteKek and deleteDek
			// build their own KeyInfo per batch.
			KeyInfo keyinfo		= new KeyInfo();
				
			try {
				keyinfo		= getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			// KEKのREVOKEと削除
			keyinfo = stateRevoke(delkeklist, keyinfo);
			// stateRevoke moves each Active KEK to the revoked state before deleteKek destroys the
			// KEKs in batches; keys in other states are not revoked.
			ArrayList<OutputInfo> deleteKekResultInfoList = deleteKek(delkeklist);
			// Results are matched back by UUID rather than by position, because deleteKek
			// assembles its list batch by batch from the server's replies.
			for (String kekid : delkeklist) {
				OutputInfo info = null;
				for (OutputInfo infoBuf : deleteKekResultInfoList) {
					if (equalUniqueIdentifier(kekid, infoBuf)) {
						info = infoBuf;
						break;
					}
				}
				resultmsg = null;
				// The outcome of a KEK is stored under its DEK's UUID, since the caller receives
				// results per DEK.
				String dekuuid = kekdek_map.get(kekid);
				if (info != null) {
					String kekuuid = info.getUniqueIdentifierList().get(0);
					String result = info.getResultStatus();
					SJcException resultException = info.getResultException();
					// Only a successful KEK destroy queues the DEK; otherwise the DEK stays on the
					// server and its entry carries either the exception createDelResult attached
					// or 105011 with the server's status, reason and message.
					if ("0:Success".equals(result)) {
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Delete KEK (DEK=" + dekuuid + " KEK=" + kekuuid + ")");
						// KEKを削除できたDEKを削除対象にする
						deldeklist.add(dekuuid);
					} else if (resultException != null) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Undeleted KEK was found Ex(DEK=" + dekuuid + " KEK=" + kekuuid + ")");
						resultmsg = resultException.getMsg();
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Undeleted KEK was found (DEK=" + dekuuid + " KEK=" + kekuuid + ")");
						resultmsg = configureMessageFromOutputInfo(info, "105011");
						if (info != null) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:" + info.getResultStatus() + " " + createServerReplyReasonMsg(info) + " " + info.getResultMessage());
						}
					}
				} else {
					// A KEK sent to deleteKek with no matching result entry is reported as 107002.
					STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Logic Error (Delete KEK was found (KEK=" + kekid + " DEK=" + dekuuid + ")");
					SJkmsCommunicationException ex = new SJkmsCommunicationException("107002");
					resultmsg = ex.getMsg();
				}
				resultmap.put(dekuuid, resultmsg);
			}
			
			// DEKのREVOKEと削除
			keyinfo = stateRevoke(deldeklist, keyinfo);
			// deldeklist now holds DEKs without a KEK, DEKs whose KEK is not among this product's
			// KEKs, and DEKs whose KEK was destroyed above; they are revoked and destroyed
			// together.
			ArrayList<OutputInfo> deleteDekResultInfoList = deleteDek(deldeklist);
			for (String dekid : deldeklist) {
				OutputInfo info = null;
				for (OutputInfo infoBuf : deleteDekResultInfoList) {
					if (equalUniqueIdentifier(dekid, infoBuf)) {
						info = infoBuf;
						break;
					}
				}
				resultmsg = null;
				if (info != null) {
					String dekuuid = info.getUniqueIdentifierList().get(0);
					String result = info.getResultStatus();
					SJcException resultException = info.getResultException();
					// After part 0 is destroyed, a Locate using the KEK UUID from dekkek_map finds
					// the remaining parts of the same backup; they are revoked and destroyed, and
					// their results are not added to the reply.
					if ("0:Success".equals(result)) {
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Delete DEK(DEK=" + dekuuid + ")");
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"locate DEK start");
						// 同じKEKに紐づく分割DEKを検索して削除する
						InputInfo inputinfo = new InputInfo();
						inputinfo.setSortOfData(getDekKeyStr());
						inputinfo.setProductID( getModelStr() + productID );
						inputinfo.setSplitFlag(false);
						inputinfo.setUniqueIdentifier(dekkek_map.get(dekuuid));
						keyinfo.setInputInfo(inputinfo);
						keyinfo.setOutputInfo(null);
						String function = "0x00000008";
						try {
							keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
						} catch(SJkmsCommunicationException ex) {
							throw ex;
						}
						STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"locate DEK end");
						ArrayList<String> splituuidlist = keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList();
						keyinfo = stateRevoke(splituuidlist, keyinfo);
						deleteDek(splituuidlist);
					} else if (resultException != null) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Undeleted DEK was found Ex(DEK=" + dekuuid + ")");
						resultmsg = resultException.getMsg();
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Undeleted DEK was found (DEK=" + dekuuid + ")");
						// configureMessageFromOutputInfo adds the server's status, reason text and
						// message as arguments when the status is failed, pending or undone.
						resultmsg = configureMessageFromOutputInfo(info, "105010");
					}
				} else {
					STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Logic Error (Delete DEK (DEK=" + dekid + "))");
					SJkmsCommunicationException ex = new SJkmsCommunicationException("107003");
					resultmsg = ex.getMsg();
				}
				// The map is keyed by dekid, so this replaces any message stored earlier for the
				// same UUID.
				resultmap.put(dekid, resultmsg);
			}
			
			// Walking the original uuidlist keeps input order and yields one entry per input,
			// duplicates included.
			for (String uuid: uuidlist) {
				SJkmsDeleteInfo delinfo = new SJkmsDeleteInfo();
				delinfo.setUUID(uuid);
				delinfo.setMsg(resultmap.get(uuid));
				ret.add(delinfo);
			}
		
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
			
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			
		return ret;
			
	}
	
	
	/*----------------------------------------------------------
	 * サーバと通信を行い、指定の処理を行う共通部。
	 * GetAttribute、Destroy、Create、Activate、Revoke、AddAttribute以外は
	 * 先頭のOutputInfoの結果ステータスをここで確認する。
	 * ---------------------------------------------------------*/
	@SuppressWarnings("unchecked")
	private static KeyInfo runConnection(String function, KeyInfo keyinfo,SJcLoggerInterface STD_LOGGER,String LOG_SUBTITLE)
		throws SJkmsCommunicationException {
		
		// Sends one KMIP operation, named by the function code string, through a new
		// KmipKeyManagementInterface and returns the KeyInfo that execute gives back. Library
		// exceptions are mapped to message IDs: property-file and configuration problems to
		// 107004, a timeout to 105021, everything else to 107001. For the codes in the if list the
		// caller checks the reply; for the others used in this class, Register 0x00000003, Locate
		// 0x00000008 and Get 0x0000000A, the first OutputInfo's status is checked here.
		KmipKeyManagementInterface keyman = new KmipKeyManagementInterface();
		
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KMIP Communication start");
		
		// The caller's KeyInfo is replaced by the returned one, so callers must use the return
		// value from here on.
		try {
			keyinfo = keyman.execute(function, keyinfo);
		} catch (NotSupportedFunctionException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Internal Logical Error");
			throw new SJkmsCommunicationException(ex,"107001");
		} catch (KeyInfoBlankException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Internal Logical Error");
			throw new SJkmsCommunicationException(ex,"107001");
		} catch (ReadPropertyFileException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Property file load Error");
			throw new SJkmsCommunicationException(ex,"107004");
		} catch (RequestCommandException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Internal Logical Error");
			throw new SJkmsCommunicationException(ex,"107001");
		} catch (KMSConfigException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Property file load Error");
			throw new SJkmsCommunicationException(ex,"107004");
		} catch (KmsTimeoutException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KMS Timout Error");
			throw new SJkmsCommunicationException(ex,"105021");
		} catch (Exception ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unknown Error");
			throw new SJkmsCommunicationException(ex,"107001");
		}
		
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KMIP Communication end");
		
		// 以下の操作の結果は呼び出し元で確認する
		if ("0x0000000B".equals(function) ||
				"0x00000014".equals(function) ||
				"0x00000001".equals(function) ||
				"0x00000012".equals(function) ||
				"0x00000013".equals(function) ||
				"0x0000000D".equals(function)) { 
			
		} else {
			
			// 結果ステータスの確認-------------
			OutputInfo outinfo		= keyinfo.getOutputInfoList().get(0);
			if(outinfo == null) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Communication failed Unknown Error");
				throw new SJkmsCommunicationException("105006");
			} else {
				// Any status other than "0:Success" throws. The three KMIP failure statuses give
				// 105004 with the status, the reason text from createServerReplyReasonMsg and the
				// server message as arguments; other values give 105005.
				String resultstatus = outinfo.getResultStatus();
				if(!"0:Success".equals(resultstatus)) {
					// The status text "Read Property File Exception" is treated like the
					// ReadPropertyFileException above and mapped to 107004.
					if("Read Property File Exception".equals(resultstatus)) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Property file Error");
						
						throw new SJkmsCommunicationException("107004");
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Communication failed");
						SJkmsCommunicationException ex = null;
						if ("1:Operation Failed".equals(resultstatus) ||
								"2:Operation Pending".equals(resultstatus) ||
								"3:Operation Undone".equals(resultstatus)) {
							// KMSから返されたメッセージ内容がわかる場合
							ex = new SJkmsCommunicationException("105004");
							SJcMessage sjcmsg = ex.getMsg();
							String[] kmsmsg = null;
							kmsmsg = new String[3];
							kmsmsg[0] = resultstatus;
							kmsmsg[1] = createServerReplyReasonMsg(outinfo);
							kmsmsg[2] = outinfo.getResultMessage();
							sjcmsg.setMeansure_argument(kmsmsg);
							ex.setMsg(sjcmsg);
							ex.setKmsMsg(kmsmsg);
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:" + kmsmsg[0] + " " + kmsmsg[1] + " " + kmsmsg[2]);
						}else{
							// それ以外
							ex = new SJkmsCommunicationException("105005");
						}
						throw ex;
					}
				} else {
					STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KMIP Communication Success");
				}
			}
		}
		
		return keyinfo;		
	}
	
		
	/*----------------------------------------------------------
	 * 鍵サーバと通信するために必要なKeyInfo（KEYサーバー設定等）を生成する。
	 * KMIP系の共通処理を目的としたメソッド
	 * ---------------------------------------------------------*/
	@SuppressWarnings("unchecked")
	private static KeyInfo getKmsSettings(SJcLoggerInterface STD_LOGGER,String LOG_SUBTITLE) throws SJkmsCommunicationException {

		// 設定ファイル読み込み処理-----------------------------------
		Properties properties = null;
		// Builds the KeyInfo that server operations start from: it loads the KMS properties,
		// requires that the first KmsConfiguration exists and is enabled, and checks that the
		// client keystore and the truststore for the configured servers can be loaded. Only the
		// properties are kept; the key and trust managers are left null on the KeyInfo. Each
		// failure has its own message ID, from 105016 for a missing property file to 105003 for an
		// unreadable truststore.
		try {
			properties = SJkmsConfigUtyCom.loadProperties();
		} catch(SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file load error");
			throw new SJkmsCommunicationException(ex,"105016");
		}
		
		if(properties == null) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file is null");
			throw new SJkmsCommunicationException("105016");
		}
		
		// KMS設定ファイル読み込み処理
		KmsConfiguration[] conflist = null;
		try {
			conflist = KmsConfigurationFactory.getConfigrations(properties);
		} catch(SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file convert error");
			throw new SJkmsCommunicationException(ex,"105019");
		}
		
		KmsConfiguration config;
		// Only conflist[0] is consulted here; further configurations are not read.
		if(conflist == null || conflist.length == 0 || conflist[0] == null) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file convert result error");
			throw new SJkmsCommunicationException("105017");
		} else {
			config = conflist[0];
		}
		
		if(!config.getEnabled()) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file is disabled");
			throw new SJkmsCommunicationException("105020");
		}
		
		// SERVERの名前を得る
		List<String> servernames = null;
		try {		
			servernames = KmsConfigurationFactory.getServerNames(properties);
		} catch(SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Propety file load error");
			throw new SJkmsCommunicationException(ex,"107001");
		}
		// KeyManagerとTrustManagerはnullのままKeyInfoに設定する
		HashMap<String,KeyManager[]> keymanager = null;
		HashMap<String,TrustManager[]> trustmanager = null;
		
		// 鍵およびTrustStoreが読み込めるかの確認
		try {	
			// The returned managers are not kept; a load failure is reported here as 105002 before
			// any request is sent.
			SJkmsKeystoreUty.getKeyManager(servernames, false, null);
		} catch(SJkmsKeystoreUtyException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Client Certification/Keystore load error");
			throw new SJkmsCommunicationException(ex,"105002");
		} catch(SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error");
			throw new SJkmsCommunicationException(ex,"107001");
		}	
		
		try {
			// Same probe for the server side; a failure here is reported as 105003.
			SJkmsKeystoreUty.getTrustManager(servernames, false);
		} catch(SJkmsKeystoreUtyException ex) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Certification/Keystore load error");
			throw new SJkmsCommunicationException(ex,"105003");
		} catch(SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error");
			throw new SJkmsCommunicationException(ex,"107001");
		}
		
		KeyInfo keyinfo		= new KeyInfo();
		keyinfo.setProperties(properties);
		keyinfo.setKeyManager(keymanager);
		keyinfo.setTrustManager(trustmanager);
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Read and set Server Properties OK");
		
		return keyinfo;
}


	/**
	 * DEKとKEKの対応関係マップを生成する
	 * @param dekUUIDList 対象DEKのUUIDリスト
	 * @param dekkek_map DEKをキーにしたマップ（出力）
	 * @param kekdek_map KEKをキーにしたマップ（出力）
	 * @throws SJkmsCommunicationException
	 */
	@SuppressWarnings("unchecked")
	public static void getRelationDEK_KEK(List<String> dekUUIDList,HashMap<String,String> dekkek_map,HashMap<String,String> kekdek_map) throws SJkmsCommunicationException {
			
		// Fills the two caller-supplied maps with each given DEK's KEK link, using GetAttributes
		// with info "GetKEKUID" in batches. The maps are output parameters: existing entries stay
		// and new ones are added, and a DEK whose reply has no KEK UUID gets no entry. An empty
		// list returns right after the type check without contacting the server.
		final String LOG_SUBTITLE = "getRelationDEK_KEK";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		String type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			KeyInfo keyinfo = null;
			boolean secondaryMode = false;
			if( dekUUIDList.size() == 0 ){
				return;			
			}
			
			List<OutputInfo> kekInfoList = new ArrayList<OutputInfo>();
			// dekUUIDListが大量になる可能性があるため分割して取得する
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttribute KEKuid start");

			int partingNum_KEKGET = SJcEnvUty.getProperty2int("KMS_NUM_GETA_UUID", 81);
			int partingCnt = 0;

			// Ceiling division as in refer. Example with the default 81 and 200 DEKs: 200 % 81 =
			// 38, so 200 / 81 + 1 = 3 batches of 81, 81 and 38 UUIDs.
			if( dekUUIDList.size() > partingNum_KEKGET){
				if( dekUUIDList.size() % partingNum_KEKGET == 0 ){
					partingCnt = (dekUUIDList.size() / partingNum_KEKGET);
				}else{
					partingCnt = (dekUUIDList.size() / partingNum_KEKGET + 1);
				}
			}else{
				partingCnt = 1;
			}
			
			
			for(int i=0;i<partingCnt;i++){
				ArrayList<String> inputuuidlist = new ArrayList<String>();
				for(int j = (i*partingNum_KEKGET); j<((i+1)*partingNum_KEKGET); j++){
					if(j < dekUUIDList.size()){
						inputuuidlist.add(dekUUIDList.get(j));
					}
				}
				if(inputuuidlist.size() > partingNum_KEKGET){
					STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttributes Error");
					throw new SJkmsCommunicationException("107001");
				}else{
					// セカンダリモードの引き継ぎ
					if(keyinfo != null){
						secondaryMode = keyinfo.isSecondaryMode();
					}
					try {
									
						keyinfo	= getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
						keyinfo.setSecondaryMode(secondaryMode);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					InputInfo inputinfo	= new InputInfo();
					inputinfo.setLocatedUniqueIdentifierList(inputuuidlist);
					inputinfo.setInfo("GetKEKUID");
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					String function = "0x0000000B";
					
					try {
	
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
									
					if(outputInfoList == null || outputInfoList.size() == 0) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"restore GetSplitInfo DEK does not match with expectation");
						throw new SJkmsCommunicationException("107001");	
					}
					
					// A failing entry in any batch throws, discarding what earlier batches
					// gathered.
					checkGetAttributes(outputInfoList);		
					
					for (OutputInfo info : keyinfo.getOutputInfoList()) {
						kekInfoList.add(info);
					}
					
				}
			}
			// Replies are paired with DEKs by first identifier. kekdek_map holds one DEK per KEK,
			// so when two given DEKs name the same KEK the later one in dekUUIDList is kept there.
			for (String dekID: dekUUIDList) {
				for (OutputInfo oinfo: kekInfoList) {
					if (equalUniqueIdentifier(dekID, oinfo)) {
						// backupKekUIDのセット
						if (oinfo.getBackupKEKUID() != null) {
							dekkek_map.put(dekID,oinfo.getBackupKEKUID());
							kekdek_map.put(oinfo.getBackupKEKUID(), dekID);
							break;
						}
					}
				}	
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"GetAttribute KEKuid end");
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");

	}

	// KEKを消す処理
	@SuppressWarnings("unchecked")
	public static ArrayList<OutputInfo> deleteKek(ArrayList<String> delkeklist) throws SJkmsCommunicationException{
		
		// Destroys the given KEKs in batches of KMS_NUM_DESTROY (default 135) and returns one
		// OutputInfo per UUID, each holding the server's result or an error built by
		// createDelResult. A failed Destroy request does not stop later batches, since its
		// exception is turned into per-UUID results. An empty list returns an empty result before
		// the server type is checked.
		final String LOG_SUBTITLE = "deleteKek";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		ArrayList<OutputInfo> resultInfoList = new ArrayList<OutputInfo>();
		if (delkeklist.size() == 0) {
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"NonKEK");
			return resultInfoList;
		}
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		String type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) { 
			KeyInfo keyinfo = null;
			boolean secondaryMode = false;
									
			// KEKの消去(DESTROY)
			int partingNum = SJcEnvUty.getProperty2int("KMS_NUM_DESTROY", 135);
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy KEK start");
			int partingCnt = 0;
			// Example with the default 135 and 300 KEKs: 300 % 135 = 30, so 300 / 135 + 1 = 3
			// batches of 135, 135 and 30.
			if( delkeklist.size() > partingNum){
				if( delkeklist.size() % partingNum == 0 ){
					partingCnt = (delkeklist.size() / partingNum);
				}else{
					partingCnt = (delkeklist.size() / partingNum + 1);
				}
			}else{
				partingCnt = 1;
			}
			
			
			for(int i=0;i<partingCnt;i++){
				ArrayList<String> inputuuidlist = new ArrayList<String>();
				for(int j = (i*partingNum); j<((i+1)*partingNum); j++){
					if(j < delkeklist.size()){
						inputuuidlist.add(delkeklist.get(j));
					}
				}
				if(inputuuidlist.size() > partingNum){
					STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy Error");
					throw new SJkmsCommunicationException("107001");
				}else{
					// セカンダリモードの引き継ぎ
					if(keyinfo != null){
						secondaryMode = keyinfo.isSecondaryMode();
					}
					try {
						keyinfo	= getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
						keyinfo.setSecondaryMode(secondaryMode);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					
					InputInfo deleteKekinfo = new InputInfo();
					deleteKekinfo.setLocatedUniqueIdentifierList(inputuuidlist);
					keyinfo.setInputInfo(deleteKekinfo);
					keyinfo.setOutputInfo(null);
					// KEK消し込み処理
					String function = "0x00000014";
					SJkmsCommunicationException execException = null;
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						execException = ex;
					}
					
					// resultInfoList is passed in and returned, so results accumulate across
					// batches in batch order.
					resultInfoList = createDelResult(inputuuidlist, keyinfo, execException, resultInfoList,"105013","105015");
				}
			}
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy KEK end");
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			return resultInfoList;
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
	}
	
	// DEKを消す処理
	@SuppressWarnings("unchecked")
	public static ArrayList<OutputInfo> deleteDek (ArrayList<String> deldeklist) throws SJkmsCommunicationException {
		
		// Same batching and result building as deleteKek, with the DEK message IDs 105012 and
		// 105014 passed to createDelResult and a warning logged when a request fails.
		final String LOG_SUBTITLE = "deleteDek";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		ArrayList<OutputInfo> resultInfoList = new ArrayList<OutputInfo>();
		if (deldeklist.size() == 0) {
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"NonDEK");
			return resultInfoList;
		}
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		String type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			KeyInfo keyinfo = null;
			boolean secondaryMode = false;
						
			// DEKの消去(DESTROY)
			int partingNum = SJcEnvUty.getProperty2int("KMS_NUM_DESTROY", 135);
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy DEK start");
			int partingCnt = 0;
			if( deldeklist.size() > partingNum){
				if( deldeklist.size() % partingNum == 0 ){
					partingCnt = (deldeklist.size() / partingNum);
				}else{
					partingCnt = (deldeklist.size() / partingNum + 1);
				}
			}else{
				partingCnt = 1;
			}
			
			
			for(int i=0;i<partingCnt;i++){
				ArrayList<String> inputuuidlist = new ArrayList<String>();
				for(int j = (i*partingNum); j<((i+1)*partingNum); j++){
					if(j < deldeklist.size()){
						inputuuidlist.add(deldeklist.get(j));
					}
				}
				if(inputuuidlist.size() > partingNum){
					STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy Error");
					throw new SJkmsCommunicationException("105018");
				}else{
					// セカンダリモードの引き継ぎ
					if(keyinfo != null){
						secondaryMode = keyinfo.isSecondaryMode();
					}
					try {
						keyinfo	= getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
						keyinfo.setSecondaryMode(secondaryMode);
					} catch(SJkmsCommunicationException ex) {
						throw ex;
					}
					InputInfo deleteDekinfo = new InputInfo();
					deleteDekinfo.setLocatedUniqueIdentifierList(inputuuidlist);
					keyinfo.setInputInfo(deleteDekinfo);
					keyinfo.setOutputInfo(null);
		
					// DEKの消し込み処理
					String function = "0x00000014";
					SJkmsCommunicationException execException = null;
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Communication Error was occured",ex);
						execException = ex;
					}
					
					resultInfoList = createDelResult(inputuuidlist, keyinfo, execException, resultInfoList,"105012","105014");
				}
			}
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Destroy DEK end");
			STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			return resultInfoList;
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
	}
	
	// 削除要求の結果をUUIDごとにresultInfoListへ格納する
	public static ArrayList<OutputInfo> createDelResult(ArrayList<String> inputuuidlist,KeyInfo keyinfo,SJkmsCommunicationException execException,ArrayList<OutputInfo> resultInfoList, String errorReturnErrorID, String noReturnErrorID){
		
		// Turns the reply to one Destroy batch into one OutputInfo per requested UUID, appended to
		// resultInfoList, which is also returned. If the request raised an exception, each UUID
		// gets status "Connection Failed" with that exception. If the server sent a single entry
		// without identifiers, it is taken as an error for the whole request and copied to each
		// UUID. Otherwise each UUID gets its matching entry, or an error with noReturnErrorID when
		// none matches.
		final String LOG_SUBTITLE = "createDelResult";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		// When no exception occurred the reply list is read directly, so it must not be null here.
		if (execException == null && 
				keyinfo.getOutputInfoList().size() == 1 && 
				keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList() == null) {
			STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Error Message From Server");
			// リクエスト全体に対するエラーが返された場合
			OutputInfo baseInfo = keyinfo.getOutputInfoList().get(0);
			if(baseInfo != null){
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:" + baseInfo.getResultStatus() + " "  + createServerReplyReasonMsg(baseInfo) + " " + baseInfo.getResultMessage() );
			}
			for (String uuid : inputuuidlist) {
				OutputInfo info = createOutputErrorInfo(uuid, "response error", "");
				
				info.setResultStatus(baseInfo.getResultStatus());
				info.setResultReason(baseInfo.getResultReason());
				info.setResultMessage(baseInfo.getResultMessage());
				
				SJcException ex = baseInfo.getResultException();
				SJkmsCommunicationException comuEx = null;
				// The message ID of the server-side exception is reused when present; otherwise
				// errorReturnErrorID is used, 105013 for KEKs and 105012 for DEKs.
				if (ex != null && ex.getMsg() != null) {
					comuEx = new SJkmsCommunicationException(ex,ex.getMsg().getMsgID());
				} else {
					comuEx = new SJkmsCommunicationException(errorReturnErrorID);
				}
				SJcMessage sjcmsg = comuEx.getMsg();
				String resultstatus = baseInfo.getResultStatus();
				String[] kmsmsg = null;
				// Status, reason text and message are attached as arguments only for the three
				// KMIP failure statuses.
				if ("1:Operation Failed".equals(resultstatus) ||
						"2:Operation Pending".equals(resultstatus) ||
						"3:Operation Undone".equals(resultstatus)) {
					
					kmsmsg = new String[3];
					kmsmsg[0] = resultstatus;
					kmsmsg[1] = createServerReplyReasonMsg(info);
					kmsmsg[2] = info.getResultMessage();
					sjcmsg.setMeansure_argument(kmsmsg);
				}
				comuEx.setMsg(sjcmsg);
				comuEx.setKmsMsg(kmsmsg);
				info.setResultException(comuEx);
					
				resultInfoList.add(info);
			}
		} else if (execException == null) {
			
			// Each UUID is looked up by first identifier, so the reply's order does not matter;
			// non-success entries are kept as they are and only logged.
			for(String uuid : inputuuidlist) {
				OutputInfo info = null;
				for (OutputInfo infoBuf : keyinfo.getOutputInfoList()) {
					if (equalUniqueIdentifier(uuid, infoBuf)) {
						info = infoBuf;
						break;
					}
				}
				
				if(info != null){
					// 削除処理が正しく行われたかチェック
					resultInfoList.add(info);
					if (!"0:Success".equals(info.getResultStatus())) {
						STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,
									"Error Responce:" + info.getResultStatus() + " Reason:" + info.getResultReason() + " Message:" + info.getResultMessage() + " UUID:" + uuid);
					}
					
				}else{
					STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Non Information is included: " + uuid);
					info = createOutputErrorInfo(uuid,"response error",noReturnErrorID);
					resultInfoList.add(info);
				}
			}
		} else {
			STD_LOGGER.warn(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Communication Error Set");
			for(String uuid : inputuuidlist) {
				OutputInfo info = createOutputErrorInfo(uuid,"Connection Failed",execException);
				
				resultInfoList.add(info);
			}
		}
		
		return resultInfoList;
	}
	
	
	// DEKあるいはKEKのUUIDリストをKMSから取得する処理
	public static ArrayList<String> getKeyList(String productID,String keyType) throws SJkmsCommunicationException{
		// Sends one Locate for the product and returns the UUID list from the first OutputInfo.
		// KEK_MODE looks for objects with the KEK sort string; any other keyType looks for DEK
		// objects with split flag true and split ID 0, so each backup is counted once by its first
		// part. A null or empty product ID fails with 105018.
		final String LOG_SUBTITLE = "refer";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		ArrayList<String> uuidlist = new ArrayList<String>();
		// パラメータの不備チェック
		if(productID == null || productID.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("105018");
		}
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		String type = null;
		ArrayList<SJkmsReferInfo> ret = new ArrayList<SJkmsReferInfo>();
		
		// 鍵サーバの種類がkmip以外の場合はエラーとする。
		type = SJkmsConfigUty.getType();
		
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo = null;
			
			try {
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch (SJkmsCommunicationException ex) {
				throw ex;
			}
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Locate DEK start");
			
			InputInfo inputinfo	= new InputInfo();
			if (KEK_MODE.equals(keyType)) {			
				inputinfo.setSortOfData(getKekKeyStr());
				inputinfo.setProductID( getModelStr() + productID );
			} else {
				inputinfo.setSortOfData(getDekKeyStr());
				inputinfo.setProductID( getModelStr() + productID );
				inputinfo.setSplitFlag(true);
			
				// Restricting the Locate to split ID 0 is what makes part-0 UUIDs the backup
				// handles used by refer, the limit check in backup and delete.
				inputinfo.setSplitID(0);
			}

			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			String function = "0x00000008";
			
			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			// Locate's status was already checked in runConnection; the identifier list is
			// returned as the library built it.
			uuidlist	= keyinfo.getOutputInfoList().get(0).getUniqueIdentifierList();
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Locate DEK end");
		}else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
		}
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		return uuidlist;		
	}
	

	/**
	 * Builds the message for a failed KEK or DEK destroy from deleteErrorMsgId, attaching the
	 * server's status, reason text and message as arguments only for the three KMIP failure
	 * statuses. The exception exists only to obtain a message object, and the message is what is
	 * returned.
	 */
	private static SJcMessage configureMessageFromOutputInfo(OutputInfo info,
			String deleteErrorMsgId) {
		SJkmsCommunicationException ex = null;
		ex = new SJkmsCommunicationException(deleteErrorMsgId);
		SJcMessage sjcmsg = ex.getMsg();
		if (info != null) {
			String resultstatus = info.getResultStatus();
			String[] kmsmsg = null;
			if ("1:Operation Failed".equals(resultstatus) ||
					"2:Operation Pending".equals(resultstatus) ||
					"3:Operation Undone".equals(resultstatus)) {
				
				kmsmsg = new String[3];
				kmsmsg[0] = resultstatus;
				kmsmsg[1] = createServerReplyReasonMsg(info);
				kmsmsg[2] = info.getResultMessage();
				sjcmsg.setMeansure_argument(kmsmsg);
			}
			ex.setMsg(sjcmsg);
			ex.setKmsMsg(kmsmsg);
		}
		return sjcmsg;
	}

	
	/**
	 * 指定のUUIDとkmsから返されたUUIDを比較する処理
	 * @param uuid
	 * @param info
	 * @return
	 */
	private static boolean equalUniqueIdentifier(String uuid, OutputInfo info) {
		// Compares the UUID with the first identifier of the reply entry; an entry whose
		// identifier list is null or empty never matches. delete, getRelationDEK_KEK and
		// createDelResult use it to pair replies with requests.
		return (info.getUniqueIdentifierList() != null) &&
			info.getUniqueIdentifierList().size() > 0 &&
			uuid.equals(info.getUniqueIdentifierList().get(0));
	}

	
	/**
	 * Builds a result entry for one UUID with the given status text and exception, so failed
	 * requests can be reported in the same list as real server replies.
	 */
	public static OutputInfo createOutputErrorInfo(String uuid,String resultStatus,SJkmsCommunicationException ex) {
		OutputInfo info = new OutputInfo();
		info.setResultStatus(resultStatus);
		info.setResultException(ex);
		ArrayList<String> delidList = new ArrayList<String>();
		delidList.add(uuid);
		info.setUniqueIdentifierList(delidList);
		return info;
	}
	
	/**
	 * Wraps msgID in a new SJkmsCommunicationException and delegates to the form above.
	 */
	public static OutputInfo createOutputErrorInfo(String uuid,String resultStatus,String msgID) {
		return createOutputErrorInfo(uuid, resultStatus, new SJkmsCommunicationException(msgID));
	}
	
	
	// 鍵サーバに登録するプロダクトIDと種別の接頭辞
	private static String getModelStr() {
		// Prefix placed before every product ID and every sort string sent to the server; changing
		// it would stop Locate from finding objects stored under the previous prefix.
		return "R800";
	}
	
	private static String getKekKeyStr() {
		// Sort string for KEKs, used by backup, create(productID) and getKeyList in KEK_MODE.
		return getModelStr() + ":" + "KEK";
	}
	
	private static String getDekKeyStr() {
		return getModelStr() + ":" + "DEK";
	}
	
	/**
	 * Sort string for the dynamic KEKs handled by createKEKDynamic and registKEKDynamicHash.
	 */
	private static String getKekDynamicKeyStr() {
		return getModelStr() + ":" + "KEKdynamic";
	}
	
	
	/**
	 * Turns the result reason into text. An eight-character reason starting with "8" becomes the
	 * reason plus ":Extensions", so "80000010" gives "80000010:Extensions". Otherwise
	 * RESULT_REASON_ARRAY is searched on column 0 and column 1 returned; a reason found nowhere,
	 * null included, becomes the reason plus ":Unknown Response".
	 */
	private static String createServerReplyReasonMsg(OutputInfo info) {
		String reason = info.getResultReason();
		String reasonMsg = null;
		if(reason != null && reason.indexOf("8") == 0 && reason.length() == 8) {
			reasonMsg = reason + ":Extensions";
		} else {
			// Rows are searched in order and the first row whose column 0 equals reason wins.
			for (int i = 0; i < SJkmsKmipConst.RESULT_REASON_ARRAY.length; i++) {
				if(SJkmsKmipConst.RESULT_REASON_ARRAY[i][0].equals(reason)) {
					reasonMsg = SJkmsKmipConst.RESULT_REASON_ARRAY[i][1];
					break;
				}
			}
		}
		if(reasonMsg == null) {
			reasonMsg = reason + ":Unknown Response";
		}
		return reasonMsg;
	}
	
	
	// DEKのサイズを詰めるメソッド
	// 末尾32バイトの直前にある0x00の並びを取り除く
	private static byte[] compressDEK(byte[] dek) {
		
		// Removes the run of zero bytes that ends just before the last 32 bytes, keeping
		// everything before that run and the final 32 bytes. Example: 10 data bytes, 6 zero bytes
		// and 32 trailing bytes, 48 in all, start at index 16, walk back to index 9, and give 10 +
		// 32 = 42 bytes.
		final String LOG_SUBTITLE = "compressDEK";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		int startIndex = dek.length - 32;
		int endIndex = startIndex;
		byte dat = 0;
		
		do {
			startIndex -= 1;
			dat = dek[startIndex];
		} while (dat == (byte) 0x00 );

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (int i = 0; i <= startIndex; i++) {
			baos.write(dek[i]);
		}
		for (int i = endIndex; i < dek.length; i++) {
			baos.write(dek[i]);
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		
		return baos.toByteArray();
	}
	
	
	// DEKのサイズを復元するメソッド
	private static byte[] decompressDEK(byte[] dek,int originalSize) {
		
		// Reverses compressDEK given the original length: copies all but the last 32 bytes, writes
		// originalSize - dek.length zero bytes, then the last 32 bytes. Example: a 42-byte input
		// with originalSize 48 gets 6 zero bytes inserted after its first 10 bytes.
		final String LOG_SUBTITLE = "decompressDEK";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// 取り除いた部分は0x00で埋め戻す
		
		int availableSize = dek.length - 32;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		for (int i = 0; i < availableSize; i++) {
			baos.write(dek[i]);
		}
		for (int i = 0; i < originalSize - dek.length; i++) {
			baos.write((byte)0);
		}
		for (int i = 0; i < 32; i++) {
			baos.write(dek[availableSize + i]);
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
		
		return baos.toByteArray();
	}

	
	/**
	 * KeyManagementServerに対し、通信を行い、動的KEKを1個作成する。
	 * @param productID プロダクトID
	 * @return 作成された動的KEKの情報
	 * @throws SJkmsCommunicationException 
	 */
	public static SJkmsCreateInfo createKEKDynamic(String productID) throws SJkmsCommunicationException {
		
		// Creates one dynamic KEK for the product and returns its UUID and key bytes. Unlike
		// create, the new key is not destroyed afterwards, so it stays on the server for
		// registKEKDynamicHash, getKEKDynamic and deleteKEKDynamic. A failed Create or Get is held
		// in e and thrown at the end, and 105005 is raised when a check fails without an
		// exception.
		final String LOG_SUBTITLE = "createKEKDynamic";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// パラメータの不備チェック
		if(productID == null || productID.length() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
		
		// 作成した鍵の情報を保持する
		SJkmsCreateInfo ret = new SJkmsCreateInfo();
		String type = null;
		type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo		= null;
			try {			
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"create KEK Dynamic on Server start");
			
			// InputInfoに基本的なリクエスト内容を設定
			InputInfo inputinfo = new InputInfo();
			inputinfo.setRequiredKeyNum(1);
			inputinfo.setSortOfData(getKekDynamicKeyStr());
			inputinfo.setProductID( getModelStr() + productID );
			
			// InputInfoを設定
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			

			// キーの作成を要求
			String function = "0x00000001";
			SJkmsCommunicationException e = null;

			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"create KEK Dynamic on Server failed");
				e = ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"create KEK Dynamic on Server end");
			
			// エラーでも UUID の分析は行う
			boolean createSuccess = true;
		
			// OutputInfoListの取得処理-----------------------------------------------------
			List<OutputInfo> outputInfoList	= keyinfo.getOutputInfoList();
			 
			// Exactly one reply entry is required, matching the single key requested.
			if(outputInfoList == null || outputInfoList.size() != 1) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"create KEK Dynamic number does not match with expectation");
				createSuccess = false;
			}
			
			// 取得処理の中から、UUIDを取得する処理------------------------------------------
			ArrayList<String> uuidList = new ArrayList<String>();
			if(createSuccess) {	
				
				for(OutputInfo outputInfo : outputInfoList){
					if( !"0:Success".equals(outputInfo.getResultStatus()) ) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed status exists");
						createSuccess = false;
					} else {
						String uuid = outputInfo.getUniqueIdentifierList().get(0);
						// uuidのバリデーション
						if( uuid == null || uuid.length() == 0 ) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"UUID is null");
							createSuccess = false;
						} else {
							// UUIDが正常であればリストに格納
							uuidList.add(uuid);
						}
					}
				}
			}
				
			// 取得したUUIDを使用してGETする処理------------------------------------------
			SJkmsCreateInfo createInfo = null;
			if (createSuccess) {
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get KEK Dynamic from Server start");
				
				for (String uuid : uuidList) {
					inputinfo = new InputInfo();
					
					// uuidを引数にGETする
					inputinfo.setUniqueIndetifier(uuid);
					
					keyinfo.setInputInfo(inputinfo);
					keyinfo.setOutputInfo(null);
					
					// KEKデータの取得----------------------------------------------------------
					function = "0x0000000A";
					
					try {
						keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
					} catch(SJkmsCommunicationException ex) {
						e = ex;
					}
	
					// OutputInfoListの取得処理-----------------------------------------------
					List<OutputInfo> outputCheck = keyinfo.getOutputInfoList();
					if(outputCheck == null) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"OutputInfo is null");
						createSuccess = false;
					}
					
					
					if (createSuccess) {						
						String strdek = keyinfo.getOutputInfoList().get(0).getBackupData();
						
						if (strdek != null && strdek.length() != 0) {
							createInfo = new SJkmsCreateInfo();
							createInfo.setUUID(uuid);
							// キーのHEX文字列をバイトデータにする
							createInfo.setCreateDataDEK(SJcStringUty.hexStringToByte(strdek));
							// With one UUID the loop runs at most once, so ret ends up as the one
							// key fetched.
							ret = createInfo;
						} else {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK Dynamic Data is null");
							createSuccess = false;
						}
					}
					
					if (! createSuccess) {
						break;
					}
				}
				
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get Keys KEK Dynamic Server end");
			}
	
	
			if (!createSuccess || e != null) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Create KEK Dynamic failed");
				if (e != null) {
					throw e;
				} else {
					throw new SJkmsCommunicationException("105005");
				}
			}
				
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			
		return ret;
	}
	
	
	/**
	 * Hash情報を登録する
	 * @param productID
	 * @param UUID
	 * @param HASH
	 * @throws SJkmsCommunicationException
	 */
	public static void registKEKDynamicHash(String productID,String UUID,String HASH) throws SJkmsCommunicationException {
		
		// Records a hash for an existing dynamic KEK: it activates the key if it is still
		// Pre-Active, reads its Activation Date, and sends AddAttribute with the hash, the current
		// 14-digit timestamp, the dynamic-KEK sort string and the activation date as the process
		// start date. runConnection does not check AddAttribute's status, so every reply entry is
		// checked here.
		final String LOG_SUBTITLE = "registKEKDynamicHash";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// KEKのActivation Date
		long activationDate = 0L;
		
		// パラメータの不備チェック
		if(UUID == null || UUID.length() == 0 ||  HASH == null || HASH.length() == 0 || productID == null || productID.length() == 0 ) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// productIDの変換
		productID = SJkmsConfigUtyCom.convertProductID(productID);
				
		String type = null;
		type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo = null;
			try {			
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			// Pre-Active状態(1)の場合はActivateする
			if (stateCheck(UUID, keyinfo) == 1) {
				ArrayList<String> uiList = new ArrayList<String>();
				uiList.add(UUID);
				keyinfo = stateActivate(uiList,keyinfo);
			}
					
			// KEKのactivationDateを取得する
			keyinfo = getAttrNeeds(UUID,keyinfo,"Activation Date");
			// The Activation Date is read from the first entry of the GetAttributes reply that
			// getAttrNeeds returned.
			activationDate = keyinfo.getOutputInfoList().get(0).getActivationDate();
			
			// 日時の取得
			String strdate = null;
			try {
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	            strdate = sdf.format(date);
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Unable to get Current Date and Time");
				throw new SJkmsCommunicationException(ex,"107001");
			}
			
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"regist KEK Dynamic Hash on Server start");
			
			// InputInfoに基本的なリクエスト内容を設定
			InputInfo inputinfo = new InputInfo();
			inputinfo.setProductID( getModelStr() + productID );
			inputinfo.setHash(HASH);
			inputinfo.setUniqueIndetifier(UUID);
			inputinfo.setSortOfData(getKekDynamicKeyStr());
			inputinfo.setAddAttributeDate(strdate);
			inputinfo.setKeyMaterialFormatID(12);
			inputinfo.setHashAlgrithm(0);
			inputinfo.setProcessStartDate(activationDate);
			
			// InputInfoを設定
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);

			// 属性の追加を要求
			String function = "0x0000000D";
			SJkmsCommunicationException e = null;

			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"regist KEK Dynamic Hash on Server failed");
				e = ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"regist KEK Dynamic Hash on Server end");
			
			boolean createSuccess = true;
		
			// OutputInfoListの取得処理-----------------------------------------------------
			List<OutputInfo> outputInfoList	= keyinfo.getOutputInfoList();
			 
			if(outputInfoList == null || outputInfoList.size() == 0) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"regist KEK Dynamic number does not match with expectation");
				createSuccess = false;
			}
			
			// 取得処理の中から、UUIDを取得する処理------------------------------------------
			ArrayList<String> uuidList = new ArrayList<String>();
			if(createSuccess) {	
				
				for(OutputInfo outputInfo : outputInfoList){
					if( !"0:Success".equals(outputInfo.getResultStatus()) ) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed status exists");
						createSuccess = false;
					} else {
						String uuid = outputInfo.getUniqueIdentifierList().get(0);
						// uuidのバリデーション
						if( uuid == null || uuid.length() == 0 ) {
							STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"UUID is null");
							createSuccess = false;
						} else {
							// UUIDが正常であればリストに格納
							uuidList.add(uuid);
						}
					}
				}
			}
			
			// The outcome is decided by the reply list; when it is missing or has a failed entry,
			// a stored exception is rethrown in preference to 105005.
			if (! createSuccess) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"regist KEK Dynamic Hash failed");
				if (e != null) {
					throw e;
				} else {
					throw new SJkmsCommunicationException("105005");
				}
			}
				
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			
		return;
	}
	
	
	/**
	 * 動的KEKとHash情報を取得する
	 * @param UUID
	 * @return
	 * @throws SJkmsCommunicationException
	 */
	public static SJkmsCreateInfo getKEKDynamic(String UUID) throws SJkmsCommunicationException {
		
		// Fetches a dynamic KEK's bytes with Get and then its hash with GetAttributes
		// "GetKEKdynData", returning both together with the given UUID. The hash request is sent
		// only after the key bytes were obtained, and a missing value or a stored exception makes
		// the call throw.
		final String LOG_SUBTITLE = "getKEKDynamic";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");
		
		// パラメータの不備チェック
		if(UUID == null || UUID.length() == 0 ) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
				
		// 取得した鍵の情報を保持する
		SJkmsCreateInfo ret = new SJkmsCreateInfo();
		String type = null;
		type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo		= null;
			try {			
				// 鍵サーバへの接続に関する情報を得る
				keyinfo = getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"get KEK Dynamic on Server start");
			
			// InputInfoに基本的なリクエスト内容を設定
			InputInfo inputinfo = new InputInfo();
			inputinfo.setUniqueIndetifier(UUID);
			
			// InputInfoを設定
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			// キーの取得を要求
			String function = "0x0000000A";
			SJkmsCommunicationException e = null;

			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				e = ex;
			}
			
			boolean createSuccess = true;
		
			// OutputInfoListの取得処理-----------------------------------------------------
			List<OutputInfo> outputCheck = keyinfo.getOutputInfoList();
			
			if(outputCheck == null) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"OutputInfo is null");
				createSuccess = false;
			}
			
			if (createSuccess) {						
				String strdek = keyinfo.getOutputInfoList().get(0).getBackupData();
				
				if (strdek != null && strdek.length() != 0) {
					ret.setUUID(UUID);
					ret.setCreateDataDEK(SJcStringUty.hexStringToByte(strdek));
				} else {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK Dynamic Data is null");
					createSuccess = false;
				}
			}
			
			if (createSuccess) {						
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get KEK Dynamic Hash from Server start");
				
				inputinfo = new InputInfo();
				ArrayList<String> uuidlist = new ArrayList<String>();
				uuidlist.add(UUID);
				inputinfo.setLocatedUniqueIdentifierList(uuidlist);
				
				inputinfo.setInfo("GetKEKdynData");
				keyinfo.setInputInfo(inputinfo);
				keyinfo.setOutputInfo(null);
				
				function = "0x0000000B";
				try {
					keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
				} catch(SJkmsCommunicationException ex) {
					e = ex;
				}
				
				// OutputInfoListの取得処理-----------------------------------------------
				outputCheck = keyinfo.getOutputInfoList();
				
				if(outputCheck == null) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"OutputInfo is null");
					createSuccess = false;
				}
				
				if (createSuccess) {						
					String strHash = keyinfo.getOutputInfoList().get(0).getHash();
					
					if (strHash != null && strHash.length() != 0) {
						ret.setHASH(strHash);
					} else {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"KEK Dynamic Hash is null");
						createSuccess = false;
					}
				}
				
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get KEK Dynamic Hash from Server end");
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"get KEK Dynamic on Server end");
	
			if (!createSuccess || e != null) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"get KEK Dynamic failed");
				if (e != null) {
					throw e;
				} else {
					throw new SJkmsCommunicationException("105005");
				}
			}
				
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
			
		return ret;
	}
	
	
	/**
	 * 動的KEKを削除する
	 * @param UUID 削除する動的KEKのUUID
	 * @return 削除した動的KEKのUUIDを格納した情報
	 * @throws SJkmsCommunicationException 
	 */
	@SuppressWarnings("unchecked")
	public static SJkmsCreateInfo deleteKEKDynamic(String UUID) throws SJkmsCommunicationException {
		
		// Retires a dynamic KEK: it reads the Protect Stop Date and adds one when the value is 0,
		// revokes the key if it is Active, and then destroys it. It returns an SJkmsCreateInfo
		// holding only the UUID when the Destroy request raises no exception.
		final String LOG_SUBTITLE = "deleteKEKDynamic";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"start");

		// パラメータの不備チェック
		if(UUID == null || UUID.length() == 0 ) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Parameter is null");
			throw new SJkmsCommunicationException("107001");
		}
		
		// 戻り値を格納するためのSJkmsCreateInfo変数
		SJkmsCreateInfo ret = new SJkmsCreateInfo();
		String type = null;
		type = SJkmsConfigUty.getType();
		if ("kmip".equals(type) ) {
			
			KeyInfo keyinfo = null;
			
			try {
				// 鍵サーバへの接続に関する情報を得る
				keyinfo		= getKmsSettings(STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				throw ex;
			}
			
			
			ArrayList<String> uuidlist = new ArrayList<String>();
			uuidlist.add(UUID);
			
			// Protect Stop Dateが未設定の場合は付与する
			keyinfo = getAttrNeeds(UUID,keyinfo,"Protect Stop Date");
			if (keyinfo.getOutputInfoList().get(0).getProtectStopDate() == 0) {
				keyinfo = addProtectStopDate(UUID,keyinfo);
			}
			
			//REVOKE状態にする
			keyinfo = stateRevoke(uuidlist,keyinfo);			
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"delete KEK Dynamic on Server start");
			
			InputInfo inputinfo	= new InputInfo();
			inputinfo.setLocatedUniqueIdentifierList(uuidlist);
			keyinfo.setInputInfo(inputinfo);
			keyinfo.setOutputInfo(null);
			
			String function = "0x00000014";
			SJkmsCommunicationException e = null;
			boolean createSuccess = true;
			
			try {
				keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
			} catch(SJkmsCommunicationException ex) {
				createSuccess = false;
				e = ex;
			}
			
			STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"delete KEK Dynamic on Server end");
			
			if (createSuccess && e == null){
				STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"end");
				SJkmsCreateInfo createInfo = new SJkmsCreateInfo();
				createInfo.setUUID(UUID);
				ret = createInfo;
				
				return ret;
			}
			
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"delete KEK Dynamic failed");
			if (e != null) {
				throw e;
			} else {
				throw new SJkmsCommunicationException("105005");
			}
			
		} else {
			
			// 鍵サーバの種類が決まらない場合
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Illigal Server Type");
			throw new SJkmsCommunicationException("105018");
			
		}
		
		

	}

	
	/**
	 * DEKを4096バイト単位に分割する
	 * @param dek 分割対象のDEK
	 * @return 分割したDEK（Collection型）
	 */
	public static ArrayList<byte[]> splitDEK(byte[] dek) {
		
		// Cuts the DEK into consecutive 4096-byte arrays, with a shorter last array when the
		// length is not a multiple of 4096, and returns null for null or empty input. Example:
		// 10000 bytes give 10000 / 4096 + 1 = 3 parts of 4096, 4096 and 1808 bytes; exactly 8192
		// bytes give two full parts.
		ArrayList<byte[]> sData = null;
		byte[] byWork = null;
		
		// 分割したDEKのパーツ数
		int sCnt = 0;
		
		// 分割時に使用するポインター
		int sPoint = 0;
		
		if (dek == null || dek.length == 0) {
			return sData;
		}
		
		if (dek.length > 4096) {
			// 1パーツのバイト数でDEKを割り、パーツ数を計算
			if (dek.length % 4096 == 0) {
				// 既定のバイト数で均等に分けられる場合
				sCnt = dek.length / 4096; 
			} else {
				// 均等に分けられない場合
				sCnt = (dek.length / 4096 + 1);
			}
		} else {
			// DEKのバイト数が既定のバイト数以下のときは分割不要
			sCnt = 1;
		}
		
		/* DEK分割処理
		*
		* 4096byteごとにbyte[] dekの中身を別のbyte型配列に
		* 格納して、リストに格納する
		*/
		sData = new ArrayList<byte[]>();
		
		for (int i = 0; i < sCnt; i++) {
			// The break ends the loop after a short remainder; when the length is an exact
			// multiple, every pass takes the else branch and the sCnt passes cover the array.
			if ( dek.length - sPoint < 4096) {
				// 残りバイト数格納
				byWork = new byte[dek.length - sPoint];
				System.arraycopy(dek, sPoint, byWork, 0, dek.length - sPoint);
				sData.add(byWork);
				break;
			} else {
				// まだ既定のバイト数以上のデータが残っているとき
				byWork = new byte[4096];
				System.arraycopy(dek, sPoint, byWork, 0, 4096);
				sData.add(byWork);
				// ポインター加算
				sPoint += 4096;
			}
		}
		
		return sData;
	}

	
	/**
	 * 分割したDEKを連結する
	 * @param dek 分割したDEK
	 * @param id 分割したDEKの格納順
	 * @return 連結したDEK
	 */
	public static byte[] concatenateDEK(ArrayList<byte[]> dek, ArrayList<Integer> id) {
		
		// Joins parts so that the part with split ID 0 comes first, then 1, and so on, where
		// id.get(k) is the split ID of dek.get(k). Returns null for empty input or when some ID
		// from 0 to dek.size() - 1 is missing. Example: parts [B, A] with IDs [1, 0] give A
		// followed by B.
		byte[] sData = null;
		
		// 連結したDEKのバイト数
		int sCnt = 0;
		
		// 連結時に使用するポインター
		int sPoint = 0;
		
		if (dek == null || dek.size() == 0) {
			return sData;
		}
		
		if (id == null || id.size() == 0) {
			return sData;
		}
		
		// バイト数を計算
		for (int i = 0; i < dek.size(); i++) {
			
			// 分割したDEKのバイト数を加算していく
			sCnt += dek.get(i).length;
			
		}
		
		// 連結後のDEKの領域を確保
		sData = new byte[sCnt];
		
		// 分割IDの順に分割したデータを連結
		for (int j = 0; j < dek.size(); j++) {
			int split_cnt = -1;
			for (int k = 0; k < id.size(); k++) {
				// id.get(k) is an Integer unboxed for the comparison with the int j, so the match
				// is by value.
				if (id.get(k) == j) {
					split_cnt = k;
					break;
				}
			}
			if (split_cnt == -1) {
				return null;
			} else {
				// sData's length is the sum of all part lengths computed above, so the copies fill
				// it exactly when each ID from 0 to n-1 is present once.
				System.arraycopy(dek.get(split_cnt), 0, sData, sPoint, dek.get(split_cnt).length);
				sPoint += dek.get(split_cnt).length;
			}
		}
		
		// 対象データを返す
		return sData;
	}
	
	
	/**
	 * Attributeの取得の結果に対する共通処理
	 * @param outputInfoList
	 */
	private static void checkGetAttributes(List<OutputInfo> outputInfoList) {
		
		// Throws on the first entry whose status is not "0:Success": 105004 with the server's
		// status, reason text and message for the three KMIP failure statuses, 105005 otherwise.
		// An empty list passes. SJkmsCommunicationException is thrown here without a throws
		// clause, so it is unchecked.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "checkGetAttributes";
		
		for(OutputInfo outputInfo : outputInfoList){
			if( ! "0:Success".equals(outputInfo.getResultStatus()) ) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed status exists");
				String resultstatus = outputInfo.getResultStatus();
				SJkmsCommunicationException ex = null;
				if ("1:Operation Failed".equals(resultstatus) ||
						"2:Operation Pending".equals(resultstatus) ||
						"3:Operation Undone".equals(resultstatus)) {
					// KMSから返されたメッセージ内容がわかる場合
					ex = new SJkmsCommunicationException("105004");
					SJcMessage sjcmsg = ex.getMsg();
					String[] kmsmsg = null;
					kmsmsg = new String[3];
					kmsmsg[0] = resultstatus;
					kmsmsg[1] = createServerReplyReasonMsg(outputInfo);
					kmsmsg[2] = outputInfo.getResultMessage();
					sjcmsg.setMeansure_argument(kmsmsg);
					ex.setMsg(sjcmsg);
					ex.setKmsMsg(kmsmsg);
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:" + kmsmsg[0] + " " + kmsmsg[1] + " " + kmsmsg[2]);
				}else{
					// それ以外
					ex = new SJkmsCommunicationException("105005");
				}
				throw ex;
			}
		}
	}
	
	
	/**
	 * 登録したキーをActivateする処理
	 * @param uuidlist
	 * @param keyinfo
	 */
	private static KeyInfo stateActivate(ArrayList<String> uuidlist,KeyInfo keyinfo) {
		// Sends one Activate for the whole list and returns the reply KeyInfo, which callers use
		// from then on. A null or empty list returns keyinfo unchanged without a request. Reply
		// entries go through checkStateSupport, so a server that does not support the operation
		// yields 105022 rather than 105004.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "stateActivate";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateActivate start");
		
		if(uuidlist == null || uuidlist.size() == 0){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateActivate uuid null");
			return keyinfo;
		}
		
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Activate KEK start");
		InputInfo inputinfo = new InputInfo();
		inputinfo.setLocatedUniqueIdentifierList(uuidlist);
		keyinfo.setInputInfo(inputinfo);
		keyinfo.setOutputInfo(null);
		
		//Active状態にする
		String function = "0x00000012";
		try {
			keyinfo = runConnection(function, keyinfo,STD_LOGGER,LOG_SUBTITLE);
		} catch(SJkmsCommunicationException ex) {
			throw ex;
		}
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Activate KEK end");
		
		// Activateに失敗した場合はエラーとする
		List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
		if(outputInfoList == null || outputInfoList.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get State does not match with expectation");
			throw new SJkmsCommunicationException("107001");
		} else {
			checkStateSupport(outputInfoList);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateActivate end");
		return keyinfo;
				
	}
	
	/**
	 * キーをRevoke状態にする処理
	 * @param uuidlist
	 * @param keyinfo
	 */
	private static KeyInfo stateRevoke(ArrayList<String> uuidlist, KeyInfo keyinfo) {
		// Revokes keys one at a time: for each UUID a GetAttributes reads its State, and only a
		// key in state 2 (Active) gets a Revoke request; keys in other states are skipped without
		// error. keyinfo is replaced by each reply, and a failed reply throws at once, leaving
		// later UUIDs untouched.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "stateRevoke";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateRevoke start");
		
		if(uuidlist == null || uuidlist.size() == 0){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateRevoke uuid null");
			return keyinfo;
		}
		for(String uuid: uuidlist){
			// Active状態(2)のキーのみRevokeする
			if(stateCheck(uuid,keyinfo) == 2){
			
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Revoke KEK start");
				InputInfo inputinfoState = new InputInfo();
				
				ArrayList<Revocation> revocationList = new ArrayList<Revocation>();
				Revocation rev = new Revocation(uuid, 6, "", "");
				revocationList.add(rev);
				inputinfoState.setRevocationList(revocationList);
				keyinfo.setInputInfo(inputinfoState);
				keyinfo.setOutputInfo(null);
				
				//Revoke状態にする
				String functionState = "0x00000013";
				try {
					keyinfo = runConnection(functionState, keyinfo,STD_LOGGER,LOG_SUBTITLE);
				} catch(SJkmsCommunicationException ex) {
					throw ex;
				}
				STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Revoke KEK end");
	
				// Revokeに失敗した場合はエラーとする
				List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
				if(outputInfoList == null || outputInfoList.size() == 0) {
					STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get State does not match with expectation");
					throw new SJkmsCommunicationException("107001");
				} else {
					checkStateSupport(outputInfoList);
				}
			}else{
				//Revoke対象外
			}
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateRevoke end");
		return keyinfo;
	}
	
	/**
	 * Returns the State attribute of one key, or -1 for a null UUID without contacting the server.
	 * The caller's KeyInfo receives this request's input and a cleared output, while the reply is
	 * read from the KeyInfo runConnection returned, which is not handed back.
	 */
	private static int stateCheck(String uuid,KeyInfo keyinfo){
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "stateCheck";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateCheck start");
		
		if(uuid == null){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateCheck uuid null");
			return -1;
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Get State start");
		ArrayList<String> ulist = new ArrayList<String>();
		ulist.add(uuid);
		InputInfo inputinfoState = new InputInfo();
		inputinfoState.setLocatedUniqueIdentifierList(ulist);
		inputinfoState.setInfo("GetSpecifiedAttr");
		// The attribute map is cleared before the single entry is added, so only State is
		// requested.
		inputinfoState.getAttrNeedsMap().clear();
		inputinfoState.getAttrNeedsMap().put("State", true);
		keyinfo.setInputInfo(inputinfoState);
		keyinfo.setOutputInfo(null);
				
		//Stateを取得する
		String functionState = "0x0000000B";
		try {
			keyinfo = runConnection(functionState, keyinfo,STD_LOGGER,LOG_SUBTITLE);
		} catch(SJkmsCommunicationException ex) {
			throw ex;
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Get State end");

		// 取得に失敗した場合はエラーとする
		List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
		if(outputInfoList == null || outputInfoList.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get State does not match with expectation");
			throw new SJkmsCommunicationException("107001");
		} else {
			checkGetAttributes(outputInfoList);
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stateCheck end");
			return outputInfoList.get(0).getState();
		}
	}
	
	
	/**
	 * Attribute取得処理
	 * @param uuid
	 * @param keyinfo
	 * @param attribute_name
	 * @return
	 */
	private static KeyInfo getAttrNeeds(String uuid,KeyInfo keyinfo,String attribute_name) {
		// Requests one named attribute of one key with GetAttributes "GetSpecifiedAttr" and
		// returns the reply KeyInfo, whose first OutputInfo carries the value;
		// registKEKDynamicHash reads "Activation Date" and deleteKEKDynamic reads "Protect Stop
		// Date" this way. A null UUID returns keyinfo unchanged without a request.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "getAttrNeeds";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "getAttrNeeds start");
		
		if(uuid == null){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "getAttrNeeds uuid null");
			return keyinfo;
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Get Attribute start");
		
		InputInfo inputinfo = new InputInfo();
		ArrayList<String> uiList = new ArrayList<String>();
		uiList.add(uuid);
		inputinfo.setLocatedUniqueIdentifierList(uiList);
		
		inputinfo.setInfo("GetSpecifiedAttr");
		inputinfo.getAttrNeedsMap().clear();
		inputinfo.getAttrNeedsMap().put(attribute_name, true);
		keyinfo.setInputInfo(inputinfo);
		keyinfo.setOutputInfo(null);
		
		String function = "0x0000000B";
		try {
			keyinfo = runConnection(function,keyinfo,STD_LOGGER,LOG_SUBTITLE);
		} catch(SJkmsCommunicationException ex) {
			throw ex;
		} 
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Get Attribute end");

		// 取得に失敗した場合はエラーとする
		List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
		if(outputInfoList == null || outputInfoList.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get Attribute does not match with expectation");
			throw new SJkmsCommunicationException("107001");
		} else {
			checkGetAttributes(outputInfoList);
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "getAttrNeeds end");
			return keyinfo;
		}
	}

	/**
	 * Protect Stop Dateを付与する
	 * @param uuid
	 * @param keyinfo
	 */
	private static KeyInfo addProtectStopDate(String uuid,KeyInfo keyinfo) {
		// Sends AddAttribute setting one key's Protect Stop Date to keyinfo.getKmsTimeStamp() and
		// checks the reply with checkStateSupport, so an unsupported operation or attribute ends
		// in 105022. A null UUID returns keyinfo unchanged.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "addProtectStopDate";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "addProtectStopDate start");
		
		if(uuid == null){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "addProtectStopDate uuid null");
			return keyinfo;
		}
		
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"add attribute start");
		
		InputInfo inputinfo = new InputInfo();
		inputinfo.setUniqueIndetifier(uuid);

		inputinfo.setProtectStopDate(keyinfo.getKmsTimeStamp());
		keyinfo.setInputInfo(inputinfo);
		keyinfo.setOutputInfo(null);
		
		String function = "0x0000000D";
		try {
			keyinfo = runConnection(function,keyinfo,STD_LOGGER,LOG_SUBTITLE);
		} catch(SJkmsCommunicationException ex) {
			throw ex;
		} 
		STD_LOGGER.trace(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"add attribute end");

		// 属性の追加に失敗した場合はエラーとする
		List<OutputInfo> outputInfoList = keyinfo.getOutputInfoList();
		if(outputInfoList == null || outputInfoList.size() == 0) {
			STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Get State does not match with expectation");
			throw new SJkmsCommunicationException("107001");
		} else {
			checkStateSupport(outputInfoList);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "addProtectStopDate end");
		return keyinfo;
		
	}
	
	/**
	 * State操作・属性追加の結果に対する共通処理
	 * @param outputInfoList
	 */
	private static void checkStateSupport(List<OutputInfo> outputInfoList) {
		// Like checkGetAttributes, but used after Activate, Revoke and AddAttribute: among the
		// three KMIP failure statuses, a reason of Operation Not Supported or of an unsupported
		// attribute becomes 105022, and other reasons give 105004 with the server's details. Any
		// other non-success status gives 105005.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "checkStateSupport";
		for(OutputInfo outputInfo : outputInfoList){
			if( ! "0:Success".equals(outputInfo.getResultStatus()) ) {
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Failed status exists");
				String resultstatus = outputInfo.getResultStatus();
				SJkmsCommunicationException ex = null;
				if ("1:Operation Failed".equals(resultstatus) ||
						"2:Operation Pending".equals(resultstatus) ||
						"3:Operation Undone".equals(resultstatus)) {
					
					if(isOperationNotSupported(outputInfo)) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"StateOperation NotSupport NormalEnd");
						throw new SJkmsCommunicationException("105022");
					} else if(isAttributeNotSupported(outputInfo)) {
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"The specified attribute is not supported NormalEnd");
						throw new SJkmsCommunicationException("105022");
					} else {
						// KMSから返されたメッセージ内容がわかる場合
						ex = new SJkmsCommunicationException("105004");
						SJcMessage sjcmsg = ex.getMsg();
						String[] kmsmsg = null;
						kmsmsg = new String[3];
						kmsmsg[0] = resultstatus;
						kmsmsg[1] = createServerReplyReasonMsg(outputInfo);
						kmsmsg[2] = outputInfo.getResultMessage();
						sjcmsg.setMeansure_argument(kmsmsg);
						ex.setMsg(sjcmsg);
						ex.setKmsMsg(kmsmsg);
						STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:" + kmsmsg[0] + " " + kmsmsg[1] + " " + kmsmsg[2]);
					}
				}else{
					// それ以外
					ex = new SJkmsCommunicationException("105005");
				}
				throw ex;
			}
		}
	}
	
	/**
	 * 結果理由がOperation Not Supportedかを判定する
	 * @param info
	 * @return true:Operation Not Supported false:それ以外
	 */
	private static Boolean isOperationNotSupported(OutputInfo info) {
		// Returns true only when the reason equals RESULT_REASON_ARRAY[4][0]; eight-character
		// reasons starting with "8" count as extensions and give false. The fixed index ties this
		// test to the order of rows in SJkmsKmipConst.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "isOperationNotSupported";
		
		String reason = info.getResultReason();
		if(reason != null && reason.indexOf("8") == 0 && reason.length() == 8) {
				return false;
		} else {
			
			if(SJkmsKmipConst.RESULT_REASON_ARRAY[4][0].equals(reason)){
				// 原因がOperation Not Supportedか判定
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:5:Operation Not Supported");
				return true;
			}else{
				return false;
			}
		}
	}
	
	/**
	 * 結果理由がThe specified attribute is not supportedかを判定する
	 * @param info
	 * @return true:The specified attribute is not supported false:それ以外
	 */
	private static Boolean isAttributeNotSupported(OutputInfo info) {
		
		// Same test against RESULT_REASON_ARRAY[6][0]; reordering that array would change which
		// reason this matches.
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		final String LOG_SUBTITLE = "isAttributeNotSupported";
		
		String reason = info.getResultReason();
		if(reason != null && reason.indexOf("8") == 0 && reason.length() == 8) {
				return false;
		} else {
			
			if(SJkmsKmipConst.RESULT_REASON_ARRAY[6][0].equals(reason)){
				// 原因がThe specified attribute is not supportedか判定
				STD_LOGGER.error(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,"Server Reply:7:The specified attribute is not supported");
				return true;
			}else{
				return false;
			}	
		}
		
	}
	
}
