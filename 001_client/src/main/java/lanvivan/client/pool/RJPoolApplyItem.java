/*
 * Holds one pool's pending request: the requested functions as RJPoolApplyData ID_* bits in func,
 * the functions that may still start in allowFunc, its threshold, grain size, kind and volumes.
 * RJPoolApplyData keeps one per pool id and folds later requests in through merge, whose result
 * decides whether the pool stays pending. When a batch is sent, each create*Param method returns a
 * server data object only if its function bit is set, copying the int fields down to short or
 * byte. Equality, hashing and ordering use the pool id alone.
 */
package lanvivan.client.pool;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.common.Robj_interface_QSPoolVolData;
import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.QSUpdatePoolData;


public class RJPoolApplyItem implements Comparable
{
    /**
     * Valid pool ids run from 0 to 127; the default id -1 fails isPoolIdValidity.
     */
    public static final int POOLID_MIN		= 0x0;
    public static final int POOLID_MAX      = 0x7F;
    public static final int THRESHOLD_MIN	= 20;
    public static final int THRESHOLD_MIN_AOU= 5;
    public static final int THRESHOLD_MAX   = 95;
    public static final int THRESHOLD_DEF	= 80;
	public static final int THRESHOLD_DEF_AOU = 70;
    public static final int THRESHOLD_INC	= 5;
    public static final int GRAIN_SIZE_QS   = 0x01;
	public static final int GRAIN_SIZE_AOU  = 0xa8;

	/**
	 * func drives the create*Param methods, while allowFunc is read only by RJPoolApplyData.isOK
	 * and isExist.
	 */
	private int func		= 0x00;
	private int allowFunc	= 0x00;
	private int poolId		= -1;
	private int threshold                               = RJPoolApplyItem.THRESHOLD_DEF;
    private int fixThreshold                            = RJPoolApplyItem.THRESHOLD_DEF;
	private int grainSize                               = GRAIN_SIZE_QS;
	private int kind                                    = 1;
    private int usedPercent                             = 0;
	private ArrayList poolVolList	= new ArrayList();
	/**
	 * An invalid item is never stored, and passed to merge it makes merge return false, so the
	 * pool's pending entry is dropped.
	 */
	private boolean invalidity	= false;
	
	public RJPoolApplyItem()
	{
		this(-1);
	}
	
	public RJPoolApplyItem(int id)
	{
		super();
		poolId = id;
	}
	
	public int getFunc()
	{
		return this.func;
	}
	
	public void setFunc(int func)
	{
		this.func = func;
	}
	
	public int getAllowFunc()
	{
		return this.allowFunc;
	}
	
	public void setAllowFunc(int allowFunc)
	{
		this.allowFunc = allowFunc;
	}
	
	public boolean isFunc(int id)
	{
		
		// True if any bit of id is set, so an item with func 0x6 answers true for both ID_ADD and
		// ID_CHANGE.
		return	(func & id) != 0;
	}
	
	public int getPoolId()
	{
		return poolId;
	}
	
	public void setPoolId(int id)
	{
		poolId = id;
	}
	
	public boolean isPoolIdValidity()
	{
		return POOLID_MIN<=poolId && poolId<=POOLID_MAX;
	}

	public boolean equals(Object o)
	{
		boolean	ret = false;
		// Items are equal when their pool ids match, whatever their functions or volumes; hashCode
		// returns the id to stay consistent with this.
		if (o instanceof RJPoolApplyItem) 
			ret = (poolId == ((RJPoolApplyItem)o).getPoolId());
		return ret;
	}

	public int hashCode()
	{
		return poolId;
	}
	
	public int compareTo(Object o)
	{
		int ret	= 1;
		if (o instanceof RJPoolApplyItem) 
			ret = poolId - ((RJPoolApplyItem)o).getPoolId();
		return ret;
	}
	
	public int getThreshold()
	{
		return this.threshold;
	}
	
	public void setThreshold(int threshold)
	{
		this.threshold = threshold;
	}

