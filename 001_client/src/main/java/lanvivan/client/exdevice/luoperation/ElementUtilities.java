package lanvivan.client.exdevice.luoperation;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.data.AddVolumeData;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.client.exdevice.data.LogicalPathInfo;
import lanvivan.client.exdevice.data.LogicalPathInfo_Fibre;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.client.exdevice.data.ProductInfo;
import lanvivan.client.exdevice.data.ProfileInfo;
import lanvivan.client.exdevice.data.SsidInfo;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;

/**
 * This class provides the utility functions for string/tooltip/icon conversion of each element.
 */
public final class ElementUtilities
{
	/**
	 * Private constructor to prohibit creating a new instance of this class.
	 */
	private ElementUtilities(){
	}

	/**
	 * Check the abnormality of the device status.
	 *
	 * @param _i status code
	 * @return
	 *         <ul>
	 *         <li><code>true</code> : if device status is neither 1 (normal) nor 0</li>
	 *         <li><code>false</code> : if device status is 1 (normal) or 0</li>
	 *         </ul>
	 */
	public static boolean isAbnormalDeviceStatus(int _i)
	{
		// Status 0 counts as not abnormal, so an unset status shows no abnormal mark; every other
		// code except 1 does.
		boolean flg = false;
		if (1 != _i && 0 != _i){
			flg = true;
		}
		return flg;
	}

	/**
	 * Check the abnormality of the fibre path status.
	 *
	 * @param _i status code
	 * @return
	 *         <ul>
	 *         <li><code>true</code> : if fibre path status is neither normal (64) nor 0</li>
	 *         <li><code>false</code> : if fibre path status is normal (64) or 0</li>
	 *         </ul>
	 */
	public static boolean isAbnormalFibrePathStatus(int _i)
	{
		// Only 64 and 0 are treated as not abnormal; every other fibre path code, including the
		// ones that map to descriptive text, gets the abnormal mark.
		boolean flg = false;
		if(64 != _i && 0 != _i){
			flg = true;
		}
		return flg;
	}

	/**
	* Get icon for the characteristic of the volume to be added.<br>
	* @param _addVolumeData Volume data to be added<br>
	*
	* @return icon
	*/
	public static Icon toCharacteristicIcon(AddVolumeData _addVolumeData)
	{
		// The volume data is not consulted; every volume to be added gets the same group icon.
		IconManager iconManager = IconManager.getInstance();
		return iconManager.getIcon("ExternalDevice_ExternalGroup.gif");
	}


	/**
	 * Get icon based on group status.
	 * <P>
	 * Character string of group status is obtained by the conversion of <code>toStringDeviceStatus()</code>.
	 * <BR>
	 * @param _exVolState Group status information linked with the group target
	 * @return icon
	 * @see #toStringDeviceStatus(ExternalVolumeInfo)
	 */
	public static Icon toGroupIcon(ExternalVolumeInfo _exVolState)
	{
		IconManager iconManager = IconManager.getInstance();

		Icon icon;
		// Any status other than 0 or 1 overlays the abnormal sub-image on the group icon.
		if(isAbnormalDeviceStatus(_exVolState.getExVolStatus())){
			icon = iconManager.createPilesupImageIcon("ExternalDevice_ExternalGroup.gif", "ExternalDevice_AbnormalSubImage.gif");
		}
		else{
			icon = iconManager.getIcon("ExternalDevice_ExternalGroup.gif");
		}

		return icon;
	}

	/**
	* Get icon based on LDEV information.<br>
	* @param _lsol LDEV information linked with the LDEV target
	* @return icon
	*/
	public static Icon toLDEVIcon(Robj_interface_RJiLDEVInfoDetail _lsol)
	{
		// The LDEV information is not consulted; every LDEV gets the same icon.
		IconManager iconManager = IconManager.getInstance();
		return iconManager.getIcon("NormalLDEV.gif");
	}

	/**
	 * Get icon based on product state.<br>
	 * Character string of product status is obtained by the conversion of <code>toStringDeviceStatus()</code>.
	 * @param _productStatus Product status information linked with the product target<br>
	 * @return icon
	 */
	public static Icon toProductIcon(ProductInfo _productStatus)
	{
		IconManager iconManager = IconManager.getInstance();

		Icon icon;
		if(isAbnormalDeviceStatus(_productStatus.getStatus())){
			icon = iconManager.createPilesupImageIcon("ExternalDevice_Product.gif", "ExternalDevice_AbnormalSubImage.gif");
		}
		else{
			icon = iconManager.getIcon("ExternalDevice_Product.gif");
		}

		return icon;
	}

