/*
 * Keeps a queue of pending LUSE make and release entries in ApplyData. It also updates the
 * supplier's per-LDEV elements so they show the planned state. setMakeLUSE merges a selection with
 * any overlapping pending MakeLUSE and folds the members into the head LDEV's element.
 * setReleaseLUSE and setResetLUSE first drop a pending MakeLUSE that holds each selected LDEV, or
 * else queue a ReleaseLUSE, and then revert the member elements. Elements are looked up through
 * supplier.getLDEVMap with a key made of the LDKC, CU and LDEV numbers joined by those labels, and
 * setApplyData copies the queue into the data control.
 */
package lanvivan.client.luse.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MakeLUSE;
import lanvivan.serverux.dataimpl.ReleaseLUSE;

/**
 * [충돌] 설정에 있어서 관리한다.
 */
public class RJLUSEApply implements RJLUSEConstants{

	/** 상위 정보 */
    protected RJLUSEDataSupplier supplier;
    
    /** 엔트리 * */
    private ArrayList ApplyData = new ArrayList();

    /**
     * 생성자
     */
    public RJLUSEApply(RJLUSEDataSupplier dataSupplier) {
        // The supplier provides the LDEV element map, the LDEV sort and comparator, the data
        // control and the panel whose tree selection each setter resets.
        this.supplier = dataSupplier;
    }