    public int getFixThreshold()
    {
        return this.fixThreshold;
    }
    
    public void setFixThreshold(int fixThreshold)
    {
        this.fixThreshold = fixThreshold;
    }

	public int getGrainSize()
	{
		return this.grainSize;
	}
	
	public void setGrainSize(int grainSize)
	{
		this.grainSize = grainSize;
	}
	
    public int getKind()
    {
        return this.kind;
    }
    
    public void setKind(int kind)
    {
        this.kind = kind;
    }

    public int getUsedPercent()
    {
        return this.usedPercent;
    }
    
    public void setUsedPercent(int usedPercent)
    {
        this.usedPercent = usedPercent;
    }

	public ArrayList getPoolVolList()
	{
		// Returns the live list, not a copy, so merge and isExist read and change the item's own
		// volumes through it.
		return this.poolVolList;
	}
	
	public void addPoolVol(RJPoolLdevElement element)
	{
		this.poolVolList.add(element);
	}
	
	public boolean isInvalidity()
	{
		return this.invalidity;
	}
	
	public void setInvalidity(boolean flag)
	{
		this.invalidity = flag;
	}
	
	public boolean merge(RJPoolApplyItem item)
	{
		boolean ret	= false;
		// An invalid incoming item changes nothing, and the result stays false.
		if (!item.isInvalidity()){
			ret			= true;
			int putFunc	= item.getFunc();
			// An item already pending a pool add keeps func 0x2 and just gains the volumes, so
			// they go out with the add; any other func gains bit 0x1, so 0x4 becomes 0x5.
			if (putFunc == RJPoolApplyData.ID_ADDVOL){
				if (this.func != RJPoolApplyData.ID_ADD)
					func |= putFunc;
				this.poolVolList.addAll(item.getPoolVolList());
			}else if (putFunc == RJPoolApplyData.ID_DELETE){
			    // A delete replaces every earlier function with 0x10, drops the volumes and sets
			    // both thresholds to -1, which toString then omits.
			    this.func            = putFunc;
                this.threshold       = -1;
                this.fixThreshold    = -1;
                this.grainSize       = item.getGrainSize();
                this.kind            = item.getKind();
                this.poolVolList.clear();
			}else if (putFunc == RJPoolApplyData.ID_DELVOL){
                // Removes each pending volume listed in the incoming item, walking backwards so a
                // removal does not shift entries not yet checked.
                ArrayList vols = item.getPoolVolList();
                for (int i=this.poolVolList.size()-1; i>=0; i--){
                    if (vols.contains(this.poolVolList.get(i))) {
                        this.poolVolList.remove(i);
                    }
                }
                // With no volumes left the volume-add bit is cleared; if that leaves func 0, as
                // for a pool that only had volumes queued, merge returns false and the pool leaves
                // the pending map.
                if (this.poolVolList.size() <= 0) {
                    this.func &= ~RJPoolApplyData.ID_ADDVOL;
                }
                if (this.func == 0x0) {
                    ret = false;
                }
			}else{
				// For add, change or restore the bit is OR-ed in, and the newer threshold, fixed
				// threshold, grain size and kind replace the old ones.
				this.func		|= putFunc;
				this.threshold	= item.getThreshold();
				this.fixThreshold   = item.getFixThreshold();
				this.grainSize		= item.getGrainSize();
				this.kind           = item.getKind();
			}
		}
		return ret;
	}
	
	public QSAddPoolData createAddParam()
	{
		QSAddPoolData param	= null;
		if (isFunc(RJPoolApplyData.ID_ADD)){
			param					= new QSAddPoolData();
			param.sPoolId		= (short)poolId;
            // Int fields are narrowed by cast, to short for id, thresholds and grain size and to
            // byte for kind, keeping only the low bits.
            param.sPoolFixThreshold = (short)fixThreshold;
			param.sPoolThreshold	= (short)threshold;
			param.sPoolGrainSize	= (short)grainSize;
            param.byPoolKind      = (byte)kind;
			QSPoolVolData[] data	= createPoolVols();
			// The volume array is set only when there are volumes; RJPoolApplyData.setApplyData
			// returns -1 for an add without one.
			if (data != null) param.objPoolVolData = (Robj_interface_QSPoolVolData[])data;
		}
		return param;
	}
	
