/*
 * Tracks the editing of one CLPR. Setters change a working clone of a PRMCLPRClass, and the
 * original is kept for comparison. The assigned disks sit in a sorted set as RJPRMDiskAddress
 * wrappers, each flagged as added or original. Removing an original disk records it in a deleted
 * set, while removing an added one lowers the added count. isModified reads this bookkeeping, and
 * getApplyData rebuilds a PRMCLPRClass from the working state.
 */
package lanvivan.client.prm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMDiskAddress;

public class RJPRMCLPRData implements Cloneable, Serializable {
	Object objInit			= null;		/* 現在の編集状態PRMCLPRClass */
	Object objInit0			= null;		/* 編集前のオリジナル状態PRMCLPRClass */
	boolean bParentChange	= false;	/* CLPRの追加か */
	
	/* TreeSetを利用し比較を行う */
	SortedSet ssDiskAddress = new TreeSet();				/* 現在の編集状態RJPRMDiskAddress */
	SortedSet ssDiskAddressDeleted = new TreeSet();			/* 削除されたPG */
	/**
	 * Net number of disks added in this edit; removeDiskAll lowers it when an added disk is
	 * removed again.
	 */
	int nDiskAdded = 0;										/* 追加されたPGの数 */

	public RJPRMCLPRData(){
	}
	
	/**
	 * @param objInit
	 * @param _bParentChange	CLPRの追加か（CLPRを追加したらtrue）
	 */
	public RJPRMCLPRData(PRMCLPRClass objInit, boolean _bParentChange, RJDataControl dataControl) {
		PRMDiskAddress prm;
		// Setters write into this clone, so the argument stays unchanged as the isModified
		// baseline.
		PRMCLPRClass prmClone = (PRMCLPRClass) objInit.clone();
		
		bParentChange = _bParentChange;
		objInit0 = objInit;
		this.objInit = prmClone;
		
        if (prmClone.prmDiskAddress != null) {
	        for (int i = 0, il = prmClone.prmDiskAddress.length; i < il; i++) {
	        	prm = prmClone.prmDiskAddress[i];
				// putDisk registers the existing disks without counting them as added.
				putDisk(prm);
	        }
        }
	}

    /**
     * cloneを定義します。
     * @return rjvb 本オブジェクトのクローンを返します。
     */
    public Object clone()
    {
		try {
			RJPRMCLPRData rjvb = (RJPRMCLPRData) super.clone();
			
			// Fresh sets keep the copy's disk membership independent of this object; the disk
			// objects inside are shared.
			rjvb.ssDiskAddress = new TreeSet();
			rjvb.ssDiskAddress.addAll(ssDiskAddress);
			rjvb.ssDiskAddressDeleted = new TreeSet();
			rjvb.ssDiskAddressDeleted.addAll(ssDiskAddressDeleted);
	        rjvb.objInit = ((PRMCLPRClass) this.objInit).clone();
	        rjvb.objInit0 = ((PRMCLPRClass) this.objInit0).clone();
	        
	        return rjvb;
	        
		} catch (CloneNotSupportedException e) {
			return null;
		}
    }
    
	//--- CLPR情報 ---
    public PRMCLPRClass getCLPR() { return (PRMCLPRClass)objInit; }
	public short getID() { return ((PRMCLPRClass)objInit).nID; }
	public String getName() { return ((PRMCLPRClass)objInit).strName; }
	public void setName(String s) { ((PRMCLPRClass)objInit).strName = s; }
    public boolean isModifiedName() {
		return !((PRMCLPRClass)objInit).strName.equals(((PRMCLPRClass)objInit0).strName);
	}

	//--- CLPRに紐付くディスク情報 ---
	
	/**
	 * CLPRに対してディスク追加をします。
	 *
	 * @param prm	追加するディスク
	 * @return		true：追加可能　false：追加不可能、すでに追加されている
	 */
	public boolean putDisk(PRMDiskAddress prm) {
    	return addDisk(prm, false);
	}
	
