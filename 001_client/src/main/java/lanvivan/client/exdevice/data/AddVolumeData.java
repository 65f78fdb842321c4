/*
 * Holds one pending "add external volume" preset: a product, a path group and an external volume,
 * all marked as modified when it is built. getLdevInfo builds the LDEV entries once by splitting
 * the volume capacity for its emulation type, capped by mMaxLdevCount. Each call also snapshots
 * the LDEV indexes so restoreLdev can put them back into the shared LdevManager map. Changing the
 * emulation type, the LDEV cap or the SLPR derived from a CLPR drops the LDEVs through removeLdev,
 * and the next getLdevInfo rebuilds them. getApplyData packs the subsystem, volume, paths, target
 * ports and LDEVs with their SSIDs into an EXDAddVolumeForEXD, and setApplyResult clears the
 * modify flags when the result is accepted.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForEXD;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

public class AddVolumeData extends PresetData {

	private static final String	LOG_NAME	= "AddVolumeData";

	public static final int		OP_ADDVOL	= 1;

	private ProductInfo			mProduct;
	private PathGroupInfo		mPathGroup;
	private ExternalVolumeInfo	mVolume;

	public AddVolumeData(ProductInfo product, PathGroupInfo pathGroup, ExternalVolumeInfo volume) {
		mProduct = product;
		mPathGroup = pathGroup;
		mVolume = volume;

		// The modify flags matter later: removePreset releases resources only when the volume is
		// still modified. setPathMode must run after mVolume is assigned because it writes into
		// the volume.
		mVolume.setModify(true);
		mPathGroup.setModify(true);
		mProduct.setModify(true);
		setPathMode(mProduct.getProfileInfo().getDefaultPathMode());
	}

	public ProductInfo getProductInfo() {
		return mProduct;
	}

	public PathGroupInfo getPathGroupInfo() {
		return mPathGroup;
	}

	public ExternalVolumeInfo getExternalVolumeInfo() {
		return mVolume;
	}

	//LDEVを保持
	RJiLDEVInfoDetail[]			mLdevList	= null;
	//LDEV生成したLDEVのIndexをバックアップ
	Robj_interface_RJiLDEVIndex[] mBackupLdevIndexList = null;

	/**
	 * LDEV情報を取得
	 * @return
	 */
	public RJiLDEVInfoDetail[] getLdevInfo(){
		// The list is built only on the first call and reused after that. The backup array gets
		// the same length, so the two arrays always line up by position.
		if(mLdevList == null){
			mLdevList = createLdev();
			mBackupLdevIndexList = new RJiLDEVIndex[mLdevList.length];
		}

		//バックアップ作成
		for(int i=0; i < mBackupLdevIndexList.length; i++){
			RJiLDEVInfoDetail ldev = mLdevList[i];
			short sldkc = ldev.getSLDKC();
			short scu = ldev.getSCU();
			short sldev = ldev.getSLDEV();
			RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
			ldevIndex.setLDEVIndex(sldkc, scu, sldev);
			mBackupLdevIndexList[i] = ldevIndex;
		}
		return mLdevList;
	}
	/**
	 * LDEVを復旧する
	 */
	public void restoreLdev(){
		// getLdevInfo must have run first, because the arrays read below are filled only there.
		LdevManager ldevManager = LdevManager.getInstance();
		ldevManager.removeLdevMap(mLdevList);

		EmulationTypeInfo preEmuType = mVolume.getEmulationTypeInfo();

		//変更前のLDEVに戻す
		for(int i=0; i < mLdevList.length; i++){
			Robj_interface_RJiLDEVIndex ldevIndex = mBackupLdevIndexList[i];
			short sldkc = ldevIndex.getSLDKC();
			short scu = ldevIndex.getSCU();
			short sldev = ldevIndex.getSLDEV();
			mLdevList[i].setLDEVIndex(sldkc, scu, sldev);
			// Each restored index is registered again under the volume's current emulation type.
			ldevManager.setLdevMap(sldkc, scu, sldev, preEmuType);
		}
	}

	/**
	 * 画面上でのVolume情報にLDEVを設定する
	 */
	public void setLdevs() {
		mVolume.setLdevInfos(mLdevList);
		// A null list counts as zero LDEVs with no top entry, which is how removeLdev clears the
		// on-screen summary.
		short numLdev = mLdevList == null ? 0 : (short)mLdevList.length;

		RJiLDEVInfoDetail top = numLdev > 0 ? mLdevList[0] : null;
		mVolume.getVpgInfo().setLdevSummary(top, numLdev);
	}

	/**
	 * LDEVを作成する。SSIDポイントの作成等、一連の処理がない。<br/>
	 * @return
	 */
	private RJiLDEVInfoDetail[] createLdev() {
		RJiLDEVInfoDetail[] returnValue = new RJiLDEVInfoDetail[0];

		BigInteger capacity = mVolume.getCapacity();
		EmulationTypeInfo emulation = mVolume.getEmulationTypeInfo();

		// With no emulation type the result is an empty array, never null.
		if(emulation == null)	return returnValue;

		int emuType = emulation.getEmulationId();
		int volumeFlag = emulation.getEmulationKind();

		Collection<BigInteger> lbaList = null;

		// A cap of zero or less gives an empty list, so zero LDEVs are built.
		if(mMaxLdevCount > 0) {
			lbaList = emulation.getHdevCapacityList(capacity);
		} else {
			lbaList = new ArrayList<BigInteger>();
		}

		// The count is the smaller of the cap and the number of capacity pieces. For example, a
		// cap of 1 with 3 pieces keeps only the first piece and drops the other two.
		int size = mMaxLdevCount;
		if(size > lbaList.size()){
			size = lbaList.size();
		}

		returnValue = new RJiLDEVInfoDetail[size];

		int index = 0;
		for(BigInteger iterator : lbaList){

			if(index >= size){
				break;
			}
			RJiLDEVInfoDetail ldev = new RJiLDEVInfoDetail();
			// -1 in all three parts marks an LDEV whose index is not yet assigned.
			ldev.setLDEVIndex((short) -1, (short) -1, (short) -1);
			ldev.lLDEVLBASize = iterator.longValue();
			ldev.byVolumeFlag = (byte) volumeFlag;
			if(emulation.isOpenType()){
				// Open types take half the LBA count, so 2048 LBAs give a size of 1024. Other
				// types use the cylinder count from lbaToCyl.
				ldev.lLDEVSize = ldev.lLDEVLBASize >> 1;
			}else{
				ldev.lLDEVSize = emulation.lbaToCyl(iterator).longValue();
			}
			ldev.iEmulationType = emuType;

			returnValue[index] = ldev;
			index++;
		}
		return returnValue;
	}

	/**
	 * Undoes LDEV creation in order: SSID registration, then the LDEV map, then the list itself.
	 * Nulling the list makes the next getLdevInfo build a fresh one.
	 */
	private void removeLdev(){

		if(mLdevList != null){
			//SSIDポインタから外す
			if(mflgSsidRegistry){
				SsidManager.getInstance().removeLdev(mLdevList);
			}

			//LDEVマップからLDEVを取り除く
			LdevManager.getInstance().removeLdevMap(mLdevList);

			//LDEVをクリア
			mLdevList = null;

			// Pushes the now-empty state to the screen volume, giving zero LDEVs and a null top
			// entry.
			setLdevs();
		}
	}

	public int getNumOfLdev() {
		return (mLdevList == null) ? 0 : mLdevList.length;
	}

	private boolean	mflgSsidRegistry	= false;
	/**
	 * Default LDEV cap used for mMaxLdevCount.
	 */
	public static final int MAX_DIVIDE = 2048;

	void setSsidRegistry() {
		mflgSsidRegistry = true;
	}

	EXDVpg getPgInfo() {
		return mVolume.getVpgInfo().getEXDVpg();
	}

	/**
	 * @param iFB4
	 */
	public boolean setExg(int iFB4) {
		// When the FB4 differs, the current PG is released and a new one is requested for iFB4
		// into the same VpgInfo. The resulting FB4 and PG are then copied into the external
		// volume. It returns the result of addPgInfo, or true when the FB4 is unchanged.
		boolean check = false;
		VpgInfo oldVpgInfo = mVolume.getVpgInfo();
		Robj_interface_RJiPGIndex rjiPage = oldVpgInfo.getEXDVpg();
		if(iFB4 != rjiPage.getIFB4()){
			VpgManager vpgManager = VpgManager.getInstance();
			vpgManager.releasePg(rjiPage);
			check = vpgManager.addPgInfo(iFB4, oldVpgInfo);
			// The values are read again after addPgInfo because that call can replace the PG held
			// by oldVpgInfo.
			int fb4 = oldVpgInfo.getEXDVpg().getIFB4();
			int pg = oldVpgInfo.getEXDVpg().getIPG();
			mVolume.getEXDExternalVolume().setPGIndex(fb4, pg);
		}else{
		check = true;
		}
		return check;
	}

	void setOneToOneMode(boolean mode) {
		mVolume.getEXDExternalVolume().setOneToOneMode(mode);
	}

	public void setEmulationType(EmulationTypeInfo emulationType){
		// LDEVs are dropped only on a real change, so setting the same type keeps the existing
		// list.
		if(!emulationType.equals(getEmulationType())){
			removeLdev();
			mVolume.setEmulationTypeInfo(emulationType);
		}
	}

	public EmulationTypeInfo getEmulationType(){
		return mVolume.getEmulationTypeInfo();
	}

	private int	mMaxLdevCount	= MAX_DIVIDE;

	public void setMaxLdevCount(int maxLdevCount) {
		// CMDデバイスの場合、LDEV分割数は常に1
		if(mVolume.isCmd() == true || mVolume.isInheritDrive()){
			maxLdevCount = 1;
		}
		if(mMaxLdevCount != maxLdevCount){
			removeLdev();
			mMaxLdevCount = maxLdevCount;
		}
	}

	public int getMaxLdevCount(){
		return mMaxLdevCount;
	}

	public void setCacheMode(boolean mode) {
		EXDExternalVolume exg = mVolume.getEXDExternalVolume();

		// CMDデバイスの場合、キャッシュモードは常にdisable
		// 自装置の場合、キャッシュモードは常にdisable
		if(mVolume.isCmd() == true || mProduct.isOwn()){
			mode = false;
		}
		exg.setCacheMode(mode);
	}

	public void setInflowControl(boolean mode) {
		mVolume.getEXDExternalVolume().setInflowControl(mode);
	}


	public void setPathMode(byte pathMode){
		mVolume.getEXDExternalVolume().setPathMode(pathMode);
	}

	public void setClpr(int clpr) {
		EXDExternalVolume exg = mVolume.getEXDExternalVolume();

		// The SLPR comes from the CLPR, and LDEVs are dropped only when that SLPR differs from the
		// stored one. The comparison happens before the new SLPR is written.
		short clprIndex = (short)clpr;
		exg.setSCLPR(clprIndex);
		LprManager lprManager = LprManager.getInstance();
		short sslpr = lprManager.getSlpr(clpr);
		if (exg.getSSLPR() != sslpr) {
			removeLdev();
		}
		exg.setSSLPR(sslpr);
	}

	/** 仮想マルチ情報(Virtual Multi Info) */
	private VmaInfo mVmaInfo = new VmaInfo();

	public VmaInfo getVmaInfo() {
		return mVmaInfo;
	}

	Object getApplyData() {
		EXDAddVolumeForEXD data = new EXDAddVolumeForEXD();
		data.setSubsystem(mProduct.getEXDSubsystem());
		EXDExternalVolume externalVolume = mVolume.getEXDExternalVolume();
		data.setPGInfo(externalVolume);

		// The LPG LBA size is taken from the external device's volume size before the data is
		// sent.
		externalVolume.setLPGLBASize(externalVolume.getExternalDeviceInfo().getVolumeSize());

		// パス情報
		PhysicalPathInfo[] emptyInfo = new PhysicalPathInfo[0];
		PhysicalPathInfo[] pathInfos = (PhysicalPathInfo[])mPathGroup.getPhysicalPathInfo().toArray(emptyInfo);
		EXDPhysicalPath[] physicalPathArray = new EXDPhysicalPath[pathInfos.length];
		EXDTargetPort[] targetPortArray = new EXDTargetPort[pathInfos.length];
		for(int i = 0; i < pathInfos.length; i++){
			PhysicalPathInfo pathInfo = pathInfos[i];
			physicalPathArray[i] = pathInfo.getEXDPhysicalPath();
			targetPortArray[i] = pathInfo.getTargetPortInfo().getEXDTargetPort();
		}
		data.setPhysicalPath(physicalPathArray);
		data.setTargetPort(targetPortArray);

		// LDEV
		SsidManager ssidManager = SsidManager.getInstance();
		// mLdevList must already be built. Each LDEV goes in with its index, LBA size and the SSID
		// that SsidManager gives it.
		for(int i = 0; i < mLdevList.length; i++){
			Robj_interface_RJiLDEVInfoDetail ldev = mLdevList[i];
			int ssid = ssidManager.getSsidInfo(ldev).getSsid();

			EXDLDEVInfoDetail ldevInfoDetail = new EXDLDEVInfoDetail();
			ldevInfoDetail.setLDEVIndex(ldev.getSLDKC(), ldev.getSCU(), ldev.getSLDEV());
			ldevInfoDetail.setLLDEVLBASize(ldev.getLLDEVLBASize());
			ldevInfoDetail.setSSID(ssid);
			data.setLdev(ldevInfoDetail);
		}

		return data;
	}

	protected int setApplyResult(Object object) {
		EXDAddVolumeForEXD result = (EXDAddVolumeForEXD)object;
		int returnValue = result.getResult();
		// 0 means success, and only then are the modify flags cleared, SSIDs completed and the
		// path group's cache cleared.
		int err = VolumeOperationDataControl.getInstance().chkLisencedCapacityOver(returnValue);
		if(err == 0) {
			mProduct.setModify(false);
			mPathGroup.setModify(false);
			mVolume.setModify(false);
			// The existing list is reused here, which also refreshes the index backup.
			RJiLDEVInfoDetail[] ldevInfo = getLdevInfo();
			SsidManager.getInstance().applyComplete(ldevInfo);
			int pgIndex = mVolume.getVpgInfo().getEXDVpg().referPathGroupId();
			ExternalVolumeManager.getInstance().clearCache(pgIndex);
		}
		return err;
	}

	/**
	 * Registers the product and the volume with their managers so they show as present.
	 */
	void enterPreset() {
		ProductManager.getInstance().addProductInfo(mProduct);

		ExternalVolumeManager.getInstance().addExternalVolume(mVolume);
	}

	void removePreset() {
		ExternalVolumeInfo volume = getExternalVolumeInfo();
		ExternalVolumeManager.getInstance().removeExternalVolume(volume);
		// An unmodified volume is only taken out of the volume manager. Otherwise its LDEVs, PG,
		// product and path group are released as well.
		if(volume.isModify() == false)
			return;
		// 空き情報を戻す
		removeLdev();
		VpgManager.getInstance().releasePg(getPgInfo());

		mProduct.setModify(false);
		mPathGroup.setModify(false);
		ProductManager.getInstance().removeProductInfo(mProduct);

		PathGroupManager.getInstance().removePathGroup(mPathGroup);
	}

	/**
	 * Orders presets by the string key from getCompValue, which accepts any of the types listed
	 * there or a plain String.
	 */
	public int compareTo(Object obj) {
		return getCompValue(this).compareTo(getCompValue(obj));
	}

	public boolean equals(EXDSubsystem subsystem) {
		return mProduct.equals(subsystem);
	}

	public boolean equals(Object obj){
		boolean flg = false;
		try {
			// An unsupported type makes getCompValue's String cast throw, and that case reports
			// false.
			flg = (getCompValue(this).equals(getCompValue(obj))) ? true : false;
		} catch(ClassCastException cce) {
			return false;
		}
		return flg;
	}

	public String toString(){
		return mVolume.toString();
	}

	/**
	 * 比較するためのキーを生成する
	 * @param obj
	 * @return
	 */
	private static String getCompValue(Object obj){
		String value = null;
		// The key is characteristic2 for AddVolumeData and ExternalVolumeInfo, and identity2 of
		// the external device for the EXD types. Any other object is cast to String.
		if(obj instanceof AddVolumeData){
			value = (((AddVolumeData)obj).getExternalVolumeInfo()).getCharacteristic2();
		}else if(obj instanceof ExternalVolumeInfo){
			value = ((ExternalVolumeInfo)obj).getCharacteristic2();
		}else if(obj instanceof EXDExternalVolume){
			value = ((EXDExternalVolume)obj).getExternalDeviceInfo().getIdentity2();
		}else if(obj instanceof EXDExternalDevice){
			value = ((EXDExternalDevice)obj).getIdentity2();
		}else if(obj instanceof EXDAddVolumeForEXD){
			value = ((EXDAddVolumeForEXD)obj).getPGInfo().getExternalDeviceInfo().getIdentity2();
		}else if(obj instanceof EXDAddVolume){
			// The PG index returned by EXDAddVolume is cast through Object to EXDExternalVolume to
			// reach its device identity.
			value = ((EXDExternalVolume)(Object)((EXDAddVolume)obj).getPGIndex()).getExternalDeviceInfo().getIdentity2();
		}else{
			value = (String)obj;
		}
		return value;
	}
}
