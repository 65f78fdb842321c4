package lanvivan.client.openldevguard.color;

import java.awt.Color;

/**
 * 色情報を保持するモデル
 */
public interface ColorModel {
	/**
	 * '一覧機能' タイトル領域の文字色を返す。
	 */
	public Color getInputAreaTitleForeground();

	/**
	 * '一覧機能' タイトル領域の背景色を返す。
	 */
	public Color getInputAreaTitleBackground();

	/**
	 * '一覧機能' 一覧領域の文字色を返す。
	 */
	public Color getInputAreaForeground();

	/**
	 * '一覧機能' 一覧領域の背景色を返す。
	 */
	public Color getInputAreaBackground();

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル領域の文字色を返す。
	 */
	public Color getPanelTitleForeground();

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル領域の背景色を返す。
	 */
	public Color getPanelTitleBackground();

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル以外の領域の文字色を返す。
	 */
	public Color getPanelForeground();

	/**
	 * 一覧領域と同じタイプのタイトルを持っているコンポーネントのタイトル以外の領域の背景色を返す。
	 */
	public Color getPanelBackground();

	/**
	 * 選択行の文字色を返す。
	 */
	public Color getSelectedLineForeground();

	/**
	 * 選択行の背景色を返す。
	 */
	public Color getSelectedLineBackground();

	/**
	 * 非フォーカス時の選択行の文字色を返す。
	 */
	public Color getUnfocusedSelectedLineForeground();

	/**
	 * 非フォーカス時の選択行の背景色を返す。
	 */
	public Color getUnfocusedSelectedLineBackground();

	/**
	 * 一般コンポーネントの前景色を返す。
	 */
	public Color getComponentForeground();

	/**
	 * 一般コンポーネントの背景色を返す。
	 */
	public Color getComponentBackground();

	/**
	 * 非選択時のタブの前景色を返す。
	 */
	public Color getTabForeground();

	/**
	 * 非選択時のタブの背景色を返す。
	 */
	public Color getTabBackground();

	/**
	 * 選択時のタブの前景色を返す。
	 */
	public Color getSelectedTabForeground();

	/**
	 * 選択時のタブの背景色を返す。
	 */
	public Color getSelectedTabBackground();

	/**
	 * 文字のデフォルト色を返す。
	 */
	public Color getDefaultCharacterColor();

	/**
	 * 文字の変更データを示す色を返す。
	 */
	public Color getChangeDataColor();

	/**
	 * 文字のエラーデータを示す色を返す。
	 */
	public Color getErrorDataColor();

	/**
	 * 文字の非有効状態の色を返す。
	 */
	public Color getUnenabledCharacterColor();

	/**
	 * ライン境界線の色を返す。
	 */
	public Color getLineBorderColor();
}