	/**
	 * CLPRに対してディスク追加をします。
	 *
	 * @param rdav	追加するディスク
	 * @return		true：追加可能　false：追加不可能すでに追加されている
	 */
	public boolean addDisk(RJPRMDiskAddress rdav) {
    	return addDisk(rdav, true);
	}

	/**
	 * CLPRに対してディスク追加をします。<br>
	 *
	 * @param prm		追加するディスク
	 * @param bModify	追加か編集かを示す
	 * @return			true：追加可能　false：追加不可能、すでに追加されている
	 */
	synchronized boolean addDisk(PRMDiskAddress prm, boolean bModify) {
		RJPRMDiskAddress rdav;
		
		// Membership follows the TreeSet's comparison, not equals, so a plain PRMDiskAddress that
		// compares equal to a stored wrapper counts as present.
		if(ssDiskAddress.contains(prm)){
			return false;
		}
		
		// Re-adding a disk that was removed in this edit cancels the deletion: it returns as an
		// original disk and nDiskAdded stays unchanged.
		if(ssDiskAddressDeleted.remove(prm)){
			bModify = false;
		}
		
		if(bModify){ nDiskAdded ++; }
		
		// A new wrapper is always stored, so the change flag comes from bModify, not from the
		// argument.
		rdav = new RJPRMDiskAddress(prm, bModify);

		ssDiskAddress.add(rdav);

		return true;
	}
	
	/**
	 *	削除（まとめて。抜き取られるディスクがここに入っているはず）
	 */
	synchronized public void removeDiskAll(ArrayList aList) {
		RJPRMDiskAddress rdpDisk;
		
		Iterator veIte = aList.iterator();
		
		while(veIte.hasNext()) {
			rdpDisk = (RJPRMDiskAddress)veIte.next();
			// Added disks are just uncounted; original ones go to the deleted set so isModified
			// sees the removal and addDisk can restore it. Each entry must be an RJPRMDiskAddress.
			if(rdpDisk .isModified()) {
				nDiskAdded--;
			}else {
				ssDiskAddressDeleted.add(rdpDisk);
			}
			ssDiskAddress.remove(rdpDisk);
		}

	}
	
	/**
	 * CLPRに対して割り当てられたディスクの一覧を返す
	 */
	public ArrayList getDiskList() {
		// Callers get a new list in sort order, so changing it leaves the set alone; the wrappers
		// themselves are shared.
		ArrayList ret		= new ArrayList();
		
		ret.addAll(ssDiskAddress);
		return ret;
	}
	
	//--- CLPR組み込みキャッシュ ---
	public int getCacheCapacity() { return ((PRMCLPRClass)objInit).nCacheCapacity; }
	public void setCacheCapacity(int n) { ((PRMCLPRClass)objInit).nCacheCapacity = n; }
    public boolean isModifiedCacheCapacity() {
		return ((PRMCLPRClass)objInit).nCacheCapacity
			!= ((PRMCLPRClass)objInit0).nCacheCapacity;
	}
	
	//--- CLPR組み込みDCR ---
	public int getDCRCapacity() { return ((PRMCLPRClass)objInit).nDCRCapacity; }
	public void setDCRCapacity(int _nDCRCapacity) {
    	((PRMCLPRClass)objInit).nDCRCapacity = _nDCRCapacity;
	}
    public boolean isModifiedDCRCapacity() {
    	return ((PRMCLPRClass)objInit).nDCRCapacity
			!= ((PRMCLPRClass)objInit0).nDCRCapacity;
	}

	public int getDCRExtentLimit() { return ((PRMCLPRClass)objInit).nDCRExtentLimit; }

	public void setDCRExtentLimit(int _nDCRExtentLimit) {
    	((PRMCLPRClass)objInit).nDCRExtentLimit = _nDCRExtentLimit;
	}