	public QSUpdatePoolData createDeleteParam()
	{
		QSUpdatePoolData param	= null;
		if (isFunc(RJPoolApplyData.ID_DELETE)){
			param = new QSUpdatePoolData();
			param.sPoolId = (short)poolId;
		}
		return param;
	}

	public QSRecoveryPoolData createRestoreParam()
	{
		QSRecoveryPoolData param	= null;
		if (isFunc(RJPoolApplyData.ID_RESTORE)){
			param						= new QSRecoveryPoolData();
			param.sPoolId			= (short)poolId;
			// A restore request always carries error code 0.
			param.lErrorCode			= 0L;
		}
		return param;
	}
	
	public QSUpdatePoolData createChangeParam()
	{
		QSUpdatePoolData param = null;
		if (isFunc(RJPoolApplyData.ID_CHANGE)){
			param					= new QSUpdatePoolData();
			param.sPoolId		= (short)poolId;
			// Unlike the add params, the change param carries no fixed threshold and no volumes.
			param.sPoolThreshold	= (short)threshold;
			param.sPoolGrainSize	= (short)grainSize;
            param.byPoolKind      = (byte)kind;
		}
		return param;
	}

	public QSAddPoolData createAddVolParam()
	{
		QSAddPoolData param	= null;
		// Built like createAddParam but keyed on the volume-add bit.
		if (isFunc(RJPoolApplyData.ID_ADDVOL)){
			param					= new QSAddPoolData();
			param.sPoolId		= (short)poolId;
            param.sPoolThreshold    = (short)threshold;
            param.sPoolFixThreshold = (short)fixThreshold;
            param.sPoolGrainSize    = (short)grainSize;
            param.byPoolKind      = (byte)kind;
			QSPoolVolData[] data	= createPoolVols();
			if (data != null) param.objPoolVolData = (Robj_interface_QSPoolVolData[])data;
		}
		return param;
	}
	
	private QSPoolVolData[] createPoolVols()
	{
		QSPoolVolData[] array	= null;
		// An empty list yields null rather than a zero-length array, and callers test for that
		// null.
		if (0 < poolVolList.size()){
			array	= new QSPoolVolData[poolVolList.size()];
			int i				= 0;
			for (Iterator it = poolVolList.iterator(); it.hasNext();){
				RJPoolLdevElement element = (RJPoolLdevElement)it.next();
				array[i]				= new QSPoolVolData();
				// Each volume is copied as its LDKC, CU and LDEV numbers narrowed to short.
				array[i].sLDKC	= (short)element.getLDKC();
				array[i].sCU		= (short)element.getCU();
				array[i].sLDEV	= (short)element.getLdev();
				i++;
			}
		}
		return array;
	}

	public String toString()
	{
		String ret	= new String("");
		ret += "Id=" + poolId;
        ret += ", FixThreshold=" + fixThreshold;
        // A negative threshold, as a delete merge sets, is left out of the log text.
        if (0 <= threshold ) ret += ", Threshold=" + threshold;
		ret += ", GrainSize=" + grainSize;
		ret += ", Kind=" + kind;
		int i	= 0;
		Iterator it = poolVolList.iterator();
		if (it.hasNext()){
			RJPoolLdevElement el = (RJPoolLdevElement) it.next();
			ret += ", [" + el.toString();
			while (it.hasNext()){
				// At most nine volumes are listed, the first plus up to eight more counted by i;
				// with ten or more, three dots follow the ninth.
				if (8 <= i){
					ret += " ...";
					break;
				}
				el = (RJPoolLdevElement) it.next();
				ret += ", " + el.toString();
				i++;
			}
			ret += "]";
		}
		return ret;
	}

}
