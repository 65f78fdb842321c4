/*
 * Defines the fixed set of external-volume operation presets, each pairing a data class with an
 * operation number, a menu title and an optional table data model class. The constants are built
 * during class initialization in declaration order. The first constant that needs a data class
 * loads it by name through loadClass and caches it in a static field, so later constants reuse the
 * same Class object. Operation numbers are unique only within one data class:
 * ExternalVolumeMaintenanceData uses 0 to 6, while AddVolumeData and PathGroupMaintenanceData each
 * use 1.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.exdevice.com.Operation;

/**
 * ローカル処理種別クラス．<br>
 * 外部ボリューム操作画面のプリセット(データクラスと操作番号)の組です．
 */
final class LocalOperation extends Operation {

	/**
	 * These caches have no initializer of their own, so the values the constant initializers
	 * assign are not reset afterwards. This one is shared by seven constants, from DELETE_VOLUME
	 * through CHANGE_INFLOWCONTROL_ENABLE.
	 */
	static Class externalVolumeMaintenanceDataClass;
	static Class addVolumeDataClass;
	/**
	 * Only ADD_VOLUME supplies a table data model class; every other constant passes null.
	 */
	static Class addVolumeOperationTableDataModelClass;
	/**
	 * Used only by CHANGE_ALTERNATE_PATH.
	 */
	static Class pathGroupMaintenanceDataClass;

	/**
	 * 外部ボリューム追加処理種別．<br>
	 */
	static final Operation ADD_VOLUME = new LocalOperation(
			addVolumeDataClass == null ? (addVolumeDataClass = loadClass("lanvivan.client.exdevice.data.AddVolumeData")) : addVolumeDataClass,
			1,
			LocalGuidance.MENU_ADDVOLUME.getText(),
			addVolumeOperationTableDataModelClass == null ? (addVolumeOperationTableDataModelClass = loadClass("lanvivan.client.exdevice.luoperation.AddVolumeOperationTableDataModel")) : addVolumeOperationTableDataModelClass);

	/**
	 * 外部ボリューム削除処理種別．<br>
	 */
	static final Operation DELETE_VOLUME = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			0,
			LocalGuidance.MENU_DELETEVOLUME.getText(),
			null);

	/**
	 * 外部ボリューム(サブシステム)切断処理種別．<br>
	 */
	static final Operation DISCONNECT_VOLUME = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			1,
			LocalGuidance.MENU_DISCONNECTVOLUME.getText(),
			null);

	/**
	 * パス確認・ボリューム回復処理種別．<br>
	 */
	static final Operation CHECK_PATHS = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			2,
			LocalGuidance.MENU_CHECKPATH.getText(),
			null);

	/**
	 * キャッシュモード無効化処理種別．<br>
	 */
	static final Operation CHANGE_CACHEMODE_DISABLE = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			3,
			LocalGuidance.MENU_CHANGECACHEMODE.getText(),
			null);

	/**
	 * キャッシュモード有効化処理種別．<br>
	 */
	static final Operation CHANGE_CACHEMODE_ENABLE = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			4,
			LocalGuidance.MENU_CHANGECACHEMODE.getText(),
			null);

	/**
	 * 流入制限無効化処理種別．<br>
	 */
	static final Operation CHANGE_INFLOWCONTROL_DISABLE = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			5,
			LocalGuidance.MENU_INFLOWCONTROL.getText(),
			null);

	/**
	 * 流入制限有効化処理種別．<br>
	 */
	static final Operation CHANGE_INFLOWCONTROL_ENABLE = new LocalOperation(
			externalVolumeMaintenanceDataClass == null ? (externalVolumeMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData")) : externalVolumeMaintenanceDataClass,
			6,
			LocalGuidance.MENU_INFLOWCONTROL.getText(),
			null);

	/**
	 * 代替パス変更処理種別．<br>
	 */
	static final Operation CHANGE_ALTERNATE_PATH = new LocalOperation(
			pathGroupMaintenanceDataClass == null ? (pathGroupMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.PathGroupMaintenanceData")) : pathGroupMaintenanceDataClass,
			1,
			LocalGuidance.MENU_CHANGEALTERNATEPATH.getText(),
			null);

	/**
	 * Private, so the constants declared here are the only instances. The two cache-mode presets
	 * share one title and differ only by number (3 and 4), as do the two inflow-control presets (5
	 * and 6).
	 */
	private LocalOperation(Class       dataClass,
						   int         operationStatus,
						   String      operationTitle,
						   Class       tableDataModelClass) {
		super(dataClass, operationStatus, operationTitle, tableDataModelClass);
	}

    /**
     * Turns a missing class into an Error, so a bad name fails class initialization of
     * LocalOperation rather than yielding a null Class.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName(String) also initializes the named class with the caller's loader, so
            // its static initializers run inside LocalOperation's own initialization.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Only the message is carried over; the ClassNotFoundException is not attached as the
            // cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
