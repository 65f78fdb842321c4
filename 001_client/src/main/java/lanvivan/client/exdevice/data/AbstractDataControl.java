/*
 * Base class for exchanging data with the server side through the shared RJDataControl singleton
 * and for running an apply job on a separate ApplyThread. comGet is the synchronous request path:
 * it waits until the control is not busy, sends the request, waits for the response, checks the
 * end status, then reads and casts the reply. Failures surface as EXDException, and any other
 * exception is logged and mapped to the ERP_CLIENT and MSG_UNKNOWN_ERR pair. Subclasses provide
 * the data to apply and build error info from responses, and apply-end listeners are registered
 * here.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

abstract public class AbstractDataControl {
	// --------------------------------------------------------------------------
	// 定数
	// --------------------------------------------------------------------------
	public static int ERP_CLIENT = 610;

	public static int ERP_HIC = 605;

    public static int ERP_JNI = 607;

	public static final int ERC_NORMAL = 0;

	public static final int MSG_UNKNOWN_ERR = 7060;

	/**
	 * Tag passed to Utility logging; subclasses may replace it.
	 */
	protected String logName = "AbstractDataControl";

	// 適用終了リスナー
	protected ArrayList applyEndListener;

	// --------------------------------------------------------------------------
	// インスタンス生成
	// --------------------------------------------------------------------------
	protected AbstractDataControl() {
		applyEndListener = new ArrayList();
	}

	// --------------------------------------------------------------------------
	// 外向けIO
	// --------------------------------------------------------------------------
	/**
	 * 通常のデータコントロールクラスを返す。
	 */
	public RJDataControl getCommonDataControl() {
		return RJDataControl.getDataControl();
	}

	/* 適用終了リスナー追加 */
	public boolean addApplyEndListener(final ApplyEndListener listener) {
		// Null and already-registered listeners are rejected and give false; otherwise the result
		// of add is returned.
		boolean flg = false;
		if (listener != null && !applyEndListener.contains(listener))
			flg = applyEndListener.add(listener);
		return flg;
	}

	/* 適用終了リスナー削除 */
	public boolean removeApplyEndListener(final ApplyEndListener listener) {
		return applyEndListener.remove(listener);
	}

	/* 適用終了リスナー取得 */
	public List getApplyEndListener() {
		// Returns the internal list itself, so changes made by the caller change the registration.
		return applyEndListener;
	}

	public void applyStart() throws EXDException {
		try {
			// Starts the apply on a new thread and returns at once; an EXDException passes through
			// unchanged, while any other exception is logged and replaced by the generic client
			// error.
			final Thread th = new ApplyThread(this);
			th.start();
		} catch (final EXDException e) {
			throw e;
		} catch (final Exception exp) {
			Utility.putExceptionLog(logName, exp);
			exp.printStackTrace();
			throw new EXDException(ERP_CLIENT, MSG_UNKNOWN_ERR);
		}
	}

	/**
	 * 適用データを返す。
	 */
	abstract protected List getApplyData() throws EXDException;

	/**
	 * コマンドに対する応答データからErrInfoを生成する。
	 */
	abstract protected void createErrInfo(Object obj) throws EXDException;

	/**
	 * システムの管理情報の取得が正常終了しているかをチェックする
	 */
	protected void chkDCResult() throws EXDException {
		// データコントロールクラス取得
		final RJDataControl dctl = RJDataControl.getDataControl();
		// システムの管理情報の取得が正常終了しているかをチェックする
		waitCtl();
		// 処理終了を待つ
		while (!dctl.EndData) {
			// 一旦CPUを開放します。
			try {
				// Polls EndData every 100 ms, ignoring interrupts and continuing to wait.
				Thread.sleep(100);
			} catch (final Exception e) {
			}
		}
		// Index 0 of the end status holds the result code and index 1 the detail; any code other
		// than ERC_NORMAL (0) is thrown as EXDException(code, detail).
		final ArrayList endData = dctl.getEndStatus();
		// 処理結果を取得する。
		final int erc = (Integer) endData.get(0);
		final int errDet = (Integer) endData.get(1);

		if (erc != AbstractDataControl.ERC_NORMAL) {
			// エラーの場合は例外をスロー
			throw new EXDException(erc, errDet);
		}
	}

	/**
	 * DataControlのdoingが解除されるのを待つ
	 */
	protected void waitCtl() {
		// データコントロールクラス取得
		final RJDataControl dctl = RJDataControl.getDataControl();
		// Waits in 5 ms steps for as long as the shared control reports that it is busy, with no
		// time limit.
		while (dctl.getControlDoing().getDoing()) {
			// 一旦CPUを開放します。
			try {
				Thread.sleep(5);
			} catch (final Exception e) {
			}
		}
	}

	/**
	 * Hicにデータ取得を依頼する。
	 */
	public SanRmiOutputInterface comGet(final SanRmiInputInterface obj) throws EXDException {

		// Stays null until the reply has been received and checked.
		SanRmiOutputInterface retData = null;

		// データコントロールクラス取得
		final RJDataControl dctl = RJDataControl.getDataControl();

		try {
			// メッセーデバッグ
			final StringBuffer comTyp = new StringBuffer("getDataInfEx:");
			// The log line is getDataInfEx: followed by the request's class name.
			comTyp.append(obj.getClass().getName());
			Utility.putLog(logName, comTyp.toString());

			// DataControlのdoingが解除されるのを待つ
			waitCtl();
			// データ取得コマンド発行
			dctl.getDataInfEx(obj);

			// Response待ち
			dctl.waitDC();

			// システムの管理情報の取得が正常終了しているかをチェックする
			chkDCResult();

			final Object rcvObj = dctl.getDataInfExData();

			// 応答がない場合はエラーとする
			if (rcvObj == null) {
				// A missing reply is raised as a NullPointerException so that the generic catch
				// below logs it and turns it into the client unknown-error EXDException.
				throw new NullPointerException("getDataInfExData( ) == null");
			}

			// 返答情報
			retData = (SanRmiOutputInterface) rcvObj;

		}
		catch (final EXDException exp) {
			// Jlog出力
			final StringBuffer jlog = new StringBuffer("EXDException occurred : ");
			jlog.append(exp.toString());
			Utility.putLog(logName, jlog.toString());

			// An EXDException from the status check is logged with its text and rethrown
			// unchanged.
			throw exp;
		} catch (final Exception exp) {
			Utility.putExceptionLog(logName, exp);
			throw new EXDException(ERP_CLIENT, MSG_UNKNOWN_ERR);
		}
		return retData;
	}

}
