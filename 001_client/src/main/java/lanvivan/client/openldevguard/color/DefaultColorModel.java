/*
 * Supplies a fixed color for every ColorModel role by mapping the roles onto ten shared constants;
 * ColorManager installs it when it is given no model.
 */
package lanvivan.client.openldevguard.color;

import java.awt.Color;

/**
 * デフォルトの色モデル
 */
class DefaultColorModel implements ColorModel {
	/*
	 * 各カラー定義定数
	 */
	private static final Color HIGHLIGHT_TEXT = new Color(255, 255, 255);
	/**
	 * Several roles share one constant, so changing a value here recolors every role that returns
	 * it; java.awt.Color is immutable, so callers cannot alter these shared instances.
	 */
	private static final Color CHANGEDATA_TEXT = new Color(0, 0, 255);
	/**
	 * SELECTED_LINE serves both the selected-line background and the line border color.
	 */
	private static final Color SELECTED_LINE = new Color(10, 36, 106);
	private static final Color TITLEAREA_BACK = new Color(0, 0, 153);
	private static final Color DEFAULT_TEXT = new Color(0, 0, 0);
	private static final Color INPUTAREA_BACK = new Color(153, 153, 255);
	/**
	 * COMPONENT_BACK backs panels, general components and tabs in both states, so under this model
	 * selected and unselected tabs have the same background.
	 */
	private static final Color COMPONENT_BACK = new Color(192, 192, 192);
	private static final Color UNFOCUSED_LINE = new Color(224, 224, 224);
	private static final Color UNENABLED_TEXT = new Color(160, 160, 160);
	private static final Color ERRORDATA_TEXT = new Color(255, 0, 0);

	/**
	 * The getters are final, so no subclass can override a single color; a different scheme needs
	 * its own ColorModel passed to setModel.
	 */
	public final Color getInputAreaTitleForeground() {
		return HIGHLIGHT_TEXT;
	}

	public final Color getInputAreaTitleBackground() {
		return TITLEAREA_BACK;
	}

	public final Color getInputAreaForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getInputAreaBackground() {
		return INPUTAREA_BACK;
	}

	public final Color getPanelTitleForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getPanelTitleBackground() {
		return TITLEAREA_BACK;
	}

	public final Color getPanelForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getPanelBackground() {
		return COMPONENT_BACK;
	}

	public final Color getSelectedLineForeground() {
		return HIGHLIGHT_TEXT;
	}

	public final Color getSelectedLineBackground() {
		return SELECTED_LINE;
	}

	public final Color getUnfocusedSelectedLineForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getUnfocusedSelectedLineBackground() {
		return UNFOCUSED_LINE;
	}

	public final Color getComponentForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getComponentBackground() {
		return COMPONENT_BACK;
	}

	public final Color getTabForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getTabBackground() {
		return COMPONENT_BACK;
	}

	public final Color getSelectedTabForeground() {
		return DEFAULT_TEXT;
	}

	public final Color getSelectedTabBackground() {
		return COMPONENT_BACK;
	}

	public final Color getDefaultCharacterColor() {
		return DEFAULT_TEXT;
	}

	public final Color getChangeDataColor() {
		return CHANGEDATA_TEXT;
	}

	public final Color getErrorDataColor() {
		return ERRORDATA_TEXT;
	}

	public final Color getUnenabledCharacterColor() {
		return UNENABLED_TEXT;
	}

	/**
	 * The line border reuses the selected-line background instead of a constant of its own.
	 */
	public final Color getLineBorderColor() {
		return SELECTED_LINE;
	}
}