	/**
	 * Get icon based on physical path.<br>
	 * @param _pathStatus Physical path state<br>
	 * @return icon
	 */
	public static Icon toPathIcon(PhysicalPathInfo _pathStatus)
	{
		// The path state is not consulted; every physical path gets the same icon.
		IconManager iconManager = IconManager.getInstance();
		return iconManager.getIcon("ExternalDevice_PhysicalPath.gif");
	}

	/**
	 * Get icon based on logical path.<br>
	 * Character string of status is obtained by the conversion of <code>toStringPathStatus()</code>.
	 * @param _pathStatus Logical path state<br>
	 * @return icon
	 */
	public static Icon toPathIcon(LogicalPathInfo _pathStatus)
	{
		IconManager iconManager = IconManager.getInstance();

		Icon icon;
		// Only fibre logical paths can show the abnormal overlay; other path kinds always get the
		// plain icon.
		if(_pathStatus instanceof LogicalPathInfo_Fibre){
			if(isAbnormalFibrePathStatus(_pathStatus.getStatus())){
				icon = iconManager.createPilesupImageIcon("ExternalDevice_LogicalPath.gif", "ExternalDevice_AbnormalSubImage.gif");
			}
			else{
				icon = iconManager.getIcon("ExternalDevice_LogicalPath.gif");
			}
		}
		else{
			icon = iconManager.getIcon("ExternalDevice_LogicalPath.gif");
		}

		return icon;
	}

	/**
	 * Get icon based on port mode.<br>
	 * @param _portInfo port information<br>
	 * @return icon
	 */
	public static Icon toPortIcon(Robj_interface_RJiPortInfoDetail _portInfo)
	{
		IconManager iconManager = IconManager.getInstance();
		// The standard-mode icon is the default and is replaced only when the port manager reports
		// mixed mode.
		Icon icon = iconManager.getIcon("Port_Short_Stand_OFF.gif");
		PortManager pm = PortManager.getInstance();
		if(pm.isMixMode(_portInfo))
			icon = iconManager.getIcon("Port_Short_Mix_OFF.gif");
		return icon;
	}

	/**
	 * Get icon based on physical path.<br>
	 * <BR>
	 * @param _pathStatus Physical path state<br>
	 * @return icon
	 */
	public static Icon toPathTargetIcon(PhysicalPathInfo _pathStatus)
	{
		IconManager iconManager = IconManager.getInstance();
		// The path state is not consulted; every path target gets the same icon.
		return iconManager.getIcon("ExternalDevice_DiscoveryWWN.gif");
	}

	/**
	 * Get icon based on path group status.<br>
	 * Character string of group status is obtained by the conversion of <code>toStringDeviceStatus()</code>.<BR>
	 * @param _pathGroupStatus Path group status<br>
	 * @return icon
	 */
	public static Icon toPathGroupIcon(PathGroupInfo _pathGroupStatus)
	{
		IconManager iconManager = IconManager.getInstance();

		Icon icon;
		// Any status other than 0 or 1 overlays the abnormal sub-image on the path group icon.
		if(isAbnormalDeviceStatus(_pathGroupStatus.getStatus())){
			icon = iconManager.createPilesupImageIcon("ExternalDevice_PathGroup.gif", "ExternalDevice_AbnormalSubImage.gif");
		}
		else{
			icon = iconManager.getIcon("ExternalDevice_PathGroup.gif");
		}

		return icon;
	}

	/**
	 * Get character string based on Cache mode.<br>
	 * @param _b Boolean value indicating if Cache mode is enabled<br>
	 * @return Character string of Cache mode.
	 * @see #toStringCacheMode(ExternalVolumeInfo)
	 */
	public static String toStringCacheMode(boolean _b)
	{
		return (_b) ? LocalGuidance.TEXT_ENABLE.getText() : LocalGuidance.TEXT_DISABLE.getText();
	}