    /**
     * [충돌] LUSE작성을 생성한다.
     * @param ldevList LDEV정보
     */
    public void setMakeLUSE(ArrayList ldevList){

        // Set to the LDEV count of each pending MakeLUSE examined, and only compared against the
        // selection size.
        int firstLdevCount = -1;
       
        int dataSelCount = 0;
        // Turns false when a pending MakeLUSE already holds exactly the selected LDEVs in the same
        // order; then no MakeLUSE is built at the end and no element is updated.
        boolean newData = true;
        
        //선택 목록 데이터를 준비
        ArrayList dataAllList = new ArrayList();
        // Working on a copy keeps the caller's list unchanged when overlapping entries add their
        // LDEVs to it.
        for(int s=0; s<ldevList.size(); s++){
        	Object obj = ldevList.get(s);
        	dataAllList.add(obj);
        }
        
        //선정 LDEV가 동일한가를 체크 하기 위한 데이터를 추출된후의 재선정
        for(int a=0; a<ApplyData.size(); a++){
        	Object obaApply = ApplyData.get(a);
        	// Only MakeLUSE entries take part here; ReleaseLUSE entries are passed over and stay
        	// queued.
        	if(obaApply.getClass()==MakeLUSE.class){
        		MakeLUSE makeData = (MakeLUSE)obaApply;
        		Robj_interface_RJiLDEVIndex abjLdevIndex[] = makeData.getObjLUSEIndex();
        		firstLdevCount =abjLdevIndex.length;
        		
        		//기존과 선정 LDEV가 같은가를 체크한다.
        		if(firstLdevCount==ldevList.size() ){
        			int match = 1;
        			// Order matters in this pairwise check: a pending [A,B] against a selection
        			// [B,A] is no match, so that entry is handled as an overlap below and merged.
        			for(int m=0; m<firstLdevCount && match==1; m++){
        				RJiLDEVIndex  joInfo  = (RJiLDEVIndex)abjLdevIndex[m];
        				RJiLDEVIndex  joInfo2 = (RJiLDEVIndex)ldevList.get(m);
        				if(joInfo.getSLDKC()!=joInfo2.getSLDKC() || joInfo.getSCU()!=joInfo2.getSCU() || joInfo.getSLDEV()!=joInfo2.getSLDEV()){
            				match=0;
            			}
        			}
        		
        			// If an identical entry already exists, no new MakeLUSE is built and that
        			// entry is kept as it is.
        			if(match == 1){
        				newData=false;
        				continue;
        			}
        		}
        		
        		//아이템 추출
        		
        		
        		for(int d=0; dataAllList.size()>d; d++){
        			
        			// Finds the first selected LDEV that is also a member of this pending entry.
        			RJiLDEVIndex item = (RJiLDEVIndex)dataAllList.get(d);
        			boolean bFund = false;
        			Robj_interface_RJiLDEVIndex abjLdevIndex2[] = makeData.getObjLUSEIndex();
        			for(int s=0; s<abjLdevIndex2.length; s++){
        				RJiLDEVIndex  joInfo   = (RJiLDEVIndex)abjLdevIndex2[s];
        				if(joInfo.getSLDKC()==item.getSLDKC() && joInfo.getSCU()==item.getSCU() && joInfo.getSLDEV()==item.getSLDEV()){
        					bFund =true;
        					break;
        				}
        			}
        			
        			//전체의 아이템을 이동
        			if(bFund==true){
        				Robj_interface_RJiLDEVIndex abjLdevIndex3[] = makeData.getObjLUSEIndex();
        				for(int s2=0; s2<abjLdevIndex3.length; s2++){
        					// Each LDEV of the overlapping entry replaces its copies in the list, the
        					// found item among them, so the pending combination is absorbed into the
        					// new selection.
        					removeSameLdev(dataAllList, (RJiLDEVIndex)abjLdevIndex3[s2]);
        					dataAllList.add(abjLdevIndex3[s2]);
        				}
        				
        				// The absorbed entry leaves ApplyData; a-- keeps the loop from skipping
        				// the entry that moves into its slot, and break stops scanning the list
        				// that was just changed.
        				ApplyData.remove(a);
        				a--;
        				break;
        			}
        		}
        		
        		
        	}	
        }
        
        // After sorting, the first element is the head LDEV that receives the combined members, in
        // whatever order supplier.sortLdev imposes.
        supplier.sortLdev(dataAllList);
        
        //설정 내용을 완성한다.
        if(newData==true){
        
          	//선두의 정보를 얻는다
        	dataSelCount = dataAllList.size();
            // The list must hold at least one LDEV here because get(0) is read unconditionally,
            // and the head must be in the supplier's map for its LUSE size to be read.
            RJiLDEVIndex  joInfo = (RJiLDEVIndex)dataAllList.get(0);
            String ident = "LDKC" + joInfo.getSLDKC()  + "CU" + joInfo.getSCU() + "LDEV" + joInfo.getSLDEV(); 
            RJLUSELDEVElement childFirstLDEV = supplier.getLDEVMap(ident);
            long firstLUSESize = childFirstLDEV.getLUSESize();
        	// The array gets every sorted LDEV, including ones with no element in the map; those
        	// are skipped only for the element updates below.
        	Robj_interface_RJiLDEVIndex abjLdevIndex[] = new Robj_interface_RJiLDEVIndex[dataSelCount];
        
            MakeLUSE entryData = new MakeLUSE();
            
        	for(int i = 0; i < dataSelCount ; i++){
        		//상세의 데이터 추출
        		RJiLDEVIndex item = (RJiLDEVIndex)dataAllList.get(i);
        		abjLdevIndex[i] = item;
        		
        		//상세의 내용 추출
        		ident = "LDKC" + item.getSLDKC()  + "CU" + item.getSCU() + "LDEV" +item.getSLDEV(); 
                RJLUSELDEVElement child = supplier.getLDEVMap(ident);
                
                if(child==null)
                	continue;
                
                
                //자기자신은 배제
                if(childFirstLDEV.getLDKC() == child.getLDKC() && childFirstLDEV.getCU() == child.getCU() && childFirstLDEV.getLDEV() == child.getLDEV()){
		        	// The head's own element is not merged into itself.
		        	continue;
		        }
		        
                // 이미 대상이 되어 있는자는 제외
                Object obj[] = childFirstLDEV.getLUSELDEVElement().toArray();
                
                // obj is a snapshot of the head's members taken before this child is merged, and
                // Arrays.binarySearch on it needs that list ordered by supplier.getComparetor(); a
                // negative result means the member is new to the head.
                for(RJiLDEVIndex jj :(ArrayList<RJiLDEVIndex>)child.getLUSELDEVElement()){
                	if(Arrays.binarySearch(obj, jj, supplier.getComparetor()) < 0){
                		// Each added member raises the count by one and adds the child's LDEV
                		// size, e.g. a head of size 100 taking one new member from a child of size
                		// 50 ends at 150.
                		childFirstLDEV.addLUSELDEVElement(jj);
                		childFirstLDEV.setLUSECount((short) (childFirstLDEV.getLUSECount()+1));
                		firstLUSESize = firstLUSESize + child.getLDEVSize();
                		childFirstLDEV.setLUSESize(firstLUSESize);
                		childFirstLDEV.setModify(true);
                    }
                }
                
                // 원본 데이터의 LUSE 수를 초기화한다
                if(child.getLDKC()!=childFirstLDEV.getLDKC() || child.getCU()!=childFirstLDEV.getCU() || child.getLDEV()!=childFirstLDEV.getLDEV()){
                	// A merged child no longer heads its own LUSE, so its count drops to 0; the
                	// head was skipped above, so every child that reaches this point qualifies.
                	child.setLUSECount((short) 0 );
                	child.setModify(true);
                }
        	}
        	entryData.setObjLUSEIndex(abjLdevIndex);
        	
            // The new MakeLUSE holds the sorted LDEVs head first, and index 0 is what
            // setReleaseLUSE and setResetLUSE compare against.
            ApplyData.add(entryData);
            
            supplier.LUSEPanel.getLDEVTreePanel().resetSelectionPath();
        }
     }
    
