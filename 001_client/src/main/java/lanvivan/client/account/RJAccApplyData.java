/*
 * Buffers pending account changes in four lists (additions, deletions, detail changes and password
 * changes), plus a separate list of user elements for duplicate-name checks. Callers add entries
 * one at a time; setApplyData hands each non-empty list to the supplier as one typed list object,
 * and clearAllApplyData empties the four change lists.
 */
package lanvivan.client.account;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.data.ChgUserEntryListSx;
import lanvivan.serverux.data.ChgUserInfoSx;
import lanvivan.serverux.data.ChgUserPasswordListSx;
import lanvivan.serverux.data.DelUserEntryListSx;
import lanvivan.serverux.data.DelUserEntrySx;
import lanvivan.serverux.data.SetUserEntryListSx;
import lanvivan.serverux.data.SetUserEntrySx;
import lanvivan.serverux.data.UserPassword;

public class RJAccApplyData {

	protected RJAccDataSupplier supplier;

	private ArrayList addUserList;
	private ArrayList deleteUserList;
	private ArrayList chgUserList;
	private ArrayList passchgUserList;
	/**
	 * clearAllApplyData leaves this list alone; only clearUsrElements empties it.
	 */
	private ArrayList usrElements;

	/**
	 * RJAccApplyData のコンストラクタ
	 */
	public RJAccApplyData(RJAccDataSupplier sup) {
		super();
		addUserList = new ArrayList();
		deleteUserList = new ArrayList();
		chgUserList = new ArrayList();
		passchgUserList = new ArrayList();
		usrElements = new ArrayList();
		supplier = sup;
	}

	/**
		 * ユーザの追加情報をセット
		 *
		 *
		 */
	public void addUserInfo(SetUserEntrySx user) {
		addUserList.add(user);
	}

	/**
		 * ユーザを削除する
		 *
		 *
		 */
	public void deleteUserInfo(DelUserEntrySx user) {
		deleteUserList.add(user);
	}

	/**
		 * ユーザ情報を変更する
		 * @param user
		 */
	public void chgUserInfo(ChgUserInfoSx user) {
		chgUserList.add(user);
	}

	/**
		 * ユーザ情報のパスワードを変更する
		 */
	public void passchgUserInfo(UserPassword user) {
		passchgUserList.add(user);
	}

	/**
	 * バッファにあるApply内容をすべてクリアする
	 */
	public void clearAllApplyData() {
		addUserList.clear();
		deleteUserList.clear();
		chgUserList.clear();
		passchgUserList.clear();
	}

	/**
		 * バッファの内容をサプライヤにセットする
		 */
	public int setApplyData() {
		// Lists go to the supplier in a fixed order: deletions, additions, detail changes,
		// passwords. For example, two deletions and one addition give a DelUserEntryListSx with a
		// two-entry array followed by a SetUserEntryListSx with one entry, and empty lists send
		// nothing. The status returned is 0 in every case.
		DelUserEntryListSx deleteUserLists = null;
		SetUserEntryListSx addUserLists = null;
		ChgUserEntryListSx chgUserLists = null;
		ChgUserPasswordListSx passchgUserLists = null;

		DelUserEntrySx[] dsx = null;
		SetUserEntrySx[] asx = null;
		ChgUserInfoSx[] csx = null;
		UserPassword[] psx = null;

		int status = 0;

		if (!deleteUserList.isEmpty()) {
			// ユーザ削除ハンドラオブジェクトを取得
			deleteUserLists = new DelUserEntryListSx();
			Object[] obj = deleteUserList.toArray();
			dsx = new DelUserEntrySx[obj.length];
			for (int i = 0; i < obj.length; i++) {
				// Each cast holds because the list is private and filled only through its typed
				// add method.
				dsx[i] = (DelUserEntrySx) obj[i];
			}
			// DelUserEntryListSxオブジェクトにセット
			deleteUserLists.userinfo = dsx;
			supplier.setObject(deleteUserLists);
		}

		if (!addUserList.isEmpty()) {
			// ユーザ追加ハンドラオブジェクトを取得
			addUserLists = new SetUserEntryListSx();

			// リストを配列に変換
			Object[] obj = addUserList.toArray();
			asx = new SetUserEntrySx[obj.length];
			for (int i = 0; i < obj.length; i++) {
				asx[i] = (SetUserEntrySx) obj[i];
			}
			// SetUserEntryListSxオブジェクトにセット
			addUserLists.userinfo = asx;
			supplier.setObject(addUserLists);
		}

		if (!chgUserList.isEmpty()) {
			// ユーザ変更ハンドラオブジェクトを取得
			chgUserLists = new ChgUserEntryListSx();
			Object[] obj = chgUserList.toArray();
			csx = new ChgUserInfoSx[obj.length];
			for (int i = 0; i < obj.length; i++) {
				csx[i] = (ChgUserInfoSx) obj[i];
			}
			// ChgUserEntryListSxオブジェクトにセット
			chgUserLists.userinfo = csx;
			supplier.setObject(chgUserLists);
		}

		if (!passchgUserList.isEmpty()) {
			// パスワード変更ハンドラオブジェクトを取得
			passchgUserLists = new ChgUserPasswordListSx();
			Object[] obj = passchgUserList.toArray();
			psx = new UserPassword[obj.length];
			for (int i = 0; i < obj.length; i++) {
				psx[i] = (UserPassword) obj[i];
			}
			// ChgUserPasswordListSxオブジェクトにセット
			passchgUserLists.userinfo = psx;
			supplier.setObject(passchgUserLists);
		}
		return status;
	}

	public boolean isApplyData() {
		return false;
	}

	/***
	* 変更されているのか判定
	* @return 変更有：true 無し：false
	* 変更されたデータが存在するかチェック
	*/
	public boolean chkSts() {
		// Reports through isApplyData, which returns false in every case here, so this never
		// signals pending changes on its own.
		return isApplyData();
	}

	public void addUsrElements(RJAccUserElement e) {
		usrElements.add(e);
	}

	public void clearUsrElements() {
		usrElements.clear();
	}

	public int usrElement_Number() {
		return usrElements.size();
	}
	/**
	 * ユーザの追加時に重複がないかをリストにある情報からチェックする
	 * @param checkName ユーザ名
	 * @return 重複コード　重複あり：true 重複なし：false
	 */
	public boolean checkUsrName(String checkName) {
		boolean allreadyName = false; //重複フラグ
		//リストのデータからチェック
		RJAccUserElement element = null;
		Iterator e = usrElements.iterator();
		while (e.hasNext()) {
			element = (RJAccUserElement) e.next();
			// Names compare case-sensitively with equals, and the loop scans the whole list
			// without stopping at a match; an empty list yields false. With "admin" listed,
			// "Admin" is not a duplicate.
			if (element.getName().equals(checkName)) {
				allreadyName = true;
			}
		}
		return allreadyName;
	}
}
