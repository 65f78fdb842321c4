/*
 * Collects pending pool edits, one merged RJPoolApplyItem per pool id, and turns them into server
 * command objects handed to supplier.setObject. Each request method tags the item with a function
 * bit and an allow mask, merges it into itemMap through registItem, and logs it. isOK ANDs the
 * allow masks of all pending items to decide whether another function may start. A caller drains
 * the state with setNextApplyData followed by clearNextApplyData: pending items are sent first,
 * and the sim-complete notice only once the map is empty.
 */
package lanvivan.client.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.QSUpdatePoolData;
import lanvivan.serverux.dataimpl.SetAOUSIMComplete;
import lanvivan.serverux.dataimpl.SetQSAddPool;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;
import lanvivan.serverux.dataimpl.SetQSSIMComplete;
import lanvivan.serverux.dataimpl.SetQSUpdatePool;
import lanvivan.serverux.dataimpl.SetQSVFSInitialize;


public class RJPoolApplyData 
{
	/**
	 * ID_* values are single bits OR-ed into an item's func and allow masks; CMD_* values go into
	 * the lComannd field of command objects, so ID_ADD and ID_ADDVOL differ as bits but share
	 * command code 1.
	 */
	public static final int ID_ADD				= 0x00000002;
	private static final int CMD_ADD			= 1;
	public static final int ID_CHANGE			= 0x00000004;
	private static final int CMD_CHANGE			= 3;
	public static final int ID_RESTORE			= 0x00000008;
	private static final int CMD_RESTORE		= -1;
    public static final int ID_DELETE           = 0x00000010;
    private static final int CMD_DELETE         = 2;
    public static final int ID_ADDVOL           = 0x00000001;
    private static final int CMD_ADDVOL         = 1;
    public static final int ID_DELVOL           = 0x00000020;

	
	/**
	 * Pending items keyed by Integer pool id; registItem keeps at most one item per pool and
	 * merges later requests into it.
	 */
	private HashMap itemMap		= new HashMap();
	/**
	 * Set from outside through setSimComplete, and sent only on a call where no pool item is
	 * pending.
	 */
	private boolean simComplete	= false;
	
	private RJPoolDataSupplier	supplier;
	
	public RJPoolApplyData(RJPoolDataSupplier supplier)
	{
		this.supplier	= supplier;
	}
	
	public void addPoolInfo(RJPoolApplyItem item)
	{
		item.setFunc(ID_ADD);
		// The allow mask 0x3 lets a volume add follow a pending pool add, while isOK(ID_CHANGE)
		// becomes false because 0x3 & 0x4 is 0.
		item.setAllowFunc(ID_ADD|ID_ADDVOL);
		registItem(item);
		supplier.putLog("[Pool]", "[addPoolInfo]", item.toString());
	}
	
	public void changePoolInfo(RJPoolApplyItem item)
	{
		item.setFunc(ID_CHANGE);
		item.setAllowFunc(ID_CHANGE);
		registItem(item);
		supplier.putLog("[Pool]", "[changePoolInfo]", item.toString());
	}
	
	public void restorePoolInfo(RJPoolApplyItem item)
	{
		item.setFunc(ID_RESTORE);
		item.setAllowFunc(ID_RESTORE);
		registItem(item);
		supplier.putLog("[Pool]", "[restorePoolInfo]", item.toString());
	}
	
    public void deletePoolInfo(RJPoolApplyItem item)
    {
        item.setFunc(ID_DELETE);
        item.setAllowFunc(ID_DELETE);
        registItem(item);
		supplier.putLog("[Pool]", "[deletePoolInfo]", item.toString());
    }

    public void addPoolVol(RJPoolApplyItem item)
    {
        item.setFunc(ID_ADDVOL);
        item.setAllowFunc(ID_ADD|ID_ADDVOL);
        registItem(item);
		supplier.putLog("[Pool]", "[addPoolVol]", item.toString());
    }