    /**
     * [충돌] LUSE해제를 생성한다.
     * @param ldevList LDEV정보
     */
    public void setReleaseLUSE(ArrayList ldevList){
    	
    	// Each selected LDEV is handled on its own: a pending MakeLUSE containing it is dropped,
    	// or else a ReleaseLUSE is queued for it, and then its element and members are split back
    	// into single LDEVs.
    	for(int s=0; s<ldevList.size(); s++){
    		RJiLDEVIndex  joInfo = (RJiLDEVIndex)ldevList.get(s);
    		boolean createNew = true;
    		
    		//목록에서 같은 데이터가 있을 경우는 데이터 클리어한다.
    		for(int m=0; createNew==true && m<ApplyData.size(); m++){ 
    			// At most one pending entry is removed per selected LDEV, because createNew turns
    			// false and the loop condition then ends the scan.
    			Object obaApply = ApplyData.get(m);
        		if(obaApply.getClass()==MakeLUSE.class){
        			MakeLUSE makeData = (MakeLUSE)obaApply;
        			Robj_interface_RJiLDEVIndex abjLdevIndex[] = makeData.getObjLUSEIndex();
        			
        			//맨 처음 데이터 
        			if(abjLdevIndex[0].getSLDKC()==joInfo.getSLDKC() && abjLdevIndex[0].getSCU()==joInfo.getSCU() && abjLdevIndex[0].getSLDEV()==joInfo.getSLDEV()){
        				ApplyData.remove(m);
        				m = -1;
        				createNew = false;
        			}
        			else{
        				//그렇지 않을 경우
        				for(int m2=1; m2<abjLdevIndex.length; m2++){
        					if(abjLdevIndex[m2].getSLDKC()==joInfo.getSLDKC() && abjLdevIndex[m2].getSCU()==joInfo.getSCU() && abjLdevIndex[m2].getSLDEV()==joInfo.getSLDEV()){
        						ApplyData.remove(m);
        						m = -1;
        						createNew = false;
        						break;
        					}
        				}
        			}
        		}
        	}
    		
    		// No pending make held this LDEV, so a ReleaseLUSE carrying its LDKC, CU and LDEV is
    		// queued.
    		if(createNew==true ){
    			ReleaseLUSE  relData = new ReleaseLUSE();
    			relData.sLDKC = joInfo.getSLDKC();
    			relData.sCU   = joInfo.getSCU();
    			relData.sLDEV = joInfo.getSLDEV();
    			ApplyData.add(relData);
    		}
    		
            String ident = "LDKC" + joInfo.getSLDKC() + "CU" + joInfo.getSCU() + "LDEV" + joInfo.getSLDEV(); 
            RJLUSELDEVElement child = supplier.getLDEVMap(ident);
    		
            //해제를 한대로 복귀한다.
            if(child != null){
	            // An Iterator is used so members can be removed from the element's list during the
	            // walk.
	            Iterator iter = child.getLUSELDEVElement().iterator();
	            while(iter.hasNext()){
	            	RJiLDEVIndex item = (RJiLDEVIndex)iter.next();
	                String identcu = "LDKC"+((Robj_interface_RJiLDKCIndex)item).getSLDKC() + 
	                		"CU"+((Robj_interface_RJiCUIndex)item).getSCU() + "LDEV" +item.getSLDEV(); 
	                RJLUSELDEVElement childcu = supplier.getLDEVMap(identcu);
	                
	                if(childcu !=null){
		                //해재 예정인 데이터의 명세를 추가한다
	                	if(childcu.getBeforesLUSECount()>1 && createNew==false){
		        			// When a pending make was dropped, each member whose count before
		        			// editing was above 1 also gets its own ReleaseLUSE.
		        			ReleaseLUSE  relData = new ReleaseLUSE();
			    			relData.sLDKC = childcu.getLDKC();
			    			relData.sCU   = childcu.getCU();
			    			relData.sLDEV = childcu.getLDEV();
			    			ApplyData.add(relData);
	                	}
	                	
		                //기준인것은 제외
		                if(child.getLDKC()==childcu.getLDKC() && child.getCU()==childcu.getCU() && child.getLDEV()==childcu.getLDEV()){
		                	// The element's own index stays in its list, and every other member is
		                	// removed from it.
		                	continue;
		                }
		                
		                iter.remove();
		                
		                // The member becomes a single LDEV again: count 1, size equal to its own
		                // LDEV size, a list holding only its own index, and flagged as released.
		                childcu.setLUSECount((short) 1);
		                childcu.setLUSESize(childcu.getLDEVSize());
		                childcu.clearLUSELDEVElement();
		                childcu.addLUSELDEVElement(childcu.getObjldevIndex());
		                childcu.setModify();
		                childcu.setRelease(true);
	                } else{
	                	//LDEV정보 목록에서 제거 
	                	iter.remove();
	                	// A member with no element in the map is dropped from the list and passed
	                	// to supplier.setNoLDEVMap under its key.
	                	supplier.setNoLDEVMap(identcu, item);
	                }
	            }
	            // The selected element ends as a single LDEV with count 1 and its own size, its
	            // list now reduced to its own entries.
	            child.setLUSECount((short) 1);
	            child.setLUSESize(child.getLDEVSize());
	            
	            child.setModify();
	            child.setRelease(true);
	        }
    	}   
        supplier.LUSEPanel.getLDEVTreePanel().resetSelectionPath();
    }
    
