/*
 * Keeps the mail environment values as loaded, lets the screen edit them, and reports whether
 * anything differs from what was loaded. initDetail must run before any getter or isModify, since
 * it fills every field and keeps the loaded objects that isModify compares against. Null strings
 * are read as empty strings both on loading and in comparison. The recipient array always has one
 * element per allowed slot, filled or not.
 */
package lanvivan.client.email;

import lanvivan.serverux.dataimpl.MAILToMailAddrData;
import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;

/**
 * メール環境情報 (通知の有効/無効、SMTPサーバ、認証アカウント、送信元・返信先・送信先アドレス)。
 * 読み込んだ値を保持し、変更の有無を判定する。
 */
public class RJEmailEnvElement extends RJEmailElement {

	/** 送信先アドレスの登録数上限 */
	public static final int TO_ADDR_MAX = 32;

	/**
	 * Loaded objects kept unchanged as the baseline for isModify.
	 */
	private SetMAILFuncEnable funcInit;
	private SetMAILEnvInfo envInit;

	private boolean mailEnable;
	private int serverType;
	private String serverAddr;
	private boolean smtpEnable;
	private String account;
	private String password;
	private String fromAddr;
	private String retAddr;
	private int toAddrCnt;
	private int toAddrCntMax;
	private RJEmailAddressElement[] toAddrInfo;

	public RJEmailEnvElement(RJEmailDataSupplier supplier) {
		super("MAILENV", supplier);
	}

	/**
	 * 値を読み込む (null は未設定: 無効、サーバ未指定、アドレスなし)
	 */
	public void initDetail(SetMAILFuncEnable func, SetMAILEnvInfo env) {
		// A null input stands for unset settings; fresh objects are used so that every later
		// comparison has a baseline to read.
		if (func == null) {
			func = new SetMAILFuncEnable();
		}
		if (env == null) {
			env = new SetMAILEnvInfo();
			// Sets the slot count to TO_ADDR_MAX so the empty screen still offers 32 recipient
			// slots.
			env.sToMailAddrNumMax = TO_ADDR_MAX;
		}
		funcInit = func;
		envInit = env;
		mailEnable = func.byMailFuncEnable == 1;
		serverType = env.byMailServerType;
		serverAddr = text(env.strServerAddr);
		smtpEnable = env.bySMTPAuthEnable == 1;
		account = text(env.strAccount);
		password = text(env.strPassword);
		fromAddr = text(env.strFromMailAddr);
		retAddr = text(env.strReturnMailAddr);
		toAddrCnt = env.sToMailAddrNum;
		toAddrCntMax = env.sToMailAddrNumMax;
		toAddrInfo = new RJEmailAddressElement[toAddrCntMax];
		// One element per slot, numbered from 1; slots past the received array get null data.
		// Example: a maximum of 32 with 3 received addresses fills slots 1 to 3 and leaves 4 to 32
		// empty.
		for (int i = 0; i < toAddrCntMax; i++) {
			toAddrInfo[i] = new RJEmailAddressElement(i + 1, supplier);
			MAILToMailAddrData data = (env.objToMailAddr != null && i < env.objToMailAddr.length)
					? env.objToMailAddr[i] : null;
			toAddrInfo[i].initDetail(data);
		}
	}

	/**
	 * Maps null to an empty string so that the equals comparisons never see null from loaded data.
	 */
	private static String text(String str) {
		return (str == null) ? "" : str;
	}

	protected boolean isModify() {
		boolean modify = mailEnable != (funcInit.byMailFuncEnable == 1)
				|| serverType != envInit.byMailServerType
				|| !serverAddr.equals(text(envInit.strServerAddr))
				|| smtpEnable != (envInit.bySMTPAuthEnable == 1)
				|| !account.equals(text(envInit.strAccount))
				|| !password.equals(text(envInit.strPassword))
				|| !fromAddr.equals(text(envInit.strFromMailAddr))
				|| !retAddr.equals(text(envInit.strReturnMailAddr))
				|| toAddrCnt != envInit.sToMailAddrNum;
		// Address slots are checked only while no scalar value differs, and the loop stops at the
		// first changed slot.
		for (int i = 0; !modify && i < toAddrCntMax; i++) {
			modify = toAddrInfo[i].isModify();
		}
		return modify;
	}

	public boolean isMailEnable() {
		return mailEnable;
	}

	public void setMailEnable(boolean mailEnable) {
		this.mailEnable = mailEnable;
	}

	/**
	 * SMTPサーバの種類 (0:未指定, 1:ホスト名, 2:IPv4, 3:IPv6)
	 */
	public int getServerType() {
		return serverType;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public String getServerAddr() {
		return serverAddr;
	}

	public void setServerAddr(String serverAddr) {
		this.serverAddr = serverAddr;
	}

	public boolean isSmtpEnable() {
		return smtpEnable;
	}

	public void setSmtpEnable(boolean smtpEnable) {
		this.smtpEnable = smtpEnable;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFromAddr() {
		return fromAddr;
	}

	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}

	public String getRetAddr() {
		return retAddr;
	}

	public void setRetAddr(String retAddr) {
		this.retAddr = retAddr;
	}

	public int getToAddrCnt() {
		return toAddrCnt;
	}

	public void setToAddrCnt(int toAddrCnt) {
		this.toAddrCnt = toAddrCnt;
	}

	public int getToAddrCntMax() {
		return toAddrCntMax;
	}

	/**
	 * 送信先アドレス (登録数上限の数だけ、空きを含む)
	 */
	public RJEmailAddressElement[] getToAddrInfo() {
		return toAddrInfo;
	}
}
