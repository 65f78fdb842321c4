/*
 * Holds one pool error: an error code, a pool id and an optional LDEV address made of LDKC, CU and
 * LDEV numbers, where -1 means not set. equals, hashCode and compareTo look only at the pool id,
 * so items for the same pool match and sort together whatever their codes.
 */
package lanvivan.client.pool;

/*********************************************************
 * プールのエラー項目
 * 
 */
public class RJPoolErrorItem implements Comparable{

	private int code = 0;
	private int poolId = -1;
	private int ldkc = -1;
	private int cu = -1;
	private int ldev = -1;
	
	/**
	 * Pool-level errors get -1 for LDKC, CU and LDEV, which toString and the error table read as
	 * having no LDEV.
	 */
	public RJPoolErrorItem(long code, int poolId){
		this(code, poolId, (short)-1, (short)-1, (short)-1);
	}

	public RJPoolErrorItem(long code, int poolId, 
			short ldkc, short cu, short ldev){
		// The long code is cast to int, so only its low 32 bits are kept.
		this.code = (int)code;
		this.poolId = poolId;
		this.ldkc = ldkc;
		this.cu = cu;
		this.ldev = ldev;
	}

	public int getCode(){
		return code;
	}
	
	public int getPoolId(){
		return poolId;
	}
	
	public int getLdkc(){
		return ldkc;
	}
	
	public int getCu(){
		return cu;
	}
	
	public int getLdev(){
		return ldev;
	}

    /****************************************************************
     * プールIDの変更
     * @param poolId
     */
	public void setPoolId(int poolId){
		this.poolId = poolId;
	}

	/**
	 * プールIDでの等号判定の実装
	 */
	public boolean equals(Object object){
		// Two items with different codes but the same pool id are equal, so a set keeps only one
		// error per pool.
		boolean result = false;
		if(object instanceof RJPoolErrorItem){
			result = (this.poolId == ((RJPoolErrorItem)object).getPoolId());
		}
		return result;
	}

	/**
	 * プールIDでのハッシュコードの実装
	 */
	public int hashCode(){
		return poolId;
	}
	
	/**
	 * プールIDでの比較の実装
	 */
	public int compareTo(Object object){
		// A non-RJPoolErrorItem argument makes this item compare as larger.
		int result = 1;   //比較対象が不明なら大きい方にする
		if(object instanceof RJPoolErrorItem){
			// Returns the difference of pool ids, so pool 3 against pool 5 gives -2 and sorts
			// first.
			result = this.poolId - ((RJPoolErrorItem)object).getPoolId();
		}
		return result;
	}
	
	public String toString(){
		String ldevStr = "--:--:--"; 
		
		// A negative CU prints the placeholder "--:--:--" in place of an LDEV address.
		if(cu >= 0){
			ldevStr = new RJPoolLdevElement(
				ldkc, cu, ldev
				).toString();
		}

		return new StringBuffer("PoolErrorItem [")
			.append("code=").append(code)
			.append(", poolId=").append(poolId)
			.append(", LDEV=").append(ldevStr)
			.append("]")
			.toString();			
	}
	
}
