package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * 確認画面のデータコントローラです。タスクに登録され、実行前の確認内容(getConfirmData)と
 * 実行後の結果(getConfirmWithStatus)を表示します。
 */
public abstract class SJctrConfirmDataController extends SJctrWizardDataController {

	/** 単位選択のキャッシュキーの接頭辞 */
	private static final String KEY_CONFIRM_UNIT = "COM_CONFIRM_UNIT:";

	protected SJctrConfirmDataController(int aDispId) throws SJcException {
		super(aDispId);
	}

	/**
	 * 確認画面の単位選択を保持するキャッシュのキーを返します。
	 * @param confirmClass 確認画面のクラス
	 * @return キー
	 */
	public static String getConfirmUnitKey(Class<?> confirmClass) {
		return KEY_CONFIRM_UNIT + confirmClass.getName();
	}

	@Override
	public String getUnitSelect() {
		List<?> list = getCache(getConfirmUnitKey(getClass()));
		if (list != null && list.size() > 0 && list.get(0) instanceof String) {
			return (String) list.get(0);
		}
		return super.getUnitSelect();
	}

	/**
	 * 確認内容(タスクの詳細として残すキャッシュ)を返します。
	 * @return キーとデータのマップ
	 */
	public Map<String, List<?>> getConfirmData() {
		return new HashMap<String, List<?>>();
	}

	/**
	 * 実行結果を確認画面に反映します。
	 * @param destErrorList 適用コントローラごとの結果(エラーのリスト)
	 * @throws SJcException
	 */
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		// 基底では何もしません
	}

	/**
	 * 実行で使うリソース管理情報を返します。
	 * @return リソース管理情報
	 */
	public List<SJmoRscUtil> getRscUtil() {
		return new ArrayList<SJmoRscUtil>();
	}
}
