package lanvivan.sn2.controller.wizard;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ウィザードの1つの操作(サブウィザード)です。画面(データコントローラ)のクラス、確認画面のクラス、
 * タスク名を持ち、確認時に適用コントローラと確認画面をウィザードに登録します(constructConfirmData)。
 */
public abstract class SJctrSubWizard {

	/** パスワード再入力なし */
	public static final String PASS_ID_DISABLE = "DISABLE";

	/** 登録されたウィザードウィンドウ */
	private SJctrWizardWindowDC wizardWindow = null;
	/** 単位選択 */
	private String unitSelect = null;

	/**
	 * 画面のデータコントローラのクラスを表示順に返します。
	 * @return 画面のクラス
	 */
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	/**
	 * 確認画面のデータコントローラのクラスを返します。
	 * @return 確認画面のクラス
	 */
	public Class<?> getConfirmClass() {
		return null;
	}

	/**
	 * タスク名のガイダンスを返します。
	 * @return ガイダンス
	 */
	public abstract SJctrGuidance getTaskNameGuidance();

	/**
	 * 確認データ(適用コントローラと確認画面)をウィザードに登録します。
	 * @param wizard ウィザードウィンドウ
	 */
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// 基底では何もしません
	}

	/**
	 * 必要なロールを返します。
	 * @return ロール(null: 指定なし)
	 */
	public short[] getRequireRoll() {
		return null;
	}

	/**
	 * 確認前にまとめて取得するモデルデータの取得条件を返します。
	 * @return 取得条件
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return new HashSet<SJctrGetDirectWrapper>();
	}

	/**
	 * 開始パラメータを確認します。
	 * @param param パラメータ
	 * @return エラー(null: なし)
	 */
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	/**
	 * この操作の後に続けて行える操作を返します。
	 * @return 操作
	 */
	public SJctrActionDefine[] getActionList() {
		return new SJctrActionDefine[0];
	}

	/** パスワードID("DISABLE": 再入力なし) */
	public String getPassId() {
		return PASS_ID_DISABLE;
	}

	public boolean hasPassDetailId() {
		return false;
	}

	public short getPassDetailId() {
		return 0;
	}

	public String getPassGuidanceId() {
		return null;
	}

	public Integer getPassIconId() {
		return null;
	}

	public SJctrWizardWindowDC getWizardWindow() {
		return wizardWindow;
	}

	/**
	 * ウィザードウィンドウに登録します(ウィザードに追加された時)。
	 * @param wizardWindow ウィザードウィンドウ
	 */
	public void setWizardWindow(SJctrWizardWindowDC wizardWindow) {
		this.wizardWindow = wizardWindow;
	}

	protected SJctrComUtility getComUtility() {
		return wizardWindow.getOwner().getComUtility();
	}

	public String getUnitSelect() {
		return unitSelect;
	}

	public void setUnitSelect(String unitSelect) {
		this.unitSelect = unitSelect;
	}
}
