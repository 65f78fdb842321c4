package lanvivan.client.openldevguard.com;

import java.awt.Dimension;

/**
 * 各コンポーネントで使う可能性のある定数値を提供するためのクラス
 */
public final class ComponentConstants {
	/**
	 * すべてのインスタンス化を禁止する。
	 */
	private ComponentConstants() {
	}

	/**
	 * デフォルト水平方向マージン
	 */
	public static final int DEFAULT_HGAP = 4;
	/**
	 * デフォルト垂直方向マージン
	 */
	public static final int DEFAULT_VGAP = 4;
	/**
	 * デフォルト水平垂直方向両マージン
	 */
	public static final int DEFAULT_MARGIN = 4;

	/**
	 * ユーザーインターフェース設計上水平方向に指定するマージン
	 */
	public static final int DEFAULT_HORIZONTAL_MARGIN = 4;
	/**
	 * ユーザーインターフェース設計上垂直方向に指定するマージン
	 */
	public static final int DEFAULT_VERTICAL_MARGIN = 2;
	/**
	 * タイトル上部の水平方向に指定するマージン
	 */
	public static final int LISTTITLE_HORIZONTAL_MARGIN = DEFAULT_HORIZONTAL_MARGIN * 2;

	/**
	 * タイトル上部の最小サイズ
	 */
	public static final Dimension MINIMUM_LISTTITLE_SIZE = new Dimension(160, 28);

	/**
	 * テーブルのヘッダコンポーネント周りに必要なマージン
	 */
	public static final int CLICKABLE_HEADER_MARGIN = 3;
}