    public boolean isModifiedDCRExtentLimit() {
		return ((PRMCLPRClass)objInit).nDCRExtentLimit
			!= ((PRMCLPRClass)objInit0).nDCRExtentLimit;
	}

	/**
	 * 計算されたCLPRの計算データを作成
	 */
	synchronized public PRMCLPRClass getApplyData() {
		PRMCLPRClass pmCLPRTEMP;
		PRMDiskAddress pmdpTemp;
		RJPRMDiskAddress prm;
		int nCounter=0;
		Iterator iter;
		
		//--- CLPR操作オブジェクトへの適用 ---
		pmCLPRTEMP = (PRMCLPRClass)((PRMCLPRClass) objInit).clone();
		
		//-- ディスク情報を付け加え
		pmCLPRTEMP.prmDiskAddress = new PRMDiskAddress[ssDiskAddress.size()];
		// The array is filled in sorted order with getDisk copies, which carry no change flag or
		// detail fields.
		iter = ssDiskAddress.iterator();
		while(iter.hasNext()) {
			prm = (RJPRMDiskAddress)iter.next();
			pmdpTemp = prm.getDisk();
			pmCLPRTEMP.prmDiskAddress[nCounter] = pmdpTemp;
			nCounter++;
		}
		
		return pmCLPRTEMP;
	}
	
	/**
	 * Overloads Object.equals, so it is used only when the argument's static type is
	 * RJPRMCLPRData.
	 */
	public boolean equals(RJPRMCLPRData rd) {
		boolean bRet	= true;

		RJPRMDiskAddress prm1;
		PRMDiskAddress prm2, prm3;
		Iterator iter1, iter2;

		if(rd == null) return false;

		if(getID() != rd.getID()) bRet = false;	/* ID */
		if(!getName().equals(rd.getName())) bRet = false;						/* Name */
		if(getCacheCapacity() != rd.getCacheCapacity()) bRet = false;		/* Cashe */
		if(getDCRCapacity() != rd.getDCRCapacity()) bRet = false;	/* DCR */
		if(getDCRExtentLimit() != rd.getDCRExtentLimit()) bRet = false;	/* DCR */
		if(ssDiskAddress.size() != rd.ssDiskAddress.size()) bRet = false;	/* Disk数*/

		if(bRet){				/* Disk使用領域 */
			iter1 = ssDiskAddress.iterator();
			iter2 = rd.ssDiskAddress.iterator();

			// Equal sizes and sorted order let both iterators advance in step; only IFB4 and IPG
			// of each pair are compared.
			while(iter1.hasNext()){
				prm1 = (RJPRMDiskAddress)iter1.next();
				prm2 = prm1.getDisk();
				prm1 = (RJPRMDiskAddress)iter2.next();
				prm3 = prm1.getDisk();
				
				if(prm2.getIFB4() != prm3.getIFB4()){
					bRet = false;
					break;
				}
				if(prm2.getIPG() != prm3.getIPG()){
					bRet = false;
					break;
				}
			}
		}

		return bRet;
	}

	/**
	 * 編集が行われたかを判定する
	 */
    public boolean isModified() {
		boolean bRet	= bParentChange;

		if(isModifiedName()) 			bRet = true;	/* Name */
		if(isModifiedCacheCapacity()) 	bRet = true; 	/* Cashe */
		if(isModifiedDCRCapacity())		bRet = true; 	/* DCR */
		if(isModifiedDCRExtentLimit())	bRet = true; 	/* DCR */
		
		// Disk changes only matter when no field differs. Example: adding and then removing one
		// new disk leaves the deleted set empty and nDiskAdded at 0, so the result is false.
		if(!bRet){				/* Disk使用領域 */
			if(ssDiskAddressDeleted.size() != 0) 	bRet = true;	/* 削除の有無 */
			if(nDiskAdded != 0)				bRet = true;	/* 追加の有無 */
		}
		
		return bRet;
    }
 
}