	/**
	 * Get character string based on Cache mode.<br>
	 * @param _exVolState Cache mode information and group status information linked with the group target<br>
	 * @return Character string of Cache mode.
	 * @see #toStringCacheMode(boolean)
	 */
	public static String toStringCacheMode(ExternalVolumeInfo _exVolState)
	{
		return toStringCacheMode(_exVolState.isCacheModeEnable());
	}

	/**
	 * Get character string based on inflow control setting.<br>
	 * @param _b Boolean value indicating if inflow control is set<br>
	 * @return Character string of inflow control setting.
	 * @see #toStringInflowControl(ExternalVolumeInfo)
	 */
	public static String toStringInflowControl(boolean _b)
	{
		return (_b) ? LocalGuidance.TEXT_ENABLE.getText() : LocalGuidance.TEXT_DISABLE.getText();
	}

	/**
	 * Get character string based on inflow control setting.<br>
	 * @param _exVolState Inflow control information and group status information linked with the group target<br>
	 * @return Character string of inflow control setting.
	 * @see #toStringInflowControl(boolean)
	 */
	public static String toStringInflowControl(ExternalVolumeInfo _exVolState)
	{
		return toStringInflowControl(_exVolState.isInflowControlEnable());
	}

	/**
	 * Get character string based on system profile information(path mode).<br>
	 * @param _pathMode Path mode<br>
	 * @return Path mode character string being set; null when the path mode is not recognized.
	 */
	public static String toStringPathMode(int _pathMode)
	{
		// Stays null for any path mode not listed below, so callers must handle a null result.
		String uString = null;

		if(_pathMode == ProfileInfo.PATHMODE_SINGLE){				// Single mode
			uString = LocalGuidance.TEXT_PATHMODESINGLE.getText();
		}
		else if(_pathMode == ProfileInfo.PATHMODE_MULTI){			// Multi mode
			uString = LocalGuidance.TEXT_PATHMODEMULTI.getText();
		}
		else if(_pathMode == ProfileInfo.PATHMODE_ACTIVE_STANDBY){
			uString = LocalGuidance.TEXT_PATHMODESINGLE.getText();
		}
		else if(_pathMode == ProfileInfo.PATHMODE_ACTIVE_STANDBY_LU){
			uString = LocalGuidance.TEXT_PATHMODESINGLE.getText();
		}
		else if(_pathMode == ProfileInfo.PATHMODE_APLB){
			uString = LocalGuidance.TEXT_PATHMODEAPLB.getText();
		}

		return uString;
	}

	/**
	 * Get character string of device information.
	 *
	 * @param _exVolState Virtual LDEV information<br>
	 * @return Device information character string
	 */
	public static String toStringDeviceInfomation(ExternalVolumeInfo _exVolState)
	{
		// Stays null when the volume info or its external volume is missing, or when no symbol
		// applies.
		String symStr = null;

		if(null != _exVolState) {
			EXDExternalVolume exdem = _exVolState.getEXDExternalVolume();
			if(null != exdem) {
				StringBuffer sb = new StringBuffer();
				EXDExternalDevice eDev = exdem.getExternalDeviceInfo();
				// Set device symbol of gourp column. (SATA/SSD/INH)<BR>
				short driveType = eDev.getDriveType();
				if(0 != driveType) {
					if(3 == driveType) {
						sb.append(LocalGuidance.TEXT_SSDSYMBOL.getText());
					}
					else {
						sb.append(LocalGuidance.TEXT_SATASYMBOL.getText());
					}
				}
				// The inherit symbol is appended after the drive symbol, so both can appear
				// together.
				if(eDev.isInheritDrive()) {
					sb.append(LocalGuidance.TEXT_INHERITSYMBOL.getText());
				}
				// An empty buffer returns null rather than an empty string.
				if(0 != sb.length()) {
					symStr = sb.toString();
				}
			}
		}

		return symStr;
	}

