package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * エラーのある行をテーブルで示すメッセージダイアログです。<br>
 * setParameter(テーブルモデル, エラーリスト[, コンパレータ]) でテーブルを作り、
 * getRepresentativeError でメッセージに出すエラーを決めます。
 */
public class SJctrErrorDataController extends SJctrMessageDataController {

	/** 予期しないエラー */
	private static final int ERR_UNEXPECTED = 107001;
	/** コントローラのモジュールID */
	private static final int MODULE_CONTROLLER = 22;

	public SJctrErrorDataController() throws SJcException {
		super();
	}

	@Override
	public void setParameter(Object... args) {
		setErrColumnOnlyTableParam(args);
	}

	/**
	 * 代表のエラー(先頭のエラー)を返し、メッセージに設定します。
	 * @param errList エラーリスト
	 * @return 代表のエラー
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errList) {
		int func = 201;
		if (errList != null && errList.size() > 0 && errList.get(0).getError() != null) {
			func = errList.get(0).getError().getFunc();
		}
		return getRepresentativeError(errList, func);
	}

	/**
	 * 代表のエラー(先頭のエラー)を返し、メッセージに設定します。
	 * エラーがない時は、指定したファンクションIDの予期しないエラーになります。
	 * @param errList エラーリスト
	 * @param func ファンクションID
	 * @return 代表のエラー
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errList, int func) {
		SJctrError ret = null;
		if (errList != null) {
			for (SJctrErrorColumnData data : errList) {
				if (data != null && data.getError() != null) {
					ret = data.getError();
					break;
				}
			}
		}
		if (ret == null) {
			ret = new SJctrError(func, MODULE_CONTROLLER, ERR_UNEXPECTED);
		}
		setMessage(new SJcMessage(Integer.toString(ret.getFunc()), Integer.toString(ret.getModule()),
				Integer.toString(ret.getError())));
		return ret;
	}
}
