/*
 * Describes one planned pair for the create-pair wizard: the P-VOL LU path, snapshot group, pool
 * and MU number are fixed at construction, while an S-VOL path and a replace flag can be set and
 * cleared later. Instances order by P-VOL LDKC, CU, LDEV and then MU, and their string form is a
 * cached hex key built from the P-VOL index and MU. The two static factories make comparators that
 * accept either pair infos or bare key objects, so a sorted list of pair infos can be
 * binary-searched with an SJmoLdevIndex or SJmoTiPvolMu key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreateTIPairInfo implements Serializable, Comparable<SJctrCreateTIPairInfo> 
{
	private static final long serialVersionUID = 3119436308202594907L;
	
	private SJmoPortLunDetail pVolPathInfo		= null;
	private SJmoPortLunDetail sVolPathInfo		= null;
	private SJmoSnapshotSetInfo snapshotGrpInfo	= null;
	private SJmoPoolNameInfo poolNameInfo		= null;
	private short muNum							= -1;
	/**
	 * pairStatus keeps -1 and snapshotDate keeps null when the four-argument constructor is used.
	 */
	private short pairStatus					= -1;
	private Date snapshotDate					= null;
	/**
	 * Empty until getIndexKey first builds it; pVolPathInfo and muNum are only set in the
	 * constructors, so the cached key stays in step with them.
	 */
	private String indexKey						= "";
	private boolean replace						= false;
	

	public SJctrCreateTIPairInfo(SJmoPortLunDetail pVolPathInfo, SJmoSnapshotSetInfo snapshotGrpInfo,
			SJmoPoolNameInfo poolNameInfo, short muNum)
	{
		this.pVolPathInfo		= pVolPathInfo;
		this.snapshotGrpInfo	= snapshotGrpInfo;
		this.poolNameInfo		= poolNameInfo;
		this.muNum				= muNum;
	}
	
	public SJctrCreateTIPairInfo(SJmoPortLunDetail pVolPathInfo, SJmoSnapshotSetInfo snapshotGrpInfo,
			SJmoPoolNameInfo poolNameInfo, short muNum, short pairStatus, Date snapshotDate)
	{
		this(pVolPathInfo, snapshotGrpInfo, poolNameInfo, muNum);
		this.pairStatus		= pairStatus;
		this.snapshotDate	= snapshotDate;
	}
	
	public SJmoPortLunDetail getPVolLuPathInfo()
	{
		return this.pVolPathInfo;
	}
	
	public SJmoPortLunDetail getSVolLuPathInfo()
	{
		return this.sVolPathInfo;
	}
	
	public SJmoSnapshotSetInfo getSnapshotGroupInfo()
	{
		return this.snapshotGrpInfo;
	}
	
	public SJmoPoolNameInfo getPoolNameInfo()
	{
		return this.poolNameInfo;
	}
	
	public short getMuNum()
	{
		return this.muNum;
	}
	
	public void setSVolLuPathInfo(SJmoPortLunDetail sVolPathInfo)
	{
		this.sVolPathInfo		= sVolPathInfo;
		setSVolLuPathInfo(sVolPathInfo, false);
	}
	
	/**
	 * Both the path and the flag are overwritten; the one-argument overload passes false, so
	 * setting a path that way clears an earlier replace mark.
	 */
	public void setSVolLuPathInfo(SJmoPortLunDetail sVolPathInfo, boolean replace)
	{
		this.sVolPathInfo		= sVolPathInfo;
		this.replace			= replace;
	}
	
	public short getPairStatus()
	{
		return this.pairStatus;
	}
	
	public Date getSnapshotDate()
	{
		return this.snapshotDate;
	}
	
	public boolean isReplace()
	{
		return this.replace;
	}
	
	/**
	 * Returns the previous S-VOL path, or null if none was set, and resets the pair to having no
	 * S-VOL with replace false.
	 */
	public SJmoPortLunDetail clearSVolLuPathInfo()
	{
		SJmoPortLunDetail ret	= sVolPathInfo;
		sVolPathInfo			= null;
		replace					= false;
		
		return ret;
	}
	
	/**
	 * Fields are compared by subtraction and the first non-zero difference wins. Example: P-VOLs
	 * both at LDKC 0, CU 1, LDEV 5, with MU 2 here and MU 0 in obj, give 0, 0, 0 and then 2, so
	 * this sorts after obj. Both P-VOL paths must be non-null.
	 */
	public int compareTo(SJctrCreateTIPairInfo obj)
	{
		SJmoPortLunDetail luPathInfo = obj.getPVolLuPathInfo();
		int ret = this.pVolPathInfo.getSLDKC() - luPathInfo.getSLDKC();
		if (ret != 0){
			return ret;
		}
		
		ret = this.pVolPathInfo.getSCU() - luPathInfo.getSCU();
		if (ret != 0){
			return ret;
		}
		
		ret = this.pVolPathInfo.getSLDEV() - luPathInfo.getSLDEV();
		if (ret != 0){
			return ret;
		}
		
		ret = this.muNum - obj.getMuNum();
		return ret;
	}
	
	public String toString()
	{
		return this.getIndexKey();
	}
	
	/**
	 * Built on the first call from SJctrReplicationUtility.getLdevIndexKey for the P-VOL,
	 * formatted to hex with width 6, followed by the MU formatted with width 4; later calls and
	 * toString reuse it.
	 */
	public String getIndexKey()
	{
		if(indexKey.length() == 0){
			int ldevKey = SJctrReplicationUtility.getLdevIndexKey(this.pVolPathInfo);
			indexKey = SJctrComUtility.toHexString(ldevKey, 6, true) + SJctrComUtility.toHexString(muNum, 4, true);
		}
		
		return indexKey;
	}
	
	/**
	 * compare accepts SJmoLdevIndex or SJctrCreateTIPairInfo on either side. A pair info is
	 * reduced to its P-VOL LDKC, CU and LDEV, so MU is ignored and pairs on the same P-VOL compare
	 * equal; any other type fails the cast.
	 */
	public static Comparator<Object> CreatePVolComparator()
	{
		Comparator<Object> pVolComp = new Comparator<Object>()
				{
					// Scratch indexes, one per argument position, are refilled on each compare
					// call instead of new ones being allocated; a returned scratch is overwritten
					// by the next call.
					private SJmoLdevIndex ldev1 = new SJmoLdevIndex();
					private SJmoLdevIndex ldev2 = new SJmoLdevIndex();
					
					public int compare(Object o1, Object o2)
					{
						SJmoLdevIndex compLdev1 = getCompLdev(ldev1, o1);
						SJmoLdevIndex compLdev2 = getCompLdev(ldev2, o2);
						return compLdev1.compareTo(compLdev2);
					}
					
					private SJmoLdevIndex getCompLdev(SJmoLdevIndex ldevindex, Object obj)
					{
						if(obj instanceof SJmoLdevIndex){
							return (SJmoLdevIndex)obj;
						}else{
							SJctrCreateTIPairInfo createPairInfo = (SJctrCreateTIPairInfo)obj;
							SJmoPortLunDetail pVolPathInfo = createPairInfo.getPVolLuPathInfo();
							ldevindex.setLdevIndex(pVolPathInfo.getSLDKC(), pVolPathInfo.getSCU(), pVolPathInfo.getSLDEV());
							return ldevindex;
						}
					}
				};
		
		return pVolComp;
	}
	
	/**
	 * Works like CreatePVolComparator but keys on P-VOL plus MU and accepts SJmoTiPvolMu keys or
	 * pair infos. Its scratch keys come from createTiPVolMuInfo with every field -1 and are
	 * refilled on each call.
	 */
	public static Comparator<Object> CreatePVoMuComparator()
	{
		Comparator<Object> pVolComp = new Comparator<Object>()
				{
					private SJmoTiPvolMu pvolMu1 = SJctrCreateTIPairUtility.createTiPVolMuInfo();
					private SJmoTiPvolMu pvolMu2 = SJctrCreateTIPairUtility.createTiPVolMuInfo();
					
					public int compare(Object o1, Object o2)
					{
						SJmoTiPvolMu compPVolMu1 = getCompPVolMu(pvolMu1, o1);
						SJmoTiPvolMu compPVolMu2 = getCompPVolMu(pvolMu2, o2);
						int ret = compPVolMu1.compareTo(compPVolMu2);
						
						// When SJmoTiPvolMu.compareTo reports equal, the MU difference decides;
						// for example, the same P-VOL with MU 3 against MU 1 gives 2.
						if(ret == 0){
							ret = compPVolMu1.getMu() - compPVolMu2.getMu();
						}
						return ret;
					}
					
					private SJmoTiPvolMu getCompPVolMu(SJmoTiPvolMu pvolMu, Object obj)
					{
						if(obj instanceof SJmoTiPvolMu){
							return (SJmoTiPvolMu)obj;
						}else{
							SJctrCreateTIPairInfo createPairInfo = (SJctrCreateTIPairInfo)obj;
							SJmoPortLunDetail pVolPathInfo = createPairInfo.getPVolLuPathInfo();
							pvolMu.setLdevIndex(pVolPathInfo.getSLDKC(), pVolPathInfo.getSCU(), pVolPathInfo.getSLDEV());
							pvolMu.setMu(createPairInfo.getMuNum());
							return pvolMu;
						}
					}
				};
		
		return pVolComp;
	}
}