	/**
	 * Convert device status to character string explaining the status.
	 *
	 * @param _i status code
	 * @return Character string describing the status<br>
	 *         null if _i is 0.
	 */
	public static String toStringDeviceStatus(int _i)
	{
		String str;

		// Status 0 means no status and returns null; codes outside those listed fall through to
		// the unknown text.
		if(0 == _i){
			str = null;
		}
		else if(1 == _i){		// normal
			str = LocalGuidance.TEXT_DEVICENORMAL.getText();
		}
		else if(2 == _i){		// disconnect
			str = LocalGuidance.TEXT_DEVICEDISCONNECT.getText();
		}
		else if(3 == _i){		// checking
			str = LocalGuidance.TEXT_DEVICECHECKING.getText();
		}
		else if(4 == _i){		// unknown
			str = LocalGuidance.TEXT_DEVICEUNKNOWN.getText();
		}
		else if(5 == _i){		// destaging
			str = LocalGuidance.TEXT_DEVICEDESTAGE.getText();
		}
		else if(10 == _i){		// destaging failed
			str = LocalGuidance.TEXT_DEVICEDESTAGEFAILED.getText();
		}
		else if(6 == _i){		// purge
			str = LocalGuidance.TEXT_DEVICEPURGE.getText();
		}
		else if(7 == _i){		// purge failed
			str = LocalGuidance.TEXT_DEVICEPURGEFAILED.getText();
		}
		else if(8 == _i){		// warning
			str = LocalGuidance.TEXT_DEVICEWARNING.getText();
		}
		else if(9 == _i){		// blockade
			str = LocalGuidance.TEXT_DEVICEBLOCKADE.getText();
		}
		else{
			str = LocalGuidance.TEXT_DEVICEUNKNOWN.getText();
		}

		return str;
	}

	/**
	 * Get character string based on group status.<br>
	 * @param _exVolState group information
	 * @return Character string describing the status<br>
	 *         null if status is 0
	 * @see #toStringDeviceStatus(int)
	 */
	public static String toStringDeviceStatus(ExternalVolumeInfo _exVolState)
	{
		return toStringDeviceStatus(_exVolState.getExVolStatus());
	}

	/**
	 * Get character string based on product status.<br>
	 * @param _productStatus Product status information linked with the product target<br>
	 * @return Character string describing the status<br>
	 *         null if status is 0
	 * @see #toStringDeviceStatus(int)
	 */
	public static String toStringDeviceStatus(ProductInfo _productStatus)
	{
		return toStringDeviceStatus(_productStatus.getStatus());
	}

	/**
	 * Get character string based on LDEV information.<br>
	 * @param _lovom LDEV information
	 * @return always null
	 */
	public static String toStringDeviceStatus(Robj_interface_RJiLDEVInfoDetail _lovom)
	{
		// The LDEV argument is ignored; this overload always returns null.
		return null;
	}

	/**
	 * Get character string based on port status.<br>
	 * @param _portIndex
	 * @return Character string describing the status<br>
	 *         null if status is 0
	 * @see #toStringDeviceStatus(int)
	 */
	public static String toStringDeviceStatus(Robj_interface_RJiPortIndex _portIndex)
	{
		PortManager pm = PortManager.getInstance();
		return toStringDeviceStatus(pm.getStatus(_portIndex));
	}

	/**
	 * Get character string based on LPR ID.<br>
	 * @param _clpr CLPR ID<br>
	 * @param _slpr SLPR ID<br>
	 * @return The character string based on LPR ID<br>
	 *         null if lpr is not acquired.
	 */
	public static String toStringLPR(int _clpr, int _slpr)
	{
		String str = null;
		// Both IDs must be non-negative; a negative value in either one means not acquired and
		// yields null. Example: CLPR 2 and SLPR 1 give "1/2", with SLPR first.
		if(_slpr >= 0 && _clpr >= 0) {
			str = new StringBuffer().append(String.valueOf(_slpr)).append("/").append(String.valueOf(_clpr)).toString();
		}
		return str;
	}

	/**
	 * Get character string based on LPR ID.<br>
	 * <BR>
	 * @param _exVolState external group information<br>
	 * @return The character string based on LPR ID<br>
	 *         null if lpr is not acquired.
	 */
	public static String toStringLPR(ExternalVolumeInfo _exVolState)
	{
		return toStringLPR(_exVolState.getClpr(), _exVolState.getSlpr());
	}

	/**
	 * Get the LUNumber of logical path.
	 * @param _lun LUNumber
	 * @return LUNumber ( in hexadecimal notation)<br>
	 *         null if _lun is -1
	 */
	public static String toStringLUNumber(int _lun)
	{
		String result = null;

		// -1 marks an absent LU number; other values become 4-digit hex, e.g. 16 gives "0010".
		if(-1 != _lun) {
			result = RJcElement.toHexString(_lun, 4);
		}

		return result;
	}

