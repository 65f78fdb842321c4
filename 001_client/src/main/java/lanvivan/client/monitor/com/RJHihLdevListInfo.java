/*
 * Splits the LDEVs of one parity group into fixed-size pages for a paged list. The first getList
 * call fetches the group's LDEVs from the supplier, fills the page combo and the page map, and
 * caches the array. Later calls only pick a page, until entryClear drops the cache.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;

// *****************************************************************
// LDEV List Information
// *****************************************************************
public class RJHihLdevListInfo extends RJHihPageListInfo {
	
	// Parity Group
	private Robj_interface_RJiPGIndex mPG = null;
	// LDEVs of the Parity Group
	private Robj_interface_RJiLDEVIndex[] mLDEVs = null;
	
	//******************************
	// Constructor
	//******************************
	public RJHihLdevListInfo(
			RJHihDataSupplier supplier,
			RJcTreePanel treePanel,
			RJcElement element) {
		
		super(supplier, treePanel, element);
		
		// Only a parity group element sets mPG; for any other element mPG stays null and is passed
		// to the supplier as is.
		if (element instanceof RJHihPGrpElement) {
			
			this.mPG = ((RJHihPGrpElement)element).getPGIndex();
		}
	}
	
	//******************************
	// Page No. List
	//******************************
	public Robj_interface_RJiLDEVIndex[] getList(int index) {
		
		Robj_interface_RJiLDEVIndex[] rtn = new Robj_interface_RJiLDEVIndex[0];
		
		// Reset first, so an index out of range returns an empty array and leaves the current page
		// at 0.
		currentPage = 0;
		
		// Example with PAGE_LIMIT 100 and 250 LDEVs: totalPage = 2 + 1 = 3, and the loop stores
		// pages of 100, 100 and 50.
		if (mLDEVs ==  null) {
			// LDEV Acquisition
			mLDEVs = supplier.getPGLDEVNumber(mPG);
			// Total Page
			totalPage = (mLDEVs.length / PAGE_LIMIT) + (mLDEVs.length % PAGE_LIMIT > 0 ? 1 : 0);
			// Page Combo
			pageComboModel.setItems(getItems(totalPage));
			// Page List
			pageList = getItems(totalPage);
			
			int start = 0;
			int len   = mLDEVs.length;
			
			// Split into Pages
			for (int loop = 0; loop < totalPage || loop == 0; loop++) {
				
				Robj_interface_RJiLDEVIndex[] entryList = null;
				
				// With zero LDEVs totalPage is 0, but the loop == 0 clause still runs the loop
				// once, and it takes this branch with len 0.
				if (len <= PAGE_LIMIT) {
					// Last Page
					entryList = new Robj_interface_RJiLDEVIndex[len];
					System.arraycopy(mLDEVs, start, entryList, 0, len);
					map.put(pageList.get(loop), entryList);
					break;
				} else {
					// Full Page
					entryList = new Robj_interface_RJiLDEVIndex[PAGE_LIMIT];
					System.arraycopy(mLDEVs, start, entryList, 0, PAGE_LIMIT);
					map.put(pageList.get(loop), entryList);
					start += PAGE_LIMIT;
					len   -= PAGE_LIMIT;
				}
			}
		}
		
		if (pageList.size() > index) {		
			rtn = (Robj_interface_RJiLDEVIndex[])map.get(pageList.get(index));
			currentPage = index;
		}
		
		return rtn;
	}
	
	//******************************
	// EntryClear
	//******************************
	public void entryClear() {
		
		// Only the cached array is dropped; the next getList fetches again from the supplier and
		// rebuilds the pages.
		mLDEVs = null;
	}
}
