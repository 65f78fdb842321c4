/*
 * Builds the rows of a replication pair volume table from server pair data and shows them in a
 * Swing table. The constructor picks one of two column layouts from hurDC.getPPKind(), then init
 * joins each pair entry with the logical device and path entry at the same list index into
 * RJHurVolumeLine objects held in a sorted set, and attaches any matching preset. makeTableModel
 * filters those lines into a table model and keeps it in m_tableModel. The row lookups, the
 * navigation methods and the paged detail exchange (getDetailParam, then setDetail) all read rows
 * back from that model, so makeTableModel must run before any of them.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURget1PairDetailParam;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHurVolume implements RJHurMacro{

    //  Volume画面データ管理クラス
    private RJHurDataControl hurDC=null;
    /**
     * Server-side pair list; its getPairInfo() entries are read by position and matched to
     * ldevDetails and pathIndexes at the same index.
     */
    private RJiHURgetPairsInfo svr_allPairs=null;  
    /**
     * Preset entries; starts empty so setPresetIntoMirror finds no match when the constructor gets
     * a null preset.
     */
    private ArrayList preset=new ArrayList();
    /**
     * One RJHurVolumeLine per pair, kept in a TreeSet, so row order follows RJHurVolumeLine's
     * ordering and a line that compares equal to one already present is not added.
     */
    private SortedSet lines = null;
    /**
     * Model built by the last makeTableModel call; the first cell of each row carries its
     * RJHurVolumeLine, which the index-based methods use to get back to the data.
     */
    private DefaultTableModel m_tableModel = null;
        
    /**
     * Column keys for the layout used when getPPKind() is 1; each key is shown through
     * RJHurGuide.text and also picks the cell branch in makeTableModel.
     */
    static final String colHeaderHUR[]={
            "PAIRTAB_MyVOL","PAIRTAB_Status","PAIRTAB_MyJNLMirror","TBLHD_JNLTBL_SN",
            "ID","CTRLID",
            "PAIRTAB_PairVOL","PAIRTAB_PairJNL","PAIRTAB_CTG","PAIRTAB_ErrLv","PAIRTAB_Synchronized",
            "PAIRTAB_CLPR","PAIRTAB_PairCopyTime"};
    /**
     * Preferred widths in the same order as colHeaderHUR; both arrays have 13 entries.
     */
    static final int colWidthHUR[]={
        240,200,100,100,
        100,200,
        240,85,60,75,90,
        75,100};

    static final int colResizeHUR=JTable.AUTO_RESIZE_OFF;

    /**
     * Column keys for every other getPPKind() value, which adds PAIRTAB_SubStatus; PAIRTAB_MyVOL
     * must stay first because it sets the flags that later columns read.
     */
    static final String colHeaderHURMF[]={
            "PAIRTAB_MyVOL",
            "PAIRTAB_Status",
            "PAIRTAB_SubStatus",
            "PAIRTAB_MyJNLMirror",
            "TBLHD_JNLTBL_SN",
            "ID","CTRLID",
            "PAIRTAB_PairVOL","PAIRTAB_PairJNL","PAIRTAB_CTG","PAIRTAB_ErrLv",
            "PAIRTAB_Synchronized",
            "PAIRTAB_CLPR",
            "PAIRTAB_PairCopyTime"};

    /**
     * Preferred widths in the same order as colHeaderHURMF; both arrays have 14 entries.
     */
    static final int colWidthHURMF[]={
        105,200,130,100,
        100,100,200,
        130,85,60,75,90,
        75,100};

    static final int colResizeHURMF=JTable.AUTO_RESIZE_OFF;
    
    /**
     * Layout chosen in the constructor; colKey and colWidth are read by index together, so they
     * must stay the same length.
     */
    private String[] colKey = null;
    private int[] colWidth = null;
    private int colResize;
    
    private RJHurChildPanelPair childPanel;
    
    /**
     * コンストラクタ
     */
    public RJHurVolume(RJHurChildPanelPair childPanel, RJHurDataControl hurDC, RJiHURgetPairsInfo svr_allPairs,RJHurAbsPreset preset,ArrayList ldevDetails,ArrayList pathIndexes){
        this.hurDC=hurDC;
        this.lines=new TreeSet();
        this.svr_allPairs=svr_allPairs;

		// HUR-MFと旧HURでテーブル項目を分岐
        colKey = (hurDC.getPPKind() == 1)? colHeaderHUR : colHeaderHURMF ;
        colWidth = (hurDC.getPPKind() == 1)? colWidthHUR : colWidthHURMF ;
        colResize = (hurDC.getPPKind() == 1)? colResizeHUR : colResizeHURMF ;
        
		if(preset != null){
			this.preset =preset.getPreset();
		}
		this.childPanel = childPanel;
        // Runs last, because init needs hurDC, svr_allPairs and preset to be set already.
        init(ldevDetails,pathIndexes);
    }

    /**
     * 初期化
     */
    private void init(ArrayList ldevDetails,ArrayList pathIndexes){
        short[] pathInfo=null;
        try{
            ArrayList pairInfo = null;
            
            pairInfo = svr_allPairs.getPairInfo();
            for(int i=0;i<pairInfo.size();i++){

                // ldevDetails must hold at least as many entries as the pair list, in the same
                // order.
                RJiLDEVInfoDetail3 logicalDeviceInfo = (RJiLDEVInfoDetail3)ldevDetails.get(i);
                int slDKC=logicalDeviceInfo.getSLDKC();
                int sCU=logicalDeviceInfo.getSCU();
                int sLDEV=logicalDeviceInfo.getSLDEV();
                
                RJiHURget1PairInfo hurGet1PairInfo = (RJiHURget1PairInfo)pairInfo.get(i);
                // A pair whose status is 0 keeps mirror ID -1, so it can only match a preset whose
                // MID is also -1.
                int mirrorID=-1;
                if(hurGet1PairInfo.getPairStatus() != 0){
                	mirrorID = hurGet1PairInfo.getMirrorID();
                }
                RJHurVolumeMirror volumeMirror=new RJHurVolumeMirror(hurGet1PairInfo);
                // Paths are only built for the getPPKind() 1 layout; otherwise pathInfo stays
                // null, and getDetailMyPath and getDetailParam treat the row as having no path.
                if(hurDC.getPPKind() == 1){
                    Robj_interface_RJiLUPathIndex rtWrkPath = (Robj_interface_RJiLUPathIndex)pathIndexes.get(i);
                    pathInfo = new short[3];
                	pathInfo[0]  = rtWrkPath.getSPort();
                	pathInfo[1]  = rtWrkPath.getSHostGroup();
                	pathInfo[2]  = rtWrkPath.getSLUN();
                }
                lines.add(new RJHurVolumeLine(volumeMirror,logicalDeviceInfo,pathInfo));
                //PAIR定義のプリセット情報をセット
                setPresetIntoMirror(volumeMirror,mirrorID);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * プリセット情報とVolumeMirrorを関連付け
     */
    private void  setPresetIntoMirror(RJHurVolumeMirror volumeMirror, int mirrorID){
        
        Robj_interface_RJiLUPathIndex physicalVolumeInfo = null; 
        RJiHURget1PairInfo hurget1pairinfo = volumeMirror.getPairInf();
        
		// The key comes from the P-VOL side when pair kind is 0 and from the S-VOL side otherwise.
		if(hurget1pairinfo.getPairKind()==0){
			physicalVolumeInfo = hurget1pairinfo.getPVolInfo();
		}else{
			physicalVolumeInfo = hurget1pairinfo.getSVolInfo();
		}
        // Packs LDKC, CU and LDEV into one number; for example LDKC 1, CU 0x02, LDEV 0x03 gives
        // 0x010203, which is the form compared with getLdevNumber().
        int culdev = (physicalVolumeInfo.getSLDKC() << 16) +
        (physicalVolumeInfo.getSCU() << 8) +
        physicalVolumeInfo.getSLDEV();

        // The first preset with the same packed LDEV number and mirror ID is attached and the
        // search stops, so any later duplicates are ignored; the same list element is read through
        // both preset data types.
        for(int i=0;i<preset.size();i++){
        	RJHurPairPresetData presetData = (RJHurPairPresetData)preset.get(i);
        	RJHurAbsPresetData absPresetData = (RJHurAbsPresetData)preset.get(i);
        	if(culdev == presetData.getLdevNumber() && mirrorID == presetData.getMID()){
				volumeMirror.setPresetData(absPresetData);
				break;
            }
        }
    }
    
    /**
     * テーブルのカラムモデルを調整する
     */
    public void adjustTblClmModel(JTable mirrorTable) {
    	// One renderer instance is shared by every column.
    	RJComTblCRenderer vender = new RJComTblCRenderer(); 
    
		// 表の行の高さをセット
		mirrorTable.setRowHeight(17);
		mirrorTable.setAutoResizeMode(this.colResize);
		mirrorTable.setFont(RJComFont.itemFont);
		TableColumnModel clmModel = mirrorTable.getColumnModel();
		int rsize = 0;
		// Goes through the columns the table has, so the table must already hold a model whose
		// column count does not exceed colWidth.
		for(int i=0; i<clmModel.getColumnCount(); i++) {
			TableColumn col = clmModel.getColumn(i);				
			col.setPreferredWidth(this.colWidth[i]);
			// Sums the preferred widths for the header; for the 13-column layout this gives 1665
			// pixels, even though each column is capped at 350.
			rsize = rsize + this.colWidth[i]; 
			col.setMaxWidth(350);
			col.setCellRenderer(vender);
		}
		//　表の幅をセット
		JTableHeader head = mirrorTable.getTableHeader();
		// Columns cannot be reordered, because getDetail and the paging methods read the row
		// object from model column 0, and each column's width is bound to its position.
		head.setReorderingAllowed(false);
		Dimension hsize = head.getPreferredSize();
		hsize.height = 17;
		hsize.width = rsize;
		head.setPreferredSize(hsize);				
		head.setFont(RJComFont.itemFont);
	}

    /**
     * ミラー情報をフィルタして表示内容を生成
     * @param matcher フィルタ
     */
    public DefaultTableModel makeTableModel(RJHurFilter matcher,int pageNum) {
    	
    	// Headers are the localized texts of colKey, in the same order as the cells built below.
    	String []colHead = new String[colKey.length];
    	for(int i=0;i<colHead.length;i++){
    		colHead[i]=RJHurGuide.text(colKey[i]);
    	}
    	
    	Object rows[] = lines.toArray();
    	
    	//	フィルタに合う行のみ抽出
    	ArrayList svolDup = new ArrayList();
    	// Only lines for which isFilter(matcher) is true become rows, in the sorted set's order.
    	for(int i=0; i < rows.length; i++){
        	if(((RJHurVolumeLine)rows[i]).isFilter(matcher)){    	
        		svolDup.add(rows[i]);
        	}
    	}
    	Object rowsFil[] = null;
    	rowsFil = svolDup.toArray();

    	RJRCCellDatExt data[][] = new RJRCCellDatExt[rowsFil.length][colKey.length];

		for(int i = 0; i < rowsFil.length; i++){
			RJHurVolumeLine volumeLine = (RJHurVolumeLine)rowsFil[i];			
			RJHurVolumeMirror volumeMirror = volumeLine.getVolumeMirror();
			RJiLDEVInfoDetail3 dataLDEV = volumeLine.getDataLDEV();
			int status = volumeMirror.getPairInf().getPairStatus();
			int fence = volumeMirror.getPairInf().getDelta();
			RJiHURget1PairInfo rtWrkHurPair = volumeMirror.getPairInf();
			int pairStatusHostIO= rtWrkHurPair.hostPairEnable;
			String pairInfoEnabledTxtPrcs = rtWrkHurPair.hostPairStatus;				
			// These flags are set only while the PAIRTAB_MyVOL cell is built, and each later
			// column of the same row reads them, so that column must come first in colKey.
			boolean isSMPL = false, isPVOL = false, isSVOL = false, isPSUS = false, isHOLD = false;   	
			for(int j=0;j<colKey.length;j++){
                
				String wkStr="";
				// The third cell argument is 16 plus the preset mark for most columns, while the
				// name and status cells pass the preset mark alone.
				int linesColor=16;
				int preset=0;

				//プリセット管理下にあるとき印をつける
				if(volumeMirror.hasPresetData()){
					preset = 1;
				}
								
				/*-----------------------------名称---------------------------------*/
	    		if(colKey[j].equals("PAIRTAB_MyVOL")){

		    		if(hurDC.getPPKind() == 1){
		    			/*----------------- MODELEL == HUR -----------------*/
		    			short[] detailmypath = volumeLine.getDataPathInf();
		    			String portName=RJComCHA.toPortName(detailmypath[0]);
		    			wkStr=portName+" - ";
		    			wkStr=wkStr+RJComUty.itoh(detailmypath[1],2);
		    			
		    			wkStr =  wkStr +" - "+hurDC.getLUNDisplayString(detailmypath[2]);
						
		    			wkStr= wkStr +" ("+RJComUty.getLDEVDisplayName(dataLDEV)+")";
		    		}else{
		    			/*------------------ MODELEL == HUR-MF -------------*/
						wkStr = wkStr+RJComUty.getLDEVDisplayName(dataLDEV);
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,preset);
					
					// Status check 1 marks an unpaired volume; every column guarded by !isSMPL
					// then stays an empty string.
					if(RJHurDataControl.checkPairStatus(status,1) ){
                        //Smpl
						isSMPL = true;
						data[i][j].setIcon(133);
					}else{
						// Pair
						if(volumeMirror.getPairInf().getPairKind() == 0) {
							//PVOL
							data[i][j].setIcon(120);							//PVOL
						}else {
							// SVOL
							isSVOL = true;
							data[i][j].setIcon(121);							//SVOL
						}
						
						// isPVOL records the status-4 check, not the volume role; the role comes
						// from pair kind (0 is the P-VOL).
						if(RJHurDataControl.checkPairStatus(status, 4) ){
							isPVOL = true;
						}
						
						// Status codes 8 or 16 set isPSUS, and only if those fail can 256, 1024 or
						// 512 set isHOLD, so a row never has both flags set.
						if(RJHurDataControl.checkPairStatus(status, 8|16, fence) ){
							isPSUS = true;
						}
						else if(RJHurDataControl.checkPairStatus(status, 256|1024|512, fence)){
							isHOLD = true;
						}
					}

				}
				/*-----------------------------状態---------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_Status")){

					String txt="PAIRTAB_Unknown";
					int icon=0;

					// The first matching check wins, in the order shown; if no check matches, the
					// text stays PAIRTAB_Unknown and the icon stays 0.
					if(RJHurDataControl.checkPairStatus(status, 1)){
						txt="PAIRTAB_SMPL";
						icon=133;	    			
					}
					else if(RJHurDataControl.checkPairStatus(status, 2)){
						txt="PAIRTAB_COPY";
						icon=135;
					}
					else if(RJHurDataControl.checkPairStatus(status, 4)){
						txt="PAIRTAB_PAIR";
						icon=134;
					}
					else if(RJHurDataControl.checkPairStatus(status, 8,fence) ){ 
						txt="PAIRTAB_PSUS";
						icon=136;
					}
					else if(RJHurDataControl.checkPairStatus(status, 16,fence) ){ 
						txt="PAIRTAB_PSUE";
						icon=136;
					}					
					else if(RJHurDataControl.checkPairStatus(status, 32)){
						txt="PAIRTAB_Suspending";
						icon=138;
					}
					else if(RJHurDataControl.checkPairStatus(status, 64)){
						txt="PAIRTAB_Deleting";
						icon=139;
					}
					else if(RJHurDataControl.checkPairStatus(status, 256,fence) ){ 
						txt="PAIRTAB_HOLD";
						icon=136;
					}
					else if(RJHurDataControl.checkPairStatus(status, 512,fence) ){ 
						txt="PAIRTAB_HLDE";
						icon=136;
					}
					else if(RJHurDataControl.checkPairStatus(status, 1024,fence) ){ 
						txt="PAIRTAB_HOLDING";
						icon=136;
					}					
					
					int selectedStatus	= pairStatusHostIO;		//ホストpair状態
					// The status text is combined with the host pair enable value and host status
					// text before display.
					txt = RJHurDataControl.makeStatusString(selectedStatus,pairInfoEnabledTxtPrcs,RJHurGuide.text(txt));

					data[i][j]=new RJRCCellDatExt(txt,0,preset);
					data[i][j].setIcon(icon);
				}
				/*-----------------------------MyJnlMirror---------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_MyJNLMirror")){

					if(!isSMPL){
						
						// The own journal is the master group for a P-VOL row and the restore
						// group for an S-VOL row, and a nonzero intermix value swaps that choice.
						int	wkMJnl = volumeMirror.getPairInf().getMjnlGrp();
						if(isSVOL){
							wkMJnl   = volumeMirror.getPairInf().getRjnlGrp();
						}					
												
						if(rtWrkHurPair.getIntermix()!=0){
							if(isSVOL){
								wkMJnl = volumeMirror.getPairInf().getMjnlGrp();
							}else{
								wkMJnl = volumeMirror.getPairInf().getRjnlGrp();
							}
						}

						// Only the low 9 bits of the group number are shown; for example 0x205 is
						// shown from 0x005. The journal attribute mark and the two-digit mirror ID
						// follow it.
						wkStr=RJComUty.itoh(wkMJnl & 0x01FF,3);
						wkStr=wkStr+hurDC.makeJNLGAttrb(0,volumeMirror.getPairInf().multiJNL);
		
						wkStr=wkStr+"-"+RJComUty.itoh(volumeMirror.getPairInf().getMirrorID(),2);						
					}	
					data[i][j]=new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*--------------------------JNLテーブル・ＳＮ------------------------------*/
	    		else if(colKey[j].equals("TBLHD_JNLTBL_SN")){
				
					if(!isSMPL){
						Robj_interface_RJiLUPathIndex rtPInf=null;
						
						// Shows the serial number and LDKC of the other side of the pair: the
						// P-VOL's for an S-VOL row, the S-VOL's otherwise.
						if(isSVOL){ 
							rtPInf=rtWrkHurPair.getPVolInfo(); 
						}else{
							rtPInf=rtWrkHurPair.getSVolInfo(); 
						}
						wkStr = volumeMirror.getPairInf().getPairSN() + "(" +RJComUty.itoh(rtPInf.getSLDKC(),2) + ")";
					}
					data[i][j]=new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*--------------------------ＩＤ------------------------------*/
	    		else if(colKey[j].equals("ID")){
				
					if(!isSMPL){
						// A nonzero path ID is shown in hex with a leading asterisk; zero is shown
						// as Default.
						if(rtWrkHurPair.pathID != 0 ){
							wkStr = "*"+RJComUty.itoh(rtWrkHurPair.pathID,2,false);
						}else{
							wkStr = "Default";
						}						
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));

				}
				/*--------------------------コントロール ＩＤ------------------------------*/
	    		else if(colKey[j].equals("CTRLID")){
					
					if(!isSMPL){
						int modelID	=	volumeMirror.getPairInf().getModelID();
						wkStr = RJComUty.itoa(modelID,1);
						
						// Model IDs not listed here show only the number, with no model text.
						switch(modelID){
						case 4:
							wkStr = wkStr + RJHurGuide.text("DKCModel_500");
							break;
						case 5:
							wkStr = wkStr + RJHurGuide.text("DKCModel_600");
							break;
						case 6:
							wkStr = wkStr + RJHurGuide.text("DKCModel_700");
				 			break;
						case 7:
							wkStr = wkStr + RJHurGuide.text("DKCModel_800");
						break;
						case 8:
							wkStr = wkStr + RJHurGuide.text("DKCModel_900");
						break;
						case 19:
							wkStr = wkStr + RJHurGuide.text("DKCModel_HM700");
						break;
						}									
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*--------------------------ペア名称(情報, status)------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_PairVOL")){

					if(!isSMPL){
						Robj_interface_RJiLUPathIndex rtPInf=null;
						
						// Picks the partner volume in the same way as the serial column, and shows
						// it as LDKC:CU:LDEV followed by the attribute sign of the external value.
						if(isSVOL){ 
							rtPInf=rtWrkHurPair.getPVolInfo(); 
						}else{
							rtPInf=rtWrkHurPair.getSVolInfo();
						}
						wkStr=RJComUty.itoh(rtPInf.getSLDKC(),2)+":";
						wkStr=wkStr+RJComUty.itoh(rtPInf.getSCU(),2)+":";
						wkStr=wkStr+RJComUty.itoh(rtPInf.getSLDEV(),2);
					
		    			wkStr=wkStr+this.hurDC.getVolAttrbSign(rtWrkHurPair.getExternal());

		    			// In the path layout, the partner's port, host group and LUN come first,
		    			// and the LDEV text moves into parentheses.
		    			if(hurDC.getPPKind()==1){
			    			/*----------------- MODELEL == HUR -----------------*/
			    			String tmp = RJHurDataControl.convertPortName(volumeMirror.getPairInf().getModelID(),rtPInf.getSPort());
		    			    tmp = tmp+" - "+(RJComUty.itoh(rtPInf.getSHostGroup(),2));
           			        tmp = tmp+" - "+hurDC.getLUNDisplayString(rtPInf.getSLUN());
				    		wkStr = tmp+" ("+wkStr+")";	
		    			}
						
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*------------------------------ペアJNLGroup---------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_PairJNL")){

					if(!isSMPL){

						// Uses the opposite journal to the own-journal column, with the same
						// intermix swap; here the group number is not masked.
						int wkMJnl=volumeMirror.getPairInf().getRjnlGrp();
						if(isSVOL){
							wkMJnl = volumeMirror.getPairInf().getMjnlGrp();
						}

						if(rtWrkHurPair.getIntermix()!=0){
							if(isSVOL){
								wkMJnl = volumeMirror.getPairInf().getRjnlGrp();
							}else{
								wkMJnl = volumeMirror.getPairInf().getMjnlGrp();
							}
						}
						
						wkStr = RJComUty.itoh(wkMJnl,3);
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*-------------------------------CTG------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_CTG")){
					
					if(!isSMPL){								
						// The consistency group is shown only when ctgEnable is nonzero; otherwise
						// the cell stays empty.
						if(volumeMirror.getPairInf().ctgEnable!=0)
							wkStr = RJComUty.itoh(volumeMirror.getPairInf().getCTGrp(), 3);
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));	    			

				}
				/*--------------------------%------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_Synchronized")){
					
					if(!isSMPL){
						wkStr= RJComUty.itoa(rtWrkHurPair.getProgress(),3)+" %";								
						
						// An S-VOL row shows progress only when the pair is in status 8 or 16 and
						// the status is not 0x50, and any hold state blanks the value for every
						// row.
						if (isSVOL) {
							if (!RJHurDataControl.checkPairStatus(status, 8|16, fence)) {
								wkStr = "";
							}
							if (status == 0x50){
								wkStr = "";
							}
						}

						if (isHOLD) {
							wkStr = "";
						}
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));	    			

				}
				// Sub status: SEQCHK と Agree 状態を表示
				else if(colKey[j].equals("PAIRTAB_SubStatus")){
					
					// Only S-VOL rows get a sub-status; the comma is added only when both the
					// SEQCHK text and an agree text are present.
					if(isSVOL) {
						String wkStr2="";
						String wkStr3="";
						String wkStr4="";

						if (rtWrkHurPair.getSEQCHK()!=0) {
							wkStr2 = RJHurGuide.text("PAIRDT_SEQCHK");
						}

						// The agree text shows only in a suspended state that is not a hold state;
						// agree 0 reads as group and any other value reads as volume.
						if (isPSUS && !isHOLD) {
							if (rtWrkHurPair.getSEQCHK()!=0) {
								wkStr3 = RJHurGuide.text(", ");
							}

							if(rtWrkHurPair.getAgree()==0){
								wkStr4 = RJHurGuide.text("ErrorLevel_Grp");
							}else{
								wkStr4 = RJHurGuide.text("ErrorLevel_Vol");
							}
						}

						wkStr = wkStr2 + wkStr3 + wkStr4;
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				
				/*-----------------------------エラー・レベル---------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_ErrLv")){
					
					if(!isSMPL){
						// An error level of 0 reads as group and any other value reads as volume.
						if(rtWrkHurPair.getErrLv()==0){
							wkStr = RJHurGuide.text("ErrorLevel_Grp");
						}else{
							wkStr = RJHurGuide.text("ErrorLevel_Vol");
						}								
					}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}
				/*-----------------------------CLPR---------------------------------*/
	    		else if(colKey[j].equals("PAIRTAB_CLPR")) {

	    			// The CLPR text comes from the child panel, and it is filled even for unpaired
	    			// rows.
	    			wkStr = childPanel.getFormattedCLPRName(dataLDEV.getSCLPR());

					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
	    		}
	    		/*-----------------------------コピー時間---------------------------------*/

	    		else if(colKey[j].equals("PAIRTAB_PairCopyTime")) {
					
	    			// The copy time is shown only when the status-4 check held and the row is not
	    			// an S-VOL; in every other case the cell stays an empty string.
	    			if(isPVOL && !isSVOL) {
						wkStr=rtWrkHurPair.getCopyTime();
	    				data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
	    			}
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
	    		}
	    		else{
					data[i][j] = new RJRCCellDatExt(wkStr,0,(linesColor+preset));
				}

	    	}
			// Puts the line into column 0 so that later index-based calls can get back from a
			// table row to its data.
			data[i][0].setObject(volumeLine);
		}


		//Use original ROEtableModel
		DefaultTableModel model = new RJComEETableModel();
		// Rows keep the filtered order, so the row indexes used by later calls refer to this
		// filtered list, not to the full set of lines.
		model.setDataVector(data,colHead);
		this.m_tableModel = model;
		return model;
	}
    
    /**
     * view画面用 前後１画面表示用データの有無判定
     * @return Boolean[] [0]=前画面, [1]=次画面 true/false(なし/あり)
     */
    public boolean[] getViewEdgeDetail(int index){
    	// In the result, true means there is no neighbouring row on that side; for index 0 of a
    	// one-row table, both entries are true.
    	boolean result[] = new boolean[2];
    	result[0]=true; result[1]=true;
    	if (getPreviousIndex(index) >= 0){
    		result[0]=false;
    	}
    	if (getNextIndex(index) >= 0){
    		result[1]=false;
    	}
    	return result;
    }

    
    /**
     * ミラーデータ取得
     * @param index インデックス
     */
    public RJHurVolumeMirror getDetail(int index){
    	// index is a model row index into the last table built, not an index into lines.
    	RJRCCellDatExt data = (RJRCCellDatExt)this.m_tableModel.getValueAt(index,0);
    	RJHurVolumeLine volumeLine = (RJHurVolumeLine)data.getObject();
    	return volumeLine.getVolumeMirror();
    }
    
    /**
     * ミラーデータのパス情報を取得
     */
    public int[] getDetailMyPath(int index){
    	int[] myPath = null;
    	RJHurVolumeLine volumeLine = (RJHurVolumeLine)((RJRCCellDatExt)this.m_tableModel.getValueAt(index,0)).getObject();
    	short[] detailmypath = volumeLine.getDataPathInf();
    	// Rows built without paths return null; otherwise the port, host group and LUN are widened
    	// from short to int.
    	if(detailmypath != null){
    		myPath = new int[detailmypath.length];
    		for(int i=0 ; i < detailmypath.length ; i++){
    			myPath[i] = detailmypath[i];
    		}
    	}
    	return myPath;
    }

    /**
     * 次のインデックスを取得
     */
    public int getNextIndex(int index){
    	int nextIndex  =  -1;
    	if(0 <= index){
    		// The last row has no next row; for 5 rows, index 3 gives 4 and index 4 gives -1.
    		if(index < (this.m_tableModel.getRowCount() -1)){	//m_tableModel.getRowCountの-1 は終了データはなしにするため
    			nextIndex = index+1;
    		}
    	}
    	else{
			System.out.println("[HUR] getNextIndex(), Illegal index!!");
    	}
    	return nextIndex;
    }

    /**
     * 前のインデックスを取得
     */
    public int getPreviousIndex(int index){
    	int	prevIndex = -1;
    	// Index 0 returns -1 without a message; only a negative index is reported as illegal.
    	if(0 < index ){
    		prevIndex = index -1;
    	}
    	else if(0 != index){
			System.out.println("[HUR] getPreviousIndex(), Illegal index!!");
    	}
    	return prevIndex;
    }
    
    /**
     * Navigation View用 ペア詳細取得パラメータ取得
     * 指定ページ分(1024件単位)のパラメータを取得する.
     */
    public HURgetPairDetailParam getDetailParam(int pageNum){
    	HURgetPairDetailParam result = new HURgetPairDetailParam();
    	result.pair = new ArrayList();

		if(this.m_tableModel.getRowCount() > 0){

			// ページ番号をもとに表示用データを取得する。
			int unit = 1024;

			if((this.m_tableModel.getRowCount() - (pageNum * unit)) < unit) {
				unit = (this.m_tableModel.getRowCount() - (pageNum * unit));
			}

			// A page beyond the last row makes unit zero or negative, so the loop does not run.
			for(int i=0;unit>i;i++){
				RJRCCellDatExt data = (RJRCCellDatExt)this.m_tableModel.getValueAt((pageNum * 1024)+i,0);
				RJHurVolumeLine volumeLine = (RJHurVolumeLine)data.getObject();
				RJHurVolumeMirror volumeMirror = volumeLine.getVolumeMirror();
				HUR1DataVol vol = new HUR1DataVol();
				RJiLDEVInfoDetail3 logicalDeviceInfo = volumeLine.getDataLDEV();
				RJiHURget1PairInfo pairInfo = volumeMirror.getPairInf();
				// The mirror ID stays 0 when the mirror has no pair info.
				int	mirrorID = 0;
				
				// Uses the same LDKC/CU/LDEV packing as setPresetIntoMirror, here taken from the
				// row's own logical device.
				vol.culdev	= (logicalDeviceInfo.getSLDKC()<<16) +
							  (logicalDeviceInfo.getSCU()<<8) +
							  logicalDeviceInfo.getSLDEV();
				short[] mypath = volumeLine.getDataPathInf();
				if(mypath != null){
					vol.port = mypath[0];
					vol.hostGroup = mypath[1];
					vol.lun = mypath[2];
				}

				if(pairInfo != null){
					mirrorID	= pairInfo.mirrorID;
				}
				
				HURget1PairDetailParam dt = new HURget1PairDetailParam();
				dt.vol = vol;
				dt.mirrorID = mirrorID;
				// The controller ID comes from hurDC, not from the pair's model ID.
				dt.modelID = hurDC.getMyControllerId();
				result.pair.add(dt);
			}
    	}
    	else{
    		System.out.println("RJHurVolume getDetailParam:No Volumes");
    	}
    	return result;
    }

    /**
     * ペア詳細データセット
     */
    public void setDetail(HURgetPairDetail detail, int pageNum){
    	ArrayList detailArray = detail.details;

		// Uses the same page split as getDetailParam, so the i-th detail must answer the i-th
		// parameter that getDetailParam built for this page.
		int pUnit = 1024;
		if((m_tableModel.getRowCount() - (pageNum * pUnit)) < pUnit) {
			pUnit =  (m_tableModel.getRowCount() - (pageNum * pUnit));
		}

		// Unlike getDetailParam, the page size is worked out before the empty-table check; with no
		// rows the loop is skipped and only the message is printed.
		if(this.m_tableModel.getRowCount() > 0){

			for(int i=0;pUnit>i;i++){
				RJRCCellDatExt data = (RJRCCellDatExt)this.m_tableModel.getValueAt((pageNum * 1024)+i,0);
				RJHurVolumeLine volLine = (RJHurVolumeLine)data.getObject();
				RJHurVolumeMirror volMirror= volLine.getVolumeMirror();
				volMirror.setPairDetail((HURget1PairDetail)detailArray.get(i));
			}
		}
	 	else{
	 		System.out.println("RJHurVolume setDetail:No Volumes");
	 	}
    }
    
    /**
     * ミラーデータをソートされたツリー構造に格納されたデータかえす
     */
    public SortedSet getLines(){
        // Returns the set itself, not a copy, so changes made by callers also change the rows that
        // later makeTableModel calls build.
        return lines;
    }
}
