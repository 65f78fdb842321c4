/*
 * Holds the id, capacity texts, thresholds and usage figures of one pool. Equality and hashing
 * depend on the pool id alone, so a set or map keeps one entry per id.
 */
package lanvivan.client.monitor.com;

public class RJHihAouPoolInfo {
	
	private Integer poolId = null;
	private String poolCapa = null;
	private String poolRemaining = null;
	private short poolThreshold=0;
	private short poolFixedThreshold=0;
	private long poolStatus=0;
	private long poolUsed=0;
	private long poolCapacity=0;


	public RJHihAouPoolInfo(short id){
		poolId = new Integer(id);
	}

	public RJHihAouPoolInfo(Integer id,String poolCapa,String poolRemaining){
		this.poolId = id;
		this.poolCapa = poolCapa;
		this.poolRemaining = poolRemaining;
	}
	
    public RJHihAouPoolInfo(Integer id,String poolCapa,String poolRemaining,
    		@SuppressWarnings("hiding") short poolThreshold,@SuppressWarnings("hiding") short poolFixedThreshold,
    		@SuppressWarnings("hiding") long poolStatus,@SuppressWarnings("hiding") long poolUsed,
    		@SuppressWarnings("hiding") long poolCapacity){
        // Reuses the three-argument constructor for the id and capacity texts, then sets the
        // numeric fields.
        this(id,poolCapa,poolRemaining);
        this.poolThreshold=poolThreshold;
        this.poolFixedThreshold=poolFixedThreshold;
        this.poolStatus=poolStatus;
        this.poolUsed=poolUsed;
        this.poolCapacity=poolCapacity;
    }


	public Integer getPoolId(){
		return poolId;
	}
	
	public String getPoolCapacity(){
		return poolCapa;
	}
	
	public String getPoolRemainderCapacity(){
		return poolRemaining;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if(obj instanceof RJHihAouPoolInfo){
			// Other fields are not compared, so two infos with the same id but different
			// capacities are equal.
			result = ((RJHihAouPoolInfo)obj).poolId.equals(this.poolId);
		}
		return result;	
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals because both depend only on poolId.
		return poolId.intValue();	
	}

	public void setPoolThreshold(short ts){
	    poolThreshold=ts;
	}

	public short getPoolThreshold() {
	    // Returns the smaller of the two thresholds: with 80 and a fixed 70 it returns 70, and
	    // with 60 and 70 it returns 60.
	    return (poolThreshold>=poolFixedThreshold)?poolFixedThreshold :poolThreshold;
	}
	
	public long getPoolStatus() {
        return poolStatus;
    }
	public long getPoolUsed() {
        return poolUsed;
    }
	public long getLPoolCapacity() {
        return poolCapacity;
    }
	
}