    public void deletePoolVol(RJPoolApplyItem item)
    {
        item.setFunc(ID_DELVOL);
        // No allow mask is set here; when merged, the pending item for the pool keeps its own
        // mask, because merge never changes allowFunc.
        registItem(item);
		supplier.putLog("[Pool]", "[deletePoolVol]", item.toString());
    }
    
	public boolean isOK(int function)
	{
		// allowed only if every pending item permits the function
		int allowFunc	= 0xFFFF;
		boolean ret		= false;
		for (Iterator it = itemMap.keySet().iterator(); it.hasNext();){
			Integer index				= (Integer)it.next();
			RJPoolApplyItem item = (RJPoolApplyItem) itemMap.get(index);
			allowFunc &= item.getAllowFunc();
		}
		// Example: pending masks 0x3 and 0x4 AND to 0, so nothing is allowed; with an empty map
		// the mask stays 0xFFFF and any function up to bit 15 passes.
		if ((allowFunc & function) != 0) ret = true;
		return ret;
	}
	
	private void registItem(RJPoolApplyItem item)
	{
		Integer index 				= new Integer(item.getPoolId());
		RJPoolApplyItem merge	= (RJPoolApplyItem)itemMap.get(index);
		// The first item registered for a pool stays the stored object; later ones only feed
		// merge, and their allow mask is dropped. merge returns false for an invalid incoming item
		// or when a volume delete leaves no function, and either case removes the pool's pending
		// entry.
		if (merge != null){
			if (!merge.merge(item)) itemMap.remove(index);
		}else {
			// An invalid item with no pending entry is not stored at all.
			if (!item.isInvalidity()) itemMap.put(index, item);
		}
	}
	
	public void setSimComplete(boolean flag)
	{
		simComplete = flag;

	}
	
	public int setNextApplyData()
	{
		int ret			= 0;
		// Pending items take priority over the sim-complete notice; the result is 0 when there is
		// nothing to send.
		if (isApplyData()) ret = setApplyData();
		else if (isSimComplete()) ret = setSimCompleteData();
		return ret;
	}
	public void clearNextApplyData()
	{
		// Clears the same stage setNextApplyData chose, so it belongs right after that call; items
		// registered in between would be cleared unsent.
		if (isApplyData()) itemMap.clear();
		else if (isSimComplete()) setSimComplete(false);
	}
	
	public void clearAllApplyData()
	{
    	itemMap.clear();
    	setSimComplete(false);
	}
	
