/*
 * Validates client requests on user groups and hands them to SJcAccountFileGroupInfo, and reads
 * groups back as containers, user lists or a combined role/resource object. Every public method
 * follows one pattern: log start, check inputs with SJcAccountChkUty, delegate, rethrow
 * SJcException as is, turn any other exception into a bare SJcException, and log the end in
 * finally. The methods that change groups are static synchronized, so they serialize on the class
 * lock, while the read methods are not. getUserGroupObject and getRoleResourceObject both read the
 * role file on each call and OR the role bitmaps and resource-group maps into an
 * SJcRoleResourceContainer.
 */
package lanvivan.sn2.com.utility;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountFileGroupInfo;
import lanvivan.sn2.com.utility.account.SJcAccountFileRoleInfo;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;

/**
 * ユーザーグループを管理するクラスです。<br>
 * Clientからの操作をこのクラスが管理します。
 *
 * 本クラスを呼び出すときは以下のようにしてください。<br>
 *  SJcUserGroupInfoUty.createUserGroup()<br>
 *
 * Roleの割り当ては複数可能です。<br>
 * Resource Groupは複数割り当てができます。<br>
 *
 *
 * Export Methods：SJcUserGroupInfoUty.createUserGroup()<br>
 * Export Methods：SJcUserGroupInfoUty.setUserGroupName()<br>
 * Export Methods：SJcUserGroupInfoUty.setUserGroupRole()<br>
 * Export Methods：SJcUserGroupInfoUty.setUserGroupResourceGrpMap()<br>
 * Export Methods：SJcUserGroupInfoUty.setUserGroupAllResourceGrp()<br>
 * Export Methods：SJcUserGroupInfoUty.deleteUserGroup()<br>
 * Export Methods：SJcUserGroupInfoUty.getUserGroupList()<br>
 * Export Methods：SJcUserGroupInfoUty.getUserGroupInfo()<br>
 * Export Methods：SJcUserGroupInfoUty.getUserInUserGroup()<br>
 * Export Methods：SJcUserGroupInfoUty.getUserGroupObject()<br>
 * Export Methods：SJcUserGroupInfoUty.getRoleResourceObject()<br>
 * <br>
 *
 */
public class SJcUserGroupInfoUty {

	/**
	 * Both constants hold the same text and are passed as the first two arguments of every logger
	 * call in this class.
	 */
	private static final String LOG_FUNCTION = "SJcUserGroupInfoUty";
	private static final String LOG_TITLE = "SJcUserGroupInfoUty";
	/**
	 * Static and shared by all methods; each call overwrites it with its start message, and only
	 * the logger call right after the assignment reads it.
	 */
	private static String szszMsg = null;

	/**
	 * All members are static, so the private constructor stops anyone from creating an instance.
	 */
	private SJcUserGroupInfoUty() {
	}