    /**
     * [충돌] LUSE 설정 리셋
     * @param ldevList LDEV정보
     */
    public void setResetLUSE(ArrayList ldevList){
    	
    	// Drops a pending make or queues a release just as setReleaseLUSE does, then restores
    	// members: released ones become single LDEVs, and the others get back their count, size
    	// and list from before editing.
    	for(int s=0; s<ldevList.size(); s++){
    		RJiLDEVIndex  joInfo = (RJiLDEVIndex)ldevList.get(s);
    		boolean createNew = true;
    		
    		//목록에서 같은 데이터가 있을 경우는 데이터 클리어한다.
    		for(int m=0; createNew==true && m<ApplyData.size(); m++){ 
    			Object obaApply = ApplyData.get(m);
        		if(obaApply.getClass()==MakeLUSE.class){
        			MakeLUSE makeData = (MakeLUSE)obaApply;
        			Robj_interface_RJiLDEVIndex abjLdevIndex[] = makeData.getObjLUSEIndex();
        			
        			//맨 처음 데이터 
        			if(abjLdevIndex[0].getSLDKC()==joInfo.getSLDKC() && abjLdevIndex[0].getSCU()==joInfo.getSCU() && abjLdevIndex[0].getSLDEV()==joInfo.getSLDEV()){
        				ApplyData.remove(m);
        				m = -1;
        				createNew = false;
        			}
        			else{
        				//그렇지 않을 경우
        				for(int m2=1; m2<abjLdevIndex.length; m2++){
        					if(abjLdevIndex[m2].getSLDKC()==joInfo.getSLDKC() && abjLdevIndex[m2].getSCU()==joInfo.getSCU() && abjLdevIndex[m2].getSLDEV()==joInfo.getSLDEV()){
        						ApplyData.remove(m);
        						m = -1;
        						createNew = false;
        						break;
        					}
        				}
        			}
        		}
        	}
    		
    		if(createNew==true ){
    			ReleaseLUSE  relData = new ReleaseLUSE();
    			relData.sLDKC = joInfo.getSLDKC();
    			relData.sCU   = joInfo.getSCU();
    			relData.sLDEV = joInfo.getSLDEV();
    			ApplyData.add(relData);
    		}
    		
            String ident = "LDKC" + joInfo.getSLDKC()  + "CU" + joInfo.getSCU() + "LDEV" + joInfo.getSLDEV(); 
            RJLUSELDEVElement child = supplier.getLDEVMap(ident);
    		
            //해제를 한대로 복귀한다.
            if(child != null){
	            Iterator iter = child.getLUSELDEVElement().iterator();
	            while(iter.hasNext()){
	            	RJiLDEVIndex item = (RJiLDEVIndex)iter.next();
	                String identcu = "LDKC"+((Robj_interface_RJiLDKCIndex)item).getSLDKC() + "CU"+((Robj_interface_RJiCUIndex)item).getSCU() + "LDEV" +item.getSLDEV(); 
	                RJLUSELDEVElement childcu = supplier.getLDEVMap(identcu);
	         
	                if(childcu !=null){
	                	//해제된 항목을 이전 상태로 돌린다
		                if(childcu.isRelease()==true){
		                	// A released member gets count 1, but its size and list are rebuilt
		                	// only when it is not the selected element; that element is handled
		                	// after the loop.
		                	childcu.setLUSECount((short) 1);
		                	
		                	//기준인것은 제외
			                if(child.getLDKC()!=childcu.getLDKC() || child.getCU()!=childcu.getCU() || child.getLDEV()!=childcu.getLDEV()){
			                	childcu.setLUSESize(childcu.getLDEVSize());
			                	childcu.clearLUSELDEVElement();
		                		childcu.addLUSELDEVElement(childcu.getObjldevIndex());
			                }
		                }
		                else{
		                	// Members not released take back the count, size and member list saved
		                	// before editing.
		                	childcu.setLUSECount(childcu.getBeforesLUSECount());
		                	childcu.setLUSESize(childcu.getBeforelLUSESize());
		                	childcu.setLUSELDEVElement(childcu.getBeforelLDEVIndex());
		                }
		                childcu.setModify();
	                }
	            }
	            // Only a released selected element has its size and list rebuilt from its own
	            // index, and its count is not changed here.
	            if(child.isRelease()==true){
	                child.setLUSESize(child.getLDEVSize());
	                
	                child.clearLUSELDEVElement();
	            	
	                child.addLUSELDEVElement(child.getObjldevIndex());
	            	
	            }
	        }
    	}   
        supplier.LUSEPanel.getLDEVTreePanel().resetSelectionPath();
     }
    
    
    /**
     * Removes every entry with the same LDKC, CU and LDEV from the list.
     */
    private void removeSameLdev(ArrayList list, RJiLDEVIndex ldev){
    	// Walking backward means a removal does not shift the entries still to be checked.
    	for(int i=list.size()-1; i>=0; i--){
    		RJiLDEVIndex item = (RJiLDEVIndex)list.get(i);
    		if(item.getSLDKC()==ldev.getSLDKC() && item.getSCU()==ldev.getSCU() && item.getSLDEV()==ldev.getSLDEV()){
    			list.remove(i);
    		}
    	}
    }

