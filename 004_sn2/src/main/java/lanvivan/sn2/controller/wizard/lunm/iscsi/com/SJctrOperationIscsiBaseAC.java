/*
 * Sends one iSCSI key/value request built by the subclass and turns the response into errors.
 * applyStart calls setRequestParam and passes that single request with the lock id to the
 * supplier. When the MessageId in the response's ErrorInfo has a nonzero second element, it
 * becomes the representative error, and setDetailError then fills resultData per element. The
 * representative error, or makeError(0) when there is none, is set as the apply's error. A caught
 * exception is logged and parsed into the error instead.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSI操作(Key-Value要求1件)を適用する抽象クラス。
 * サブクラスが要求を作り(setRequestParam)、応答の要素ごとのエラーを取り出す(setDetailError)。
 */
public abstract class SJctrOperationIscsiBaseAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {

	private static final long serialVersionUID = 1L;

	/** 要素ごとのエラー */
	protected List<SJctrError> resultData = new ArrayList<SJctrError>();

	/** 代表エラー */
	protected SJctrError representativeError = null;

	/**
	 * 要求を生成する。
	 * @return 要求
	 * @throws SanDataException
	 */
	protected abstract SanRequest setRequestParam() throws SanDataException;

	/**
	 * 応答から要素ごとのエラーを取り出し、resultDataに加える。
	 * @param resultObject 応答
	 * @throws SanDataException
	 */
	protected abstract void setDetailError(SanResponse resultObject) throws SanDataException;

	@Override
	public ArrayList<?> getSetList() {
		// The request is built in applyStart.
		return new ArrayList<Object>(1);
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// This check sits outside the try, so a missing supplier leaves applyStart as an exception
		// instead of being recorded through setError like the failures below.
		if (supplier == null) {
			SJctrLogUty.error(title, "applyStart", "SJdsSupplierAgent is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		try {
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
			applyList.add(setRequestParam());

			SJctrLogUty.info(title, "applyStart", "Apply Start!!");
			Object resultObject = supplier.applyStart(getLockId(), applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!!");

			// A null result or one of any other type counts as failure with the same code as a
			// missing supplier.
			if (!(resultObject instanceof SanResponse)) {
				throw SJctrIscsiUtility.makeException(107001);
			}
			SanResponse response = (SanResponse) resultObject;

			SanObject errInfo = response.getObj("ErrorInfo");
			int[] errMsgId = errInfo.getIntArray("MessageId");
			// Both elements must be present and the message part nonzero. For example, {10722, 0}
			// leaves representativeError null, so makeError(0) is set unless setDetailError
			// assigns one.
			if (errMsgId.length >= 2 && 0 != errMsgId[1]) {
				representativeError = new SJctrIscsiOperationError(errMsgId);
			}
			// Runs after the representative error is decided. The per-element errors it adds are
			// what getResultData and hasApplyResult report.
			setDetailError(response);

			super.setApplyResult(null);
			setError(representativeError != null ? representativeError : SJctrIscsiUtility.makeError(0));

		} catch (SJcException se) {
			SJctrLogUty.error(title, "applyStart", "SJcException occurred. " + se.getMessage());
			setError(SJctrError.parseError(se));
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "applyStart", "The Key-Value interfaced error occurred. " + sdEx.getMessage());
			setError(SJctrError.parseError(sdEx));
		} catch (Exception e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			setError(SJctrError.parseError(e));
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		// True when the subclass put at least one per-element error in resultData.
		return resultData != null && resultData.size() > 0;
	}
}
