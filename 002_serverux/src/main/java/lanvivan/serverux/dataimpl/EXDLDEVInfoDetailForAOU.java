/*
 * Extends an LDEV detail with pool membership, threshold, pool LDEV index and several mode flags.
 * Through plain fields and accessors it acts as the per-volume record inside EXDAddVolumeForAOU2.
 * Tier relocation starts true and the other flags start false.
 */
package lanvivan.serverux.dataimpl;

public class EXDLDEVInfoDetailForAOU extends EXDLDEVInfoDetail implements Cloneable
{
	/**
	 * Both REROCATE_TIER and FAMODE_ON equal 0x80, so a single byte cannot tell them apart by this
	 * mask alone.
	 */
	public static final byte REROCATE_TIER = (byte)0x80;
	public static final byte FAMODE_ON  = (byte)0x80; // Full_Allocation_Mode 
	public static final byte T10PIMODE_ON  = (byte)0x40;

	
	
	public int mPoolID;
	public int mThreshold;
	/**
	 * Relocation is on by default; full allocation, the DDM attribute and T10 PI default to off.
	 */
	public boolean mIsRelocateTier=true;
	public boolean mIsFAmode = false;
	public short sConnectDKC;
	public short sConnectCU;
	public short sConnectLDEV;

	public boolean mIsDDMAttribute=false;
	public boolean mIsT10pi = false;

	



	public EXDLDEVInfoDetailForAOU()
	{
	}


	public int getPoolID()
	{
		return mPoolID;
	}

	public int getThreshold()
	{
		return mThreshold;
	}


	public void setPoolID(int poolID)
	{
		mPoolID = poolID;
	}

	public void setThreshold(int threshold)
	{
		mThreshold = threshold;
	}


	public boolean isRelocateTier() {
		return mIsRelocateTier;
	}


	public void setRelocateTier(boolean isRelocateTier) {
		mIsRelocateTier = isRelocateTier;
	}


	public boolean isFullAllocationMode() {
		return mIsFAmode;
	}


	public void setFullAllocationMode(boolean f) {
		this.mIsFAmode = f;
	}


	public boolean isDDMAttribute() {
		return mIsDDMAttribute;
	}


	public void setDDMAttribute(boolean isDDMAttribute) {
		mIsDDMAttribute = isDDMAttribute;
	}

	public short getPoolDKC(){
		return sConnectDKC;
	}

	public short getPoolCU(){
		return sConnectCU;
	}

	public short getPoolLDEV(){
		return sConnectLDEV;
	}

	/**
	 * Sets all three parts of the pool's LDEV index at once; the getters read them back one by
	 * one.
	 */
	public void setPoolLDEVIndex(short sdkc ,short scu ,short sldev){
		this.sConnectDKC=sdkc;
		this.sConnectCU=scu;
		this.sConnectLDEV=sldev;
	}


	public boolean isT10pi() {
		return mIsT10pi;
	}

	public void setT10pi(boolean vol) {
		mIsT10pi = vol;
	}
	
	/**
	 * Returns a copy holding every value of this detail, the inherited LDEV index and size too.
	 */
	public Object clone()
	{
		try {
			// Object.clone copies each field value. The fields declared here are primitives, so
			// the copy's pool, threshold and flag values do not change when the original changes.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Because the class implements Cloneable, this catch is not reached through
			// Object.clone. It rethrows as an unchecked error so callers need no throws clause.
			throw new InternalError(e.toString());
		}
	}

}
