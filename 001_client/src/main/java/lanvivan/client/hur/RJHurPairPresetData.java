/*
 * Declares the accessors a pair preset entry must supply, and the per-operation pair limits.
 */
package lanvivan.client.hur;

import lanvivan.common.Robj_interface_RJiLUPathIndex;

public interface RJHurPairPresetData {
    
    /** ペア最大設定数 */
    public static final int MAX_APPLY_PAIR = 256;
    /**
     * This limit for create operations is a separate constant, though its value currently matches
     * MAX_APPLY_PAIR.
     */
    public static final int MAX_APPLY_PAIR_CREATE = 256;    
    	
    
	public short[] getLUNPath();
	
	public void setLUNPath(Robj_interface_RJiLUPathIndex p);
	
	/**
	 * LDEV番号を取得します。
	 */
	public int getLdevNumber();
	
	/**
	 * ジャーナルグループ番号を取得します。
	 */
	public int getJNLGNumber();
	
	/**
	 * ミラー番号を取得します。
	 */
	public short getMID();
	
	
}