	/**
	 * Get the LUNumber of logical path.
	 * @param _logicalPathStatus Logical path state
	 * @return LUNumber ( in hexadecimal notation) available for the fibre channel<br>
	 *         null at other than fibre channel
	 */
	public static String toStringLUNumber(LogicalPathInfo _logicalPathStatus)
	{
		// Non-fibre paths keep -1, which the int overload turns into null.
		int lun = -1;

		if(_logicalPathStatus instanceof LogicalPathInfo_Fibre) {
			LogicalPathInfo_Fibre lpsf = (LogicalPathInfo_Fibre)_logicalPathStatus;
			lun = lpsf.getLun();
		}

		return toStringLUNumber(lun);
	}

	/**
	 * Get character string made based on block value.
	 *
	 * @param _lba  LBA value of volume capacity
	 * @param _isOpenVolume flag indicating it is open volume or mainframe volume.
	 * @return  Character string (Units (Blocks) for open volume<br>
	 *          Units (cylinders) for mainframe
	 */
	public static String toStringMixCapacity(BigInteger _lba, boolean _isOpenVolume)
	{
		// For open volumes the value is in blocks and is shown as MB followed by the block count
		// in parentheses; for mainframe volumes it is shown as cylinders unchanged.
		if(_isOpenVolume) {

			StringBuffer sb = new StringBuffer();
			Guidance mbText = LocalGuidance.TEXT_UNITMB;
			Guidance blockText = LocalGuidance.TEXT_UNITBLOCKS;

			// MB capacity
			BigDecimal mbCapacity = convertLBAToMB(_lba);
			sb.append(mbCapacity.toString());
			sb.append(mbText.getText());
			sb.append("(");
			sb.append(_lba.toString());
			sb.append(blockText.getText());
			sb.append(")");

			return sb.toString();
		}
		else {
			Guidance cylText = LocalGuidance.TEXT_UNITCYLINDER;

			// Value is shown as cylinders as is
			StringBuffer sb = new StringBuffer();
			sb.append(_lba.toString());
			sb.append(cylText.getText());

			return sb.toString();
		}
	}

	/**
	 * Generate character string based on LDEV Information.
	 *
	 * @param _ldevInfo the LDEV information<br>
	 * @return  Character string (Units (Blocks) for open volume<br>
	 *          Units (cylinders) for mainframe
	 */
	public static String toStringMixCapacity(Robj_interface_RJiLDEVInfoDetail _ldevInfo)
	{
		// Open volumes take the LBA size and mainframe volumes take the LDEV size, which the
		// caller shows as cylinders.
		boolean isOpen = _ldevInfo.isOpenVolume();
		long lba;
		if(isOpen){
			lba = _ldevInfo.getLLDEVLBASize();
		}
		else{
			lba = _ldevInfo.getLLDEVSize();
		}

		return toStringMixCapacity(BigInteger.valueOf(lba), isOpen);
	}