	/**
	 * 新規GroupInfoを作成します。<br>
	 * <br>
	 * 新規Userグループを作成します。<br>
	 *
	 * Input：Key (グループ名）<br>
	 * Input：Role名の配列<br>
	 * Input：resourceGroupID (グループが持つリソースグループのID)<br>
	 * Input：allGroupMap (グループが持つリソースの扱い方 true:全て false:IDが一致するもだけ)<br>
	 * Output：void<br>
	 *
	 * @param szGrpName      ユニークキーとなるグループ名
	 * @param szRoleName     レコードに付加する情報
	 * @param iRsrcGpID      グループが持つリソースグループID
	 * @param bAllRsrc       グループが持つリソースグループ全てまたは選択
	 * @param lRscLockID     Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void createUserGroup(String szGrpName, String[] szRoleName ,int[] iRsrcGpID, boolean bAllRsrc, long lRscLockID) throws SJcException {

		// Names the method in every log line that this call writes.
		final String LOG_SUBTITLE ="createUserGroup";

		try {
			// String concatenation turns a null group name into the text "null", so logging never
			// fails on a null key.
			szszMsg = "Start. <Key = " + szGrpName + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			//入力データチェック
			SJcAccountChkUty.chkGrpName(szGrpName);
			// All checks run before the file call, so any exception they throw leaves the file
			// layer untouched.
			SJcAccountChkUty.chkRoleName(szRoleName);
			// A null ID array is allowed and passed on as null; an empty array runs the loop zero
			// times, so no ID is checked.
			if (iRsrcGpID != null) {
				for (int i=0; i < iRsrcGpID.length; i++) {
					SJcAccountChkUty.chkRsrcGpID(iRsrcGpID[i]);
				}
			}

			// bAllRsrc and lRscLockID are not checked here; the file layer gets them unchanged.
			SJcAccountFileGroupInfo.createUserGroup(szGrpName, szRoleName, iRsrcGpID, bAllRsrc, lRscLockID);

		} catch (SJcException e) {
			// SJcException and its subtypes are logged and rethrown unchanged, so callers still
			// see the specific type.
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			// Any other exception, including runtime ones, is logged with its stack trace because
			// the SJcException thrown next carries no cause.
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			// Runs on success and on failure, so each start line in the log is matched by an End
			// line.
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}

	}

	/**
	 * グループの名前を変更します。<br>
	 * <br>
	 * 既存グループを変更します。<br>
	 *
	 * Input：szNowGrpName (現行のグループ名)<br>
	 * Input：szNewGrpName (新規のグループ名)<br>
	 * Output：void<br>
	 *
	 * @param szNowGrpName      グループ名(Key）
	 * @param szNewGrpName      グループ名にセットしたい値
	 * @param lRscLockID    Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void setUserGroupName(String szNowGrpName, String szNewGrpName, long lRscLockID) throws SJcException {
		final String LOG_SUBTITLE = "setUserGroupName";

		try {
			szszMsg = "Start. <Key = " + szNowGrpName + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			// Both names go through the same check; nothing here stops the old and new names from
			// being equal.
			SJcAccountChkUty.chkGrpName(szNowGrpName);
			SJcAccountChkUty.chkGrpName(szNewGrpName);

			// The rename and the lock ID are passed on unchanged; whether the old group exists is
			// decided by the file layer.
			SJcAccountFileGroupInfo.setUserGroupName(szNowGrpName, szNewGrpName, lRscLockID);

		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}

	}



	/**
	 * Roleを変更します。<br>
	 * 既存グループを変更します。<br>
	 *
	 * Input：szGrpName (現行のグループ名)<br>
	 * Input：szRoleName (新規のRole)<br>
	 * Output：void<br>
	 *
	 * @param szGrpName     グループ名（Key)
	 * @param szRoleName    Roleに登録したい値
	 * @param lRscLockID    Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void setUserGroupRole(String szGrpName, String[] szRoleName, long lRscLockID) throws SJcException {
		final String LOG_SUBTITLE = "setUserGroupRole";

		try {
			szszMsg = "Start. <Key = " + szGrpName + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			SJcAccountChkUty.chkGrpName(szGrpName);
			// The role array is checked as a whole, as in createUserGroup, before the file is
			// touched.
			SJcAccountChkUty.chkRoleName(szRoleName);

			SJcAccountFileGroupInfo.setUserGroupRole(szGrpName, szRoleName, lRscLockID);

		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}
	}

	/**
	 * ResourceGroupの割り当てを変更します。<br>
	 * 既存グループを変更します。<br>
	 *
	 * Input：szGrpName (現行のグループ名)<br>
	 * Input：resourceGroupID (グループが持つリソースグループのID)<br>
	 * Output：void<br>
	 *
	 * @param szGrpName     グループ名
	 * @param iRsrcGpID     グループ<->ResourceGrp対応MAP
	 * @param lRscLockID    Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void setUserGroupResourceGrpMap(String szGrpName, int[] iRsrcGpID, long lRscLockID) throws SJcException {

		final String LOG_SUBTITLE = "setUserGroupResourceGrpMap";

		try {
			szszMsg = "Start. <Key = " + szGrpName + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			//入力データのチェック
			SJcAccountChkUty.chkGrpName(szGrpName);
			// As in createUserGroup, a null array skips the ID checks and reaches the file layer
			// as null.
			if (iRsrcGpID != null) {
				for (int i=0; i < iRsrcGpID.length; i++) {
					SJcAccountChkUty.chkRsrcGpID(iRsrcGpID[i]);
				}
			}

			// The ID array is passed on as is; turning the IDs into a map is left to the file
			// layer.
			SJcAccountFileGroupInfo.setUserGroupResourceGrpMap(szGrpName, iRsrcGpID, lRscLockID);



		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}
	}


	/**
	 * ResourceGroupの取得方法を変更します。<br>
	 * 既存グループを変更します。<br>
	 *
	 * Input：szGrpName (現行のグループ名)<br>
	 * Input：allGroupMap (グループが持つリソースの扱い方 true:全て false:IDが一致するもだけ)<br>
	 * Output:void
	 *
	 * @param szGrpName     グループ名
	 * @param bAllRsrc      グループが持つリソースグループ全てまたは選択
	 * @param lRscLockID    Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void setUserGroupAllResourceGrp(String szGrpName, boolean bAllRsrc, long lRscLockID) throws SJcException {

		final String LOG_SUBTITLE = "setUserGroupAllResourceGrp";

		try {
			szszMsg = "Start. <Key = " + szGrpName + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			//入力データのチェック
			SJcAccountChkUty.chkGrpName(szGrpName);

			// Only the name is checked; either boolean value is passed straight to the file layer.
			SJcAccountFileGroupInfo.setUserGroupAllResourceGrp(szGrpName, bAllRsrc, lRscLockID);

		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}
	}



	/**
	 * ユーザーグループ情報を削除します。<br>
	 *
	 * Input：Key(グループ名の配列）<br>
	 * Output：void<br>
	 *
	 * @param szGrpName グループ名の配列<br>
	 * @param lRscLockID    Account操作中の排他制御
	 * @throws SJcException 例外発生時
	 */
	public static synchronized void deleteUserGroup(String[] szGrpName, long lRscLockID) throws SJcException {
		final String LOG_SUBTITLE = "deleteUserGroup";

		try {
			// The key text is built from the array before the empty check below, so the log shows
			// whatever array the caller passed.
			szszMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szGrpName) + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			// 入力されたデータのチェック
			SJcAccountChkUty.chkEmptyException(szGrpName);

			//ファイルから削除
			SJcAccountFileGroupInfo.deleteUserGroup(szGrpName, lRscLockID);

		} catch (SJcFailDataException e) {
			// This catch comes first so the failure gets warn-level logging with its fail data
			// instead of the generic error path below.
			String[] szFail = e.getFailData();
			// The strings from getFailData are joined into one key list so the warning names every
			// entry involved.
			szszMsg = "<Key = "+ SJcAccountChkUty.chgArray2Str(szFail) + ">";
			SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);
			SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcFailDataException.", e);
			throw e;
		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}
	}



	/**
	 * 登録されたグループ名のリストを取得します。<br>
	 *
	 * Output：ユーザーグループのリスト<br>
	 *
	 * @return      グループ名のリスト
	 * @throws SJcException 例外発生時
	 */
	public static String[] getUserGroupList() throws SJcException {
		final String LOG_SUBTITLE = "getUserGroupList";

		try {
			szszMsg = "Start.";
			// The read methods log at debug level rather than info, so they stay quiet in normal
			// logs.
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			// The array comes straight from the file layer, with no copy or sort here.
			return SJcAccountFileGroupInfo.getUserGroupList();

		}catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}


	}

	/**
	 * グループの詳細情報を取得します。<br>
	 *
	 * Input：Key（グループ名：1つ以上)<br>
	 * Output：ユーザーグループ・クラスの配列<br>
	 *
	 * @param szGrpName 取得するグループ名の配列<br>
	 * @return        ユーザーグループクラスの配列
	 * @throws SJcException 例外発生時
	 */
	public static SJcUserGroupInfoContainer[] getUserGroupInfo(String[] szGrpName) throws SJcException {
		final String LOG_SUBTITLE = "getUserGroupInfo";

		try {
			szszMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szGrpName) + ">";
			// The key text is built before the empty check, as in deleteUserGroup.
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			//入力されたデータのチェック
			SJcAccountChkUty.chkEmptyException(szGrpName);

			//クラスcontainerを取得する
			SJcUserGroupInfoContainer[] clsRet = SJcAccountFileGroupInfo.getUserGroupInfo(szGrpName);

			// Entries follow the order of szGrpName; getUserGroupObject treats a null entry at
			// index i as a missing group i.
			return clsRet;

		}catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}

	}




	/**
	 * 指定したグループに含まれるユーザーを返します。<br>
	 *
	 * Input：Key（ユーザーグループ名の配列）<br>
	 * Output：ユーザーのリスト<br>
	 *
	 * @param szGrpName 取得するグループ名<br>
	 * @return      ユーザ配列のリスト
	 * @throws SJcException 例外発生時
	 */
	public static ArrayList<String[]> getUserInUserGroup(String[] szGrpName) throws SJcException {

		final String LOG_SUBTITLE="getUserInUserGroup";

		try {
			szszMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szGrpName) + ">";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			SJcAccountChkUty.chkEmptyException(szGrpName);
			// The list comes straight from the file layer; this method adds only the empty check
			// and the logging.
			ArrayList<String[]> alRet = SJcAccountFileGroupInfo.getUserInUserGroup(szGrpName);

			return alRet;
		}catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}
	}

	/**
	 * 指定したユーザーグループのRoleBitmap、ResourceMapを取得します。<br>
	 *
	 * Input：Key(ユーザーグループ)<br>
	 * Output：RoleBitmap、ResourceMap<br>
	 * 該当のグループが存在しない場合は例外を発生させる。<br>
	 * 複数グループの場合もRole、ResourceはOR処理で返す<br>
	 *
	 * @param szGrpName 取得するグループ名の配列<br>
	 * @return      RoleとResourceマップのクラス
	 * @throws SJcException 例外発生時
	 */
	public static SJcRoleResourceContainer getUserGroupObject(String[] szGrpName) throws SJcException {

		final String LOG_SUBTITLE="getUserGroupObject";

		try {
			szszMsg = "Start. <Key = " + SJcAccountChkUty.chgArray2Str(szGrpName) + ">";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);

			SJcAccountChkUty.chkEmptyException(szGrpName);

			//戻りクラスの準備
			final SJcRoleResourceContainer clsRet = new SJcRoleResourceContainer(szGrpName.length);
			//Or用bit配列
			boolean[] bAllOrRsrc = new boolean[1024];

			//for file
			SJcUserGroupInfoContainer[] clsData = SJcAccountFileGroupInfo.getUserGroupInfo(szGrpName);

			//ROLE情報の準備
			SJcAccountFileRoleInfo clsRoleFile  = new SJcAccountFileRoleInfo();
			// The role file is read on every call, so role changes show up on the next call
			// without a cache.
			clsRoleFile.read();

			// Starts empty and is ORed with each group's combined bitmap, giving the union of all
			// roles across all groups.
			String szAuthBit_All = "";
			//作成
			for (int i=0;szGrpName.length > i; i++) {
				// Each name is checked in turn; the first failing name ends the call with no
				// container returned.
				SJcAccountChkUty.chkGrpName(szGrpName[i]);
				//存在しない
				if (clsData[i] == null) {
					// One missing group aborts the whole request; no partial result is returned
					// for the groups found before it.
					throw new SJcNotFoundGroupException();
				}
				clsRet.setGrpName(i, szGrpName[i]);

				//ROLE文字列
				String[] szRoleName = clsData[i].getRoleName();
				// When chkEmpty returns false the block is skipped, so this group gets no auth bit
				// and adds nothing to szAuthBit_All.
				if (SJcAccountChkUty.chkEmpty(szRoleName)) {
					// Results line up with szRoleName; a null entry means that role has no record
					// in the role file.
					SJcRoleInfoContainer[] clsRole = clsRoleFile.getRoleInfoData(szRoleName);
					//該当のRoleFileRecodeがない
					String szBitmap = "";
					for (int j=0;clsRole.length > j;j++) {
						if (clsRole[j] == null) {
							// One unknown role aborts the whole request, even if the group's other
							// roles resolve.
							throw new SJcNotFoundRoleException();
						}
						//都度つなげる
						szBitmap = SJcAccountChkUty.getOrStr(szBitmap, clsRole[j].getBitmap());
					}
					// The group's own bitmap is stored only when it passes chkEmpty; otherwise
					// slot i keeps no auth bit.
					if(SJcAccountChkUty.chkEmpty(szBitmap)) {
						clsRet.setAuthBit(i, szBitmap);
					}
					//グループ全体分
					szAuthBit_All = SJcAccountChkUty.getOrStr(szAuthBit_All, szBitmap);

				}

				//ResourceGroupマップ
				boolean[] bRsrcMap = clsData[i].getRsrcGroupMap();
				// The map is stored as returned by getRsrcGroupMap, so the per-group slot and the
				// union below use the same values.
				clsRet.setRsrcMap(i, clsData[i].getRsrcGroupMap());
				// getOrBool merges this group's map into the running union that goes into
				// setAllRsrcMap after the loop.
				bAllOrRsrc = SJcAccountChkUty.getOrBool(bAllOrRsrc, bRsrcMap);

				//インジケーターをセットする
				clsRet.setAllRsrcFlg(clsRet.checkAllResourceGroup() || clsData[i].getAllRsrcGroup());

			}
			//認証だけの結果
			if (SJcAccountChkUty.chkEmpty(szAuthBit_All) ) {
				// The combined bitmap is stored only when it passes chkEmpty, for example when no
				// requested group had roles.
				clsRet.setAllAuthBit(szAuthBit_All);
			}

			//Or処理を行う
			clsRet.setAllRsrcMap(bAllOrRsrc);

			// The flag is ORed inside the loop, so it is set when any requested group has it.
			return clsRet;

		}catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}

	}

	/**
	 * Role情報(BITMAP）と権限リソース(RsrcMap)からオブジェクト情報を作成します。<br>
	 *
	 *
	 * @param szRoleName Role名の配列<br>
	 * @param bRsrcMap ResourceマップをRoleと対として取得<br>
	 * @param allRsg   trueの場合は全てのResourceを対象とする<br>
	 *
	 * @return RoleとResourceマップのクラス<br>
	 * @throws SJcException 例外発生時<br>
	 */
	public static SJcRoleResourceContainer getRoleResourceObject(String[] szRoleName,boolean[] bRsrcMap ,boolean allRsg) throws SJcException {

		final String LOG_SUBTITLE="getRoleResourceObject";

		try {
			// The message is built before any check; the map is turned into a BitSet only for its
			// text in the log.
			szszMsg = "Start. <Key = " +
						"Role:" + SJcAccountChkUty.chgArray2Str(szRoleName) +
						" RSG:" + SJcBitSetUty.booolean2bitset(bRsrcMap).toString() + ">";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,szszMsg);


			// Only the role array is checked; bRsrcMap and allRsg are used as given.
			SJcAccountChkUty.chkEmptyException(szRoleName);

			//戻りクラスの準備
			final SJcRoleResourceContainer clsRet = new SJcRoleResourceContainer(1);
			// Same 1024-entry accumulator as in getUserGroupObject, here merged with one map only.
			boolean[] bAllOrRsrc = new boolean[1024];

			//ROLE情報の準備
			SJcAccountFileRoleInfo clsRoleFile  = new SJcAccountFileRoleInfo();
			// As in getUserGroupObject, the role file is read fresh on each call.
			clsRoleFile.read();

			// No group backs this object, so slot 0 gets an empty name.
			clsRet.setGrpName(0,"");

			// With one role set this ends up the same as slot 0's bitmap, but it is still only
			// stored when it passes chkEmpty.
			String szAuthBit_All = "";
			//ROLE文字列
			if (SJcAccountChkUty.chkEmpty(szRoleName)) {
				// As in getUserGroupObject, entries line up with szRoleName and a null entry stops
				// the call with SJcNotFoundRoleException.
				SJcRoleInfoContainer[] clsRole = clsRoleFile.getRoleInfoData(szRoleName);
				//該当のRoleFileRecodeがない
				String szBitmap = "";
				for (int j=0;clsRole.length > j;j++) {
					if (clsRole[j] == null) {
						throw new SJcNotFoundRoleException();
					}
					//都度つなげる
					szBitmap = SJcAccountChkUty.getOrStr(szBitmap, clsRole[j].getBitmap());
				}
				// Slot 0 gets an auth bit only when the ORed bitmap passes chkEmpty.
				if(SJcAccountChkUty.chkEmpty(szBitmap)) {
					clsRet.setAuthBit(0, szBitmap);
				}
				//グループ全体分
				szAuthBit_All = SJcAccountChkUty.getOrStr(szAuthBit_All, szBitmap);

			}

			//全Resource指定があればRsrcMapを全てtrueにする
			if (allRsg) {
				// bRsrcMap.length is read, so bRsrcMap must be non-null here. A new array replaces
				// the reference, so the caller's array is left as it was, and the length is kept:
				// a 3-entry map becomes {true, true, true}.
				bRsrcMap = new boolean[bRsrcMap.length];
				for (int i=0;bRsrcMap.length>i;i++) {
					bRsrcMap[i] = true;
				}
			}


			//ResourceGroupマップ
			clsRet.setRsrcMap(0, bRsrcMap);
			// Merging into the false-filled accumulator makes the union the same as this map, up
			// to the length getOrBool produces.
			bAllOrRsrc = SJcAccountChkUty.getOrBool(bAllOrRsrc, bRsrcMap);

			//インジケーターをセットする
			clsRet.setAllRsrcFlg(allRsg);

			//認証だけの結果
			if (SJcAccountChkUty.chkEmpty(szAuthBit_All) ) {
				// Stored only when it passes chkEmpty, matching the rule in getUserGroupObject.
				clsRet.setAllAuthBit(szAuthBit_All);
			}

			//Or処理を行う
			clsRet.setAllRsrcMap(bAllOrRsrc);

			// The container holds slot 0's data, the allRsg flag, and the same data again in its
			// combined fields.
			return clsRet;
		}catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"SJcException.", e);
			throw e;
		}catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,
					"Exception.", e);
			throw new SJcException();
		}finally {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,"End.");
		}

	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void createUserGroup(String szGrpName, String[] szRoleName, int[] iRsrcGpID,
			boolean bAllRsrc) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void setUserGroupName(String szNowGrpName, String szNewGrpName) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void setUserGroupRole(String szGrpName, String[] szRoleName) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void setUserGroupResourceGrpMap(String szGrpName, int[] iRsrcGpID) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void setUserGroupAllResourceGrp(String szGrpName, boolean bAllRsrc) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。何も行いません。
	 */
	@Deprecated
	public static synchronized void deleteUserGroup(String[] szGrpName) throws SJcException {
	}

	/**
	 * 廃止されたメソッドです。常にfalseを返します。
	 *
	 * @param szGroupName グループ名
	 * @return                          常にfalse
	 * @throws SJcException 例外発生時
	 */
	@Deprecated
	public static boolean isExistGroup(String szGroupName) throws SJcException {
		// No lookup is done, so false here never shows that the group is missing; getUserGroupList
		// or getUserGroupInfo read the file.
		return false;
	}

	/**
	 * 廃止されたメソッドです。常にfalseを返します。
	 *
	 * @return                  常にfalse
	 * @throws SJcException 例外発生時
	 */
	@Deprecated
	public static boolean isMaximumGroup() throws SJcException {
		// Returns a constant without reading any group count.
		return false;
	}


	/**
	 * 廃止されたメソッドです。常にfalseを返します。
	 *
	 * @param szGroupName 対象のグループ名配列
	 * @return                          常にfalse
	 * @throws SJcException 例外発生時
	 */
	@Deprecated
	public static boolean isExistBuildinGroup(String[] szGroupName) throws SJcException {
		// The argument is ignored; no lookup is done.
		return false;
	}

	/**
	 * 廃止されたメソッドです。常にfalseを返します。
	 *
	 * @param szGroupName 対象グループ名
	 * @return                          常にfalse
	 * @throws SJcException 例外発生時
	 */
	@Deprecated
	public static boolean isTypeBuildin(String szGroupName) throws SJcException {
		// The argument is ignored; no lookup is done.
		return false;
	}


	/**
	 * 廃止されたメソッドです。常にfalseを返します。
	 *
	 * @param szGroupName 対象グループ名
	 * @return                          常にfalse
	 * @throws SJcException 例外発生時
	 */
	@Deprecated
	public static boolean isTypeUser(String szGroupName) throws SJcException {
		// The argument is ignored; no lookup is done.
		return false;
	}

}