	public int setApplyData()
	{
		int ret				= 0;		
		ArrayList listAdd	= new ArrayList();
		ArrayList listChg	= new ArrayList();
		ArrayList listRes	= new ArrayList();
		ArrayList listDel	= new ArrayList();
		ArrayList listAdv   = new ArrayList();
        // One item can feed several lists, one per function bit in its func, since each
        // create*Param returns null unless its bit is set.
        for (Iterator it = itemMap.keySet().iterator(); it.hasNext();){
			Integer index				= (Integer)it.next();
			RJPoolApplyItem item	= (RJPoolApplyItem) itemMap.get(index);
			if (item != null){
				QSAddPoolData param					= null;
				param = item.createAddParam();
				if (param != null){
					// If an add param carries no volume array, the whole batch stops with -1
					// before any command is sent, and itemMap is left as it was.
					if (param.objPoolVolData == null) return ret = -1;
					listAdd.add(param);
				}

				QSUpdatePoolData param2				= null;
				param2 = item.createChangeParam();
				if (param2 != null) listChg.add(param2);
				QSUpdatePoolData param4				= null;
				param4 = item.createDeleteParam();
				if (param4 != null){
                    listDel.add(param4);
				}

				QSRecoveryPoolData param3			= null;
				param3 = item.createRestoreParam();
				if (param3 != null) listRes.add(param3);

				QSAddPoolData param6				= null;
				param6 = item.createAddVolParam();
				if (param6 != null){
				    // Volume-add params join listAdd, so they go out inside the same CMD_ADD
				    // command as new pools.
				    listAdd.add(param6);
				}



			}
		}
		
		// Commands go out in a fixed order, add, change, delete, then restore, each as one array
		// command covering all pools of that kind.
		if (ret == 0){
            if (0 < listAdd.size()){
        		SetQSAddPool cmd	= new SetQSAddPool();
        		cmd.lComannd		= CMD_ADD;
        		cmd.objPoolData	= (QSAddPoolData[]) listAdd.toArray(new QSAddPoolData[0]);
        		supplier.setObject(cmd);
            }

		    if (0 < listChg.size()){
		        SetQSUpdatePool cmd2						= new SetQSUpdatePool();
		        cmd2.lComannd									= CMD_CHANGE;
		        cmd2.objPoolData								= (QSUpdatePoolData[]) listChg.toArray(new QSUpdatePoolData[0]);
		        supplier.setObject(cmd2);				
		    }

		    if (0 < listDel.size()){
		        SetQSUpdatePool cmd4						= new SetQSUpdatePool();
		        cmd4.lComannd									= CMD_DELETE;
		        cmd4.objPoolData								= (QSUpdatePoolData[]) listDel.toArray(new QSUpdatePoolData[0]);
		        supplier.setObject(cmd4);				
		    }

		    if (0 < listRes.size()){
				SetQSRecoveryPool cmd3		= new SetQSRecoveryPool();
				// The restore command gets no command code; only its pool data array is filled.
				cmd3.objPoolData			= (QSRecoveryPoolData[]) listRes.toArray(new QSRecoveryPoolData[0]);
				supplier.setObject(cmd3);
		    }
            if (0 < listAdv.size()){
                SetQSAddPool cmd6                        = new SetQSAddPool();
                cmd6.lComannd                                    = CMD_ADDVOL;
                cmd6.objPoolData                                 = (QSAddPoolData[]) listAdv.toArray(new QSAddPoolData[0]);
                supplier.setObject(cmd6);
            }
		}
		return ret;
	}

    public void setInitializeData()
    {
    	// Sends a bare initialize object; itemMap and simComplete are left unchanged.
    	SetQSVFSInitialize obj = new SetQSVFSInitialize();
        supplier.setObject(obj);
        return;
    }
    
	public int setSimCompleteData()
	{
		int ret				= 0;
		// Two completion notices go out, the QS one first and then the AOU one; the result is
		// always 0.
		SetQSSIMComplete cmd		= new SetQSSIMComplete();
		supplier.setObject(cmd);
		SetAOUSIMComplete ao_cmd	= new SetAOUSIMComplete();
		supplier.setObject(ao_cmd);
		return ret;
	}
	
	public boolean isApplyData()
	{
		return !this.itemMap.isEmpty();
	}
	
	public boolean isSimComplete()
	{
		return simComplete;
	}
	
	public boolean chkSts()
	{
		// True while setNextApplyData still has something to send.
		return isApplyData() || isSimComplete();
	}
	
    public boolean isExist(RJPoolLdevElement element ) {
        Iterator iterator1 =  itemMap.keySet().iterator() ;
        
        for ( ; iterator1.hasNext(); )   {
            int poolId = ( (Integer)iterator1.next()).intValue();
            
            RJPoolApplyItem item = (RJPoolApplyItem)itemMap.get( new Integer(poolId)) ;

            // only items pending a pool add or volume add are searched
            if ( item.getAllowFunc() != (ID_ADD|ID_ADDVOL) )
            	continue ;
            
        	// Each queued volume is compared with RJPoolLdevElement.equals, and the first match in
        	// any such pool returns true.
        	ArrayList list = item.getPoolVolList() ;
        	
        	for ( Iterator i = list.iterator(); i.hasNext(); ) {
        		RJPoolLdevElement e = (RJPoolLdevElement) i.next() ;
        		if ( e.equals(element) )
        			return true ;
        	}
        }
        return false ;
    }
}