	/**
	 * Convert fibre path status to character string explaining the status.
	 *
	 * @param _status status code
	 * @return Character string describing the status
	 */
	public static String toStringFibrePathStatus(int _status)
	{
		String str;

		// Earlier branches win: the repeated tests for 3 and 192 further down are never reached,
		// so 3 always maps to blockade and 192 to checking.
		if(0 == _status){
			str = null;
		}
		else if(1 == _status){
			str = LocalGuidance.TEXT_PATHINDEFINITE.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHBLOCKADE.getText();
		}
		else if(64 == _status){
			str = LocalGuidance.TEXT_PATHNORMAL.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHPATHCHG.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHTEMPBLOCK.getText();
		}
		else if(128 == _status){
			str = LocalGuidance.TEXT_PATHDISCONNECT.getText();
		}
		else if(27 == _status){
			str = LocalGuidance.TEXT_PATHDESTAGEFAILED.getText();
		}
		else if(4 == _status){
			str = LocalGuidance.TEXT_PATHSETTINGCHANGE.getText();
		}
		else if(5 == _status){
			str = LocalGuidance.TEXT_PATHSIZEREDUCE.getText();
		}
		else if(6 == _status){
			str = LocalGuidance.TEXT_PATHNOTREADY.getText();
		}
		else if(7 == _status){
			str = LocalGuidance.TEXT_PATHILLEGALREQ.getText();
		}
		else if(8 == _status){
			str = LocalGuidance.TEXT_PATHCMDABORT.getText();
		}
		else if(9 == _status){
			str = LocalGuidance.TEXT_PATHDEVBUSY.getText();
		}
		else if(10 == _status){
			str = LocalGuidance.TEXT_PATHDEVRESERVE.getText();
		}
		else if(11 == _status){
			str = LocalGuidance.TEXT_PATHRESPONSEERR.getText();
		}
		else if(13 == _status){
			str = LocalGuidance.TEXT_PATHINITIATOR.getText();
		}
		else if(14 == _status){
			str = LocalGuidance.TEXT_PATHRCUTARGET.getText();
		}
		else if(15 == _status){
			str = LocalGuidance.TEXT_PATHATRUNKNOWN.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHUNDETECTION.getText();
		}
		else if(16 == _status){
			str = LocalGuidance.TEXT_PATHINTERNALERR.getText();
		}
		else if(12 == _status){
			str = LocalGuidance.TEXT_PATHTIMEOUT.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHOTHERS.getText();
		}
		else if(20 == _status){
			str = LocalGuidance.TEXT_PATHDEVICECHKERR.getText();
		}
		else if(21 == _status){
			str = LocalGuidance.TEXT_PATHMEDIUMERR.getText();
		}
		else if(192 == _status){
			str = LocalGuidance.TEXT_PATHCHECKING.getText();
		}
		else if(192 == _status){
			str = LocalGuidance.TEXT_PATHCHECKINGNRM.getText();
		}
		else if(192 == _status){
			str = LocalGuidance.TEXT_PATHCHECKINGPASSIVE.getText();
		}
		else if(2 == _status){
			str = LocalGuidance.TEXT_PATHUNDETECTIONAR.getText();
		}
		else if(3 == _status){
			str = LocalGuidance.TEXT_PATHOTHERSAR.getText();
		}
		else if(68 == _status){
			str = LocalGuidance.TEXT_PATHLINKDOWN.getText();
		}
		else if(65 == _status){
			str = LocalGuidance.TEXT_PATHSTANDBY.getText();
		}
		else if(17 == _status){
			str = LocalGuidance.TEXT_PATHTARGETERROR.getText();
		}
		else if(18 == _status){
			str = LocalGuidance.TEXT_PATHUNAVAILABLE.getText();
		}
		else if(19 == _status){
			str = LocalGuidance.TEXT_PATHBACKOFF.getText();
		}
		else if(66 == _status){
			str = LocalGuidance.TEXT_PATHPASSIVE.getText();
		}
		else{
			// Unlisted codes are shown as the unmount text plus the raw code in 2-digit hex, e.g.
			// 200 gives " (0xC8)".
			String statusStr = RJcElement.toHexString(_status, 2);
			StringBuffer buff = new StringBuffer();
			buff.append(LocalGuidance.TEXT_PATHUNMOUNT.getText()).append(" (0x").append(statusStr).append(")");
			str = buff.toString();
		}

		return str;
	}

	/**
	 * Convert logical path status to character string explaining the status.
	 *
	 * @param _pathStatus logical path status
	 * @return Character string describing the status
	 * @see LogicalPathInfo_Fibre
	 */
	public static String toStringPathStatus(LogicalPathInfo _pathStatus)
	{
		String result;

		int status = _pathStatus.getStatus();
		// Only fibre paths are decoded; any other path kind always gets the unmount text with the
		// hex code.
		if(_pathStatus instanceof LogicalPathInfo_Fibre){
			result = toStringFibrePathStatus(status);
		}
		else{
			String statusStr = RJcElement.toHexString(status, 2);
			StringBuffer buff = new StringBuffer();
			buff.append(LocalGuidance.TEXT_PATHUNMOUNT.getText()).append(" (0x").append(statusStr).append(")");
			result = buff.toString();
		}

		return result;
	}

	/**
	 * Get character string based on the LDEV SSID.<br>
	 * @param _i LDEV SSID<br>
	 * @return Character string based on SSID/null<br>
	 *         null if the return value of Ssid is -1.
	 */
	public static String toStringSSID(int _i)
	{
		// -1 means no SSID; other values become 4-digit hex, e.g. 4660 gives "1234".
		return (_i != -1) ? RJcElement.toHexString(_i, 4) : null;
	}

