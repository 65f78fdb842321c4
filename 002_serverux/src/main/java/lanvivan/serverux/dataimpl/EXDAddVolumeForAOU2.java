/*
 * Builds an add-volume request from one EXDLDEVInfoDetailForAOU stored at index 0 of the inherited
 * mLdev list, plus the inherited mPGInfo. The pool, LDEV index, SSID, size, threshold and mode
 * flags read and write that single detail. The CLPR, parity-group LBA size and emulation type go
 * to mPGInfo. The constructor must set up both objects before any accessor is used. Every
 * delegating call casts element 0, so replacing that element with a plain EXDLDEVInfoDetail would
 * make these calls throw ClassCastException.
 */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_AOUAddVvol;
import lanvivan.common.Robj_interface_AOUAddVvolEx;
import lanvivan.common.Robj_interface_AOUAddVvolEx2;
import lanvivan.common.Robj_interface_AOUAddVvolEx3;

public class EXDAddVolumeForAOU2 extends EXDAddVolume
	implements Robj_interface_AOUAddVvol,
	Robj_interface_AOUAddVvolEx,
	Robj_interface_AOUAddVvolEx2,
	Robj_interface_AOUAddVvolEx3
{

	public EXDAddVolumeForAOU2(){
		// mResult starts at -1 and is not changed anywhere in this class.
		mResult = -1;
		mPGInfo = new EXDExternalVolume();
		// getPgLbaSize reports this constructor value, because no setter here changes it.
		mPGInfo.setLPGLBASize(1649173069824L);
		mLdev = new ArrayList<>();
		// The list holds exactly one detail, and every accessor below works only on index 0.
		mLdev.add(new EXDLDEVInfoDetailForAOU());
	}

	public short getSLDKC(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sLDKC;
	}

	public short getSCU(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sCU;
	}

	public short getSLDEV(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sLDEV;
	}

	/**
	 * Sets the volume's own LDEV index. setPoolLDEVIndex sets the pool's LDEV index in separate
	 * fields of the same detail.
	 */
	public void setLDEVIndex(short sdkc ,short scu ,short sldev){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setLDEVIndex(sdkc, scu, sldev);	
	}

	public int getSSID() {
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).getSSID();
	}

	public void setSSID(int ssid) {
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setSSID(ssid);
	}

	public long getLLDEVLBASize() {
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).getLLDEVLBASize();
	}

	public void setLLDEVLBASize(long lldevlbasize) {
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setLLDEVLBASize(lldevlbasize);
	}

	public short getOwnership() {
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).getOwnership();
	}

	public void setOwnership(short ownership){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setOwnership(ownership);
	}

	public int getPoolID(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).getPoolID();
	}

	public void setPoolID(int poolid){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setPoolID(poolid);
	}

	public int getThreshold(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).getThreshold();
	}
	
	public void setThreshold(int threshold){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setThreshold(threshold);
	}


	public short getSCLPR(){
		return mPGInfo.getSCLPR();
	}


	public void setSCLPR(short sclpr){
		mPGInfo.setSCLPR(sclpr);
	}

	public long getPgLbaSize(){
		return mPGInfo.getLPGLBASize();
	}

	public int getEmulationType(){
		return mPGInfo.getIBaseEmulationType();
	}

	public void setEmulationType(int type){
		mPGInfo.setIBaseEmulationType(type);
	}


	public boolean isRelocateTier(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).isRelocateTier();
	}

	public void setRelocateTier(boolean param){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setRelocateTier(param);
	}

	public boolean isFullAllocationMode(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).isFullAllocationMode();
	}
	
	public void setFullAllocationMode(boolean param){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setFullAllocationMode(param);
	}
	
	public boolean isDDMAttribute() {
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).isDDMAttribute();
	}
	
	public void setDDMAttribute(boolean param){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setDDMAttribute(param);
	}
	

	/**
	 * These three read the detail's fields directly and return the values stored by
	 * setPoolLDEVIndex.
	 */
	public short getPoolDKC(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sConnectDKC;
	}

	public short getPoolCU(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sConnectCU;
	}

	public short getPoolLDEV(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).sConnectLDEV;
	}

	public void setPoolLDEVIndex(short sdkc ,short scu ,short sldev){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setPoolLDEVIndex(sdkc, scu, sldev);	
	}

	public boolean isT10pi(){
		return ((EXDLDEVInfoDetailForAOU)mLdev.get(0)).isT10pi();
	}

	public void setT10pi(boolean param){
		((EXDLDEVInfoDetailForAOU)mLdev.get(0)).setT10pi(param);
	}

	/**
	 * Returns a new instance with constructor defaults, so no values set on this object carry
	 * over.
	 */
	public Object clone() {
		return new EXDAddVolumeForAOU2();
	}
}