    /**
     * [충돌] 리셋
     * @param ldevMap LDEV마스터
     */
    private void resetArryLDEV(RJLUSELDEVElement ldevMap){

    	// Keeps only the entries whose LDKC, CU and LDEV equal the element's own; y-- after a
    	// removal rechecks the entry that moved into that index.
    	ArrayList joldevIndexArry = ldevMap.getLUSELDEVElement();
    	for(int y=0; y<joldevIndexArry.size(); y++){
            RJiLDEVIndex joCheckIndex = (RJiLDEVIndex)joldevIndexArry.get(y);
            
            if(ldevMap.getLDKC() !=((Robj_interface_RJiLDKCIndex)joCheckIndex).getSLDKC()  || ldevMap.getCU() != ((Robj_interface_RJiCUIndex)joCheckIndex).getSCU() ||  ldevMap.getLDEV() != joCheckIndex.getSLDEV()){
            	joldevIndexArry.remove(y);
            	y--;
            }
        }
    }


    
    /**
     * [충돌] 데이터 호출
     * @return 데이터
     */
    public  ArrayList getApplyData(){
    	// Returns the live list, so changes made by the caller act on the pending entries.
    	return ApplyData;
    }
    
    /**
     * [충돌] 데이터 여부
     * @return true/false
     */
    public  boolean isApplyData(){
    	boolean b = true;
    	
    	// True when at least one make or release entry is pending.
    	if(ApplyData.isEmpty()){
    		b = false;
    	}
    	
    	return b;
    }
    
    /**
     * [충돌] 데이터 셋트
     * 
     */
    public  void setApplyData(){
    	RJDataControl dataControl = supplier.getDataControl();
    	
    	// The data control's list is cleared first, so its earlier contents are dropped before the
    	// pending entries are passed in through setObject in queue order.
    	dataControl.getApplyData().clear();
    	for(Object obj :	ApplyData){
    		dataControl.setObject(obj);
    	}
    }

    /**
     * [충돌] 데이터 해제
     * 
     */
    public  void clearApplyData(){
    	// Empties only the pending queue; element changes already made by the setters are not
    	// undone.
    	ApplyData.clear();
    }
}