	/**
	 * Get character string based on the LDEV SSID.<br>
	 *
	 * @param _ssid LDEV SSID<br>
	 * @return Character string based on SSID/null<br>
	 *         null if the return value of Ssid is -1.
	 * @see #toStringSSID(int)
	 */
	public static String toStringSSID(SsidInfo _ssid)
	{
		return toStringSSID(_ssid.getSsid());
	}

	/**
	 * Get character string based on VMA status.<br>
	 * @param _b VMA status<br>
	 * @return symbol text/null<br>
	 *         symbol text : if valid<br>
	 *         null : if invalid
	 */
	public static String toStringVMAValid(boolean _b)
	{
		// This reuses the SATA symbol text for a valid VMA.
		return (_b) ? LocalGuidance.TEXT_SATASYMBOL.getText() : null;
	}

	/**
	 * Get character string based on VMA status.<br>
	 * @param _exVolState external gourp information<br>
	 * @return symbol text/null<br>
	 *         symbol text : if valid<br>
	 *         null : if invalid
	 * @see #toStringVMAValid(boolean)
	 * @see ExternalVolumeInfo#isVmaValid()
	 */
	public static String toStringVMAValid(ExternalVolumeInfo _exVolState)
	{
		return toStringVMAValid(_exVolState.isVmaValid());
	}

	/**
	 * Get the sort key of the group based on parity group information.<br>
	 * @param _exVolState external group information
	 * @return sort key
	 * @see #getGroupSortObject(Robj_interface_RJiPGIndex)
	 */
	public static Object getGroupSortObject(ExternalVolumeInfo _exVolState)
	{
		return getGroupSortObject(_exVolState.getPgIndex());
	}

	/**
	 * Get the sort key of the group based on parity group information.<br>
	 *
	 * @param _pg parity group index
	 * @return sort key (IFB4 * 0x1000 + IPG)
	 */
	public static Object getGroupSortObject(Robj_interface_RJiPGIndex _pg)
	{
		// The key is IFB4 * 4096 + IPG, so groups sort by IFB4 first and then by IPG when IPG
		// stays below 0x1000. Example: IFB4 1 and IPG 5 give 4101. The product is computed in int
		// before it is widened.
		int ipg4 = _pg.getIPG();
		int ifb4 = _pg.getIFB4();
		return BigInteger.valueOf(ifb4 * 0x1000 + ipg4);
	}

	/**
	 * Get the displayed name of LDEV.
	 *
	 * @param _lsol LDEV information
	 * @return Displayed name of LDEV<br>
	 *         null if it cannot be obtained.
	 */
	public static String getLDEVIdentifier(Robj_interface_RJiLDEVInfoDetail _lsol)
	{
		// Acquire identifier character string of LDEV<br>
		String identStr = null;
		short sldkc = _lsol.getSLDKC();
		short scu   = _lsol.getSCU();
		short sldev = _lsol.getSLDEV();
		// Any component equal to -1 means the LDEV is not identified, and null is returned without
		// building a display name.
		if(sldkc != -1 && scu != -1 && sldev != -1){
			identStr = RJComUty.getLDEVDisplayName(_lsol);
		}

		return identStr;
	}

	/**
	 * Convert LBA (block) value to number of MB.
	 *
	 * @param _lba LBA value
	 * @return the MB value
	 */
	public static BigDecimal convertLBAToMB(BigInteger _lba)
	{
		// Halve the block count to get the KB value.<br>
		BigInteger shiftVol = _lba.shiftRight(1);

		// Divide by 1024 to get the MB value; the fraction is truncated.<br>
		BigDecimal resultVolMB = (new BigDecimal(shiftVol)).setScale(32, BigDecimal.ROUND_HALF_UP);
		// ROUND_DOWN truncates toward zero, so 2047 KB gives 1 MB.
		resultVolMB = resultVolMB.divide(new BigDecimal(1024), 0, BigDecimal.ROUND_DOWN);
		resultVolMB = resultVolMB.setScale(0, BigDecimal.ROUND_DOWN);

		return resultVolMB;
	}
}
