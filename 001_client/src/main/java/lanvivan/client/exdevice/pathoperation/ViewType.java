/*
 * Holds the two view kinds as two fixed instances, plus one static current selection that every
 * caller shares. An instance's text comes from LocalGuidance, so toString can show it directly.
 */
package lanvivan.client.exdevice.pathoperation;

/**
 * 表示種別クラス．<br>
 * ポート(ローカルサブシステム)毎の表示と，外部サブシステム毎の表示があります．
 */
public final class ViewType {

	private static final int PORT = 0;
	private static final int SUBSYSTEM = 1;

	/** ポート毎の表示 */
	private static final ViewType PORT_VIEW = new ViewType(PORT);
	/** 外部サブシステム毎の表示 */
	private static final ViewType SUBSYSTEM_VIEW = new ViewType(SUBSYSTEM);

	/**
	 * Starts as the port view and is shared by every caller in the process.
	 */
	private static ViewType currentViewType = PORT_VIEW;

	/**
	 * Only PORT or SUBSYSTEM, since the constructor is private and is called just for the two
	 * constants.
	 */
	private final int type;

	private ViewType(int type) {
		this.type = type;
	}

	public String getName() {
		String name;
		if (isPortView()) {
			name = LocalGuidance.TEXT_LOCALSUBSYSTEM.getText();
		} else {
			name = LocalGuidance.TEXT_EXTERNALSUBSYSTEM.getText();
		}
		return name;
	}

	public String toString() {
		return getName();
	}

	public boolean isPortView() {
		return type == PORT;
	}

	public boolean isSubsystemView() {
		return type == SUBSYSTEM;
	}

	public static ViewType[] values() {
		// A new array on each call, so a caller that changes it does not affect the others.
		return new ViewType[] {PORT_VIEW, SUBSYSTEM_VIEW};
	}

	public static ViewType getCurrentViewType() {
		return currentViewType;
	}

	/**
	 * A null viewType throws NullPointerException here.
	 */
	public static void setCurrentViewType(ViewType viewType) {
		viewType.getClass();
		currentViewType = viewType;
	}
}
