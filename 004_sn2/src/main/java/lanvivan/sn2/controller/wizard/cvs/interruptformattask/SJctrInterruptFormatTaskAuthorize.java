/*
 * Answers the authorization checks for one screen. The PP check always passes, the resource check
 * passes only on a local-host connection, and the role check passes only when role 154 is held.
 * Both of the last two read the container handed in through setContainer.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

public class SJctrInterruptFormatTaskAuthorize implements SJctrAuthorize{
	/**
	 * Set only by setContainer, so that must run before chkResource or chkRole, or they throw
	 * NullPointerException on a null container.
	 */
	private SJctrAuthorizeContainer _container;

	/**
	 * [method]PPの利用制限チェックを行なうメソッド.
	 * 
	 * @return boolean 常にtrue
	 */
	@Override
	public boolean chkPP() {
		// PPチェック
		return true;
	}

	/**
	 * [method]ローカル接続チェック.
	 * 
	 * @return boolean [true] ローカル接続の場合
	 *                 [false]リモート接続の場合
	 */
	@Override
	public boolean chkResource() {
		return _container.getSystemParamContainer().isLocalHost();
	}

	/**
	 * [method]ロールの保持チェック.
	 * 
	 * @return boolean [true] 保持している
	 *                 [false]保持していない
	 */
	@Override
	public boolean chkRole() {
		boolean rtn = false;
		// ロール(ID 154)を保持しているかチェックする。
		if ( _container.getRoleResourceContainer().checkAuthority( 154 ) ) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * Returns a new message built from "0" codes on every call, since this class records no reason
	 * for a failed check.
	 */
	@Override
	public SJcMessage getLastReason() {
		// reasonの指定なし
		return new SJcMessage("0", "0", "0");
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		this._container = container;
	}

}
