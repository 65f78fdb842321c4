/*
 * Defines the three fixed operation kinds of the path operation window: disconnecting external
 * paths, checking path status, and changing WWN parameters. Each one is built once, during class
 * initialization, from a data class, a status number, a title text and a table data model class.
 * The classes are looked up by name through loadClass. The four static Class fields cache each
 * lookup, so the two path operations share one lookup of each class.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.exdevice.com.Operation;

/**
 * ローカル処理種別クラス．<br>
 */
final class LocalOperation extends Operation {

	/**
	 * Starts as null. The first constant that needs it loads and stores the class, and later
	 * constants reuse the stored value.
	 */
	static Class physicalPathMaintenanceDataClass;
	static Class pathOperationTableDataModelClass;
	
	/**
	 * Loaded only for CHANGE_PARAMETER. Its partner field holds the WWN parameter table model
	 * class.
	 */
	static Class changeTargetPortParamDataClass;
	static Class wwnParamOperationTableDataModelClass;
	
	/**
	 * 外部装置パス登録解除処理種別．<br>
	 */
	static final Operation DISCONNECT_PATHS = new LocalOperation(
			physicalPathMaintenanceDataClass == null ? (physicalPathMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.PhysicalPathMaintenanceData")) : physicalPathMaintenanceDataClass,
			1,
			LocalGuidance.MENU_DISCONNECTPATHS.getText(),
			pathOperationTableDataModelClass == null ? (pathOperationTableDataModelClass = loadClass("lanvivan.client.exdevice.pathoperation.PathOperationTableDataModel")) : pathOperationTableDataModelClass);

	/**
	 * 外部装置パス状態確認処理種別．<br>
	 */
	static final Operation CHECK_PATHS = new LocalOperation(
			physicalPathMaintenanceDataClass == null ? (physicalPathMaintenanceDataClass = loadClass("lanvivan.client.exdevice.data.PhysicalPathMaintenanceData")) : physicalPathMaintenanceDataClass,
			2,
			LocalGuidance.MENU_CHECKPATHS.getText(),
			pathOperationTableDataModelClass == null ? (pathOperationTableDataModelClass = loadClass("lanvivan.client.exdevice.pathoperation.PathOperationTableDataModel")) : pathOperationTableDataModelClass);
	
	/**
	 * WWNパラメータ変更処理種別．<br>
	 */
	static final Operation CHANGE_PARAMETER = new LocalOperation(
			changeTargetPortParamDataClass == null ? (changeTargetPortParamDataClass = loadClass("lanvivan.client.exdevice.data.ChangeTargetPortParamData")) : changeTargetPortParamDataClass,
			1,
			LocalGuidance.TITLE_CHANGEWWNPARAMETER.getText(),
			wwnParamOperationTableDataModelClass == null ? (wwnParamOperationTableDataModelClass = loadClass("lanvivan.client.exdevice.pathoperation.WWNParamOperationTableDataModel")) : wwnParamOperationTableDataModelClass);

	/**
	 * コンストラクタ．<br>
	 * 
	 * @param dataClass           処理データクラス
	 * @param operationStatus     処理種別ステータス
	 * @param operationTitle      処理種別抽象名 
	 * @param tableDataModelClass テーブルデータモデルクラス
	 */
	private LocalOperation(Class       dataClass,
						   int         operationStatus,
						   String      operationTitle,
						   Class       tableDataModelClass) {
		// All state lives in Operation. The constructor is private, so these constants are the
		// only instances.
		super(dataClass, operationStatus, operationTitle, tableDataModelClass);
	}
	
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError. Static field initializers
     * cannot throw checked exceptions, so a missing class instead ends class initialization with
     * this Error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
