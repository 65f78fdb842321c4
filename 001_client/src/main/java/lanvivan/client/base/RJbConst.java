package lanvivan.client.base;

/**
 * Constants of the main panel (RJBasePanel).
 */
public interface RJbConst {

	/**
	 * The functions of the menus (their FuncIDs), in the order of the functions of the start
	 * parameters (RJDataStartParam.FUNC_*).
	 */
	String[] FUNC_ID_NAMES = {
			"lanvivan.client.status.RJStatusFuncID",
			"lanvivan.client.port.RJLUNManagerFuncID",
			"lanvivan.client.cvs.RJVolManageFuncID",
			"lanvivan.client.dcr.RJDCRFuncID",
			"lanvivan.client.monitor.RJHihPerformanceFuncID",
			"lanvivan.client.horc.RJTcFuncID",
			"lanvivan.client.mrcf.RJSiFuncID",
			"lanvivan.client.horc.RJHrcFuncID",
			"lanvivan.client.mrcf.RJSimfFuncID",
			"lanvivan.client.hpav.pav.RJMainFrameFuncID",
			"lanvivan.client.openldevguard.gui.main.FuncID",
			"lanvivan.client.exdevice.FuncID",
			"lanvivan.client.spread.RJSpreadFuncID",
			"lanvivan.client.snmpinformation.RJInstallFuncID",
			"lanvivan.client.hur.RJHurFuncID",
			"lanvivan.client.hur.RJHurMfFuncID",
			"lanvivan.client.account.RJSecurityID" };

	/** The status pair of an unlock of a lock already released (RJDataControl.ChangeViewModify2). */
	int UNLOCKED_FUNC = 1;

	int UNLOCKED_CODE = 5509;
}
