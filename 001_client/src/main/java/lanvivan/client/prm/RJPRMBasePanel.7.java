package lanvivan.client.prm;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.tree.TreePath;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

public class RJPRMBasePanel extends lanvivan.client.prm.RJPrmComPanel
                                 implements lanvivan.client.prm.RJPRMConst
{
    RJComDnDTree prmTree = new RJComDnDTree();
    JTable prmTable = new JTable();

    JButton prmBtnApply = new JButton();
    JButton prmBtnCancel = new JButton();
    JButton prmBtnCuAdd = new JButton();
    JButton prmBtnCuDel = new JButton();
    JButton prmBtnSSIDDel = new JButton();
    TreePath selectedPath = null;
    private RJDataMsg msgInf = null;

    public PRMClass prmClass = null;
    public RJPRMSLPRElement prmSLPRElement = null;
    public RJPRMSLPRElement prmSLPRElementC0 = null;
    public ArrayList prmSLPRElementArray = new ArrayList();
    public int slprNo = 0;
    public int clprNo = 0;

    JComboBox CacheSizeCombo = new JComboBox();
    JComboBox FlashSCombo = new JComboBox();
    private RJComTextFieldEX FlashText = new RJComTextFieldEX((short)2,true);

    JLabel DetailCacheReLabel = new JLabel();
    JLabel DetailFlashReLabel = new JLabel();
    public JTable prmCUTable = new JTable();
    public JTable prmCUFreeTable = new JTable();
    public JTable prmSSIDTable = new JTable();

    private RJComTextFieldEX clprTextField = new RJComTextFieldEX(true, true);
    private RJComTextFieldEX TextLprName = new RJComTextFieldEX(true, true);

    private void prmDetail_CS_All(){
        int cur_clpr_cache_size = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity();
        int slpr_clpr_cache_size = prmSLPRElementC0.getCLPR(0,0).getCacheCapacity();
        int nCacheUpperLimit = slpr_clpr_cache_size;
        int cache_lower_limit = prmClass.nCacheLowerLimit;

        // Only a non-zero CLPR gets derived limits. CLPR0 keeps the class-wide lower limit and
        // uses SLPR CLPR0's capacity as its upper limit.
        if(clprNo!=0){
            nCacheUpperLimit = prmDetail_CS_Upper(slpr_clpr_cache_size);
            int dcr_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
            cache_lower_limit = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size);
        }
        // The lower limit is capped at the upper limit so the label never shows an inverted range.
        // With the cap in place, the else branch below is reached only if the limits are already
        // equal after clamping.
        if(cache_lower_limit > nCacheUpperLimit)
            cache_lower_limit = nCacheUpperLimit;

        // Values are shown divided by 1024 with integer division, so 5632 is displayed as 5 and
        // any fraction is dropped.
        DetailCacheReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" ("+(cache_lower_limit/1024)+" - "+(nCacheUpperLimit/1024)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        CacheSizeCombo.removeAllItems();
        if(cache_lower_limit<=nCacheUpperLimit){
            // current size first, smaller sizes are inserted before it, larger ones appended
            CacheSizeCombo.addItem(""+(cur_clpr_cache_size/1024));
            
            // Walks every allocation step from the lower to the upper limit inclusive. With unit
            // 1024, lower 2048, upper 5120 and current 3072, the loop count is (5120-2048)/1024 =
            // 3, so i runs 0..3 and yields sizes 2048, 3072, 4096 and 5120.
            for(int i=0; i<=(nCacheUpperLimit - cache_lower_limit)/prmClass.nCacheAllocationUnit; i++){
                int insert_num = i*prmClass.nCacheAllocationUnit+cache_lower_limit;
                // Sizes below the current one go in at index i, ahead of the current entry; sizes
                // above it are appended. The list therefore stays ascending, and a size equal to
                // the current one is skipped so it appears only once.
                if(insert_num<cur_clpr_cache_size)
                    CacheSizeCombo.insertItemAt((""+(insert_num/1024)), i);
                else if(insert_num>cur_clpr_cache_size)
                    CacheSizeCombo.addItem((""+(insert_num/1024)));
            }
        }
        else
            CacheSizeCombo.addItem((""+(nCacheUpperLimit/1024)));
        // Heavyweight popups keep the list visible above heavyweight components in the same
        // window.
        CacheSizeCombo.setLightWeightPopupEnabled(false);
    }

    /**
     * Updates the range label and adjusts the combo entries near the lower limit after a DCR
     * change of delta. When flg is false, only the label is refreshed, because the lower limit
     * equals the current one and nothing is added or removed.
     */
    private void prmDetail_CS_Label(int delta,boolean flg){
        int dcr_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
        int slpr_clpr_cache_size = prmSLPRElementC0.getCLPR(0,0).getCacheCapacity();
        int nCacheUpperLimit = slpr_clpr_cache_size;
        int cache_lower_limit = prmClass.nCacheLowerLimit;
        nCacheUpperLimit = prmDetail_CS_Upper(slpr_clpr_cache_size);
        cache_lower_limit = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size);
        if(cache_lower_limit > nCacheUpperLimit)
            cache_lower_limit = nCacheUpperLimit;
        DetailCacheReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" ("+(cache_lower_limit/1024)+" - "+(nCacheUpperLimit/1024)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        int lower = cache_lower_limit;
        if(flg==true){
            lower = prmDetail_CS_Lower(nCacheUpperLimit,dcr_size + delta);
        }
        // A lower new limit means sizes between the two limits must be removed. A higher one means
        // sizes between them must be added back. The direction depends on how prmDetail_CS_Lower
        // reacts to a larger DCR.
        if(cache_lower_limit > lower ){
            prmDetail_CS_ComboRemove(lower,cache_lower_limit);
        }
        else if(cache_lower_limit < lower){
            prmDetail_CS_ComboAdd(cache_lower_limit,lower);
        }
    }
    /**
     * The upper limit for DCR is the smaller of two values: the current DCR plus the DCR still
     * free in SLPR CLPR0, or the cache size minus the minimum cache. It is clamped at 0. For
     * example, DCR 1024, free 2048, cache 4096 and minimum 2048 give min(3072, 2048) = 2048.
     */
    private int prmDetail_DCR_Upper(int dcr_size,int cache_size){
        int slpr_dcr_size = prmSLPRElementC0.getCLPR(0,0).getDCRCapacity();
        int nFlashUpperLimit = dcr_size + slpr_dcr_size;
        int nFlashUpperLimit1 = cache_size - prmClass.nCacheLowerLimit;
        if((nFlashUpperLimit1 < nFlashUpperLimit))
            nFlashUpperLimit = nFlashUpperLimit1;
        if(nFlashUpperLimit<0)
            nFlashUpperLimit = 0;

        return nFlashUpperLimit;
    }
    /**
     * Adds DCR steps in the range (max, min], with the first bound exclusive and the second
     * inclusive. Despite the parameter names, callers pass the smaller bound first. The loop does
     * nothing when max >= min.
     */
    private void prmDetail_DCR_ComboAdd(int max,int min){
        for(int count=max+prmClass.nDCRAllocationUnit;count<=min;
            count+=prmClass.nDCRAllocationUnit){
            // The label is shown in units of 1024 with one decimal digit. 1536 becomes "1.5",
            // because 1536*10/1024 = 15 and 15 % 10 = 5. The count*10 product overflows int above
            // about 214 million.
            FlashSCombo.addItem(""+(count/1024)+"."+((count*10/1024)%10));
        }
    }

    private void prmDetail_DCR_ComboRemove(int max,int min){
        for(int count=max+prmClass.nDCRAllocationUnit;count<=min;
            count+=prmClass.nDCRAllocationUnit){
            // Removal works by matching the string form, so it must be built exactly as in
            // prmDetail_DCR_ComboAdd or no entry will match.
            FlashSCombo.removeItem(""+(count/1024)+"."+((count*10/1024)%10));
        }
    }

    private void prmDetail_DCR_Label(int delta,boolean flg){
        int dcrCapacity = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity();
        int cacheCapacity = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity();
        int slprdcrCapacity = prmSLPRElementC0.getCLPR(0,0).getDCRCapacity();
        int upper_num = prmDetail_DCR_Upper(dcrCapacity,cacheCapacity);
        int nFlashUpperInLabel = upper_num;

        // The label always starts at 0.0 because the DCR lower limit is fixed at zero in this
        // method.
        DetailFlashReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance()+" (0.0 - "+(nFlashUpperInLabel/1024)+"."+((nFlashUpperInLabel*10/1024)%10)+RJPRMGuide.GuidstrGB.getGuidance()+")");
        int upper = slprdcrCapacity;
        if(flg==true){
            upper = prmDetail_DCR_Upper(dcrCapacity,cacheCapacity+delta);
        }
        // If flg is false, upper is the free DCR in SLPR CLPR0 rather than a derived limit.
        // Entries between the two values are added when the new upper limit grew and removed when
        // it shrank.
        if(upper_num > upper){
            prmDetail_DCR_ComboAdd(upper,upper_num);
        }else if(upper_num < upper){
            prmDetail_DCR_ComboRemove(upper_num,upper);
        }
    }
    /**
     * Reselects the previously selected node by comparing string forms of paths among the children
     * of row 0. If there is no match, it falls back to the root row, and with no saved selection
     * it selects row 0.
     */
    public void prmFindPath()
    {
        TreePath parent = prmTree.getPathForRow(0);
        if(selectedPath != null && parent != null){
            TreePath fpath = null;

            TreePath[] child = prmTree.getAllChild(parent);
            String   sPath = selectedPath.toString();
            String   sTree;

            for(int ct = 0; ct < child.length; ct++){
                sTree = child[ct].toString();
                if(sPath.equals(sTree)){
                    fpath = child[ct];
                    break;
                }
            }
            if(fpath == null)
                fpath = parent;

            prmTree.setSelectionPath(fpath);
        }

        else
            prmTree.setSelectionRow(0);
    }

    private boolean prmChangeCLPRName()
    {
        boolean prmrc = true;

        int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
        // Edits are only applied with write permission (1) and only for CLPRs that checkAddCLPRNo
        // reports false for.
        if(ret == 1 && !prmSLPRElement.checkAddCLPRNo(slprNo,clprNo)){
            String text = clprTextField.getText();
            text = text.trim();

            if((text != null) && (text.length() > 0)  &&
               !text.equals(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo)))
            {
                String num = ""+clprNo;
                // CLPR numbers are zero-padded to two digits in the tree label, so 5 becomes "05 :
                // name".
                if(num.length()<2) num = "0"+num;
                if(prmFindCLPRName(text)){
                    prmSLPRElement.setCLPRName(slprNo,clprNo,text);

                    String lbl = num+" : "+
                                    prmSLPRElement.getCLPR(slprNo,clprNo).getName();
                    prmTree.getModel().valueForPathChanged(selectedPath,lbl);
                }
		    else
                {
                    Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
                    msgInf = super.getMsg(8510,55235);
                    RJComDialog.show(this, msgInf.getMessage(), 0,
                                        msgInf.getIconClass(), options, options[0]);
                    prmrc = false;

                    // On a rejected name, the field is reset to the stored name. If the stored
                    // name differs from the input-time value, the cut buffer is cleared. Otherwise
                    // the field gets the default font and colour again.
                    if(prmSLPRElement.checkAddCLPRNo_ForOnly(slprNo,clprNo))
                    {
                        if(!(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo)).equals(prmSLPRElement.getInputCLPR(slprNo,clprNo).getName())){
                            clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                            prmClearCutBuffa(0,slprNo,clprNo);
                        }
                        else{
                            clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                            clprTextField.setCaretPosition(0);
                            clprTextField.setFont(RJComFont.itemFont);
                            clprTextField.setForeground(Color.black);
                        }
                     }
                    else{
                        clprTextField.setText(prmSLPRElement.getCLPRNameForClpr(slprNo,clprNo));
                    }
                }
            }
            if(clprNo!=0){
                String flashs = FlashText.getText();
                flashs = flashs.trim();
                if((flashs != null) && (flashs.length() > 0)){
                    // This throws NumberFormatException for non-numeric text. The field is created
                    // with (short)2, which presumably limits its input, but that is not checked
                    // here.
                    int flash = Integer.parseInt(flashs);
                    // The largest accepted extent is this CLPR's current extent plus the extent
                    // left in SLPR CLPR0.
                    int nFlashUpperLimit = prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() + prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit();
                    if( flash <0  || nFlashUpperLimit< flash) {
                        Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
                        msgInf = super.getMsg(8510,55236);
                        RJComDialog.show(this, msgInf.getMessage(), 0,
                                             msgInf.getIconClass(), options, options[0]);

                        prmrc = false;
                        if(prmSLPRElement.checkAddCLPRNo_ForOnly(slprNo,clprNo))
                        {
                            if((prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit() == prmSLPRElement.getInputCLPR(slprNo,clprNo).getDCRExtentLimit())){
                                FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                                FlashText.setCaretPosition(0);
                                FlashText.setFont(RJComFont.itemFont);
                                FlashText.setForeground(Color.black);
                            }
                            else{
                                FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                            }
                        }
                        else{
                            FlashText.setText(""+prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit());
                        }
                    }
                    else if(flash != prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit())
                    {
                        // move the difference between this CLPR and CLPR0
                        int befor_flash = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRExtentLimit();
                        int slpr_extent_size = prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit();
                        // The extent is moved between this CLPR and CLPR0 so their total stays
                        // constant. Lowering this CLPR from 30 to 20 adds 10 to CLPR0. CLPR0 must
                        // be updated before this CLPR's value is overwritten, because befor_flash
                        // is read first.
                        int modify_dcr = befor_flash - flash;
                        slpr_extent_size += modify_dcr;
                        prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(slpr_extent_size);
                        prmSLPRElement.getCLPR(slprNo,clprNo).setDCRExtentLimit(flash);
                        prmClearCutBuffa(0,slprNo,clprNo);
                    }
                }
            }

            prmTreeRewriteCLPR(selectedPath);
            prmTree.repaint();
        }

        return prmrc;
    }

    private boolean prmChangeSLPRName()
    {
	boolean ret = true;

        int rc = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
        if(rc == 1){
            String text = TextLprName.getText();
            text = text.trim();

            if((text != null) && (text.length() > 0)){
                String name;
                // the name must not be used by another SLPR
                String slprname = "";
                // The name is rejected if it matches the name of any other SLPR. The SLPR
                // currently being edited is skipped, so keeping the same name is allowed.
                for(int i=0;i<prmSLPRElementArray.size();i++){
                    if(slprNo != ((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo()){
                        slprname = ((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSlprName(((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo());
                        if(text.equals(slprname)){
                            ret = false;
                            break;
                        }
                    }
                }
                if(ret){
                    prmSLPRElement.setSlprName(slprNo,text);
                    // Non-zero SLPRs are labelled by their two-digit number; SLPR 0 takes the
                    // guidance label instead.
                    name = RJComUty.itoa(slprNo,2);
                    if(slprNo==0)
                        name =  RJPRMGuide.ChildPrmClpr.getGuidance();

                    prmTree.getModel().valueForPathChanged(selectedPath,name);
                }
            }

        // This runs only after a duplicate-name rejection. An empty name leaves ret true and the
        // field unchanged.
        if(ret == false){
            Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
            msgInf = super.getMsg(8510,55237);
            RJComDialog.show(this, msgInf.getMessage(), 0,
                                 msgInf.getIconClass(), options, options[0]);
            if(checkAddSLPRNo_ForOnly(slprNo)){
                prmRecoverSLPRName();
            }
            else{
                String slprName = prmSLPRElement.getSlprName(slprNo);
                TextLprName.setText(slprName);
            }
        }
        prmTreeRewriteSLPR(selectedPath,prmSLPRElement);
        prmTree.repaint();
      }

	return ret;
    }

    private String prmCheckCLPRName2nd(int no)
    {
        String name = RJPRMGuide.ChildPrmClpr.getGuidance() + Integer.toString(no);

        return name;
    }

    /**
     * Returns false if the name is already used by a CLPR or equals the default
     * name of a CLPR with another number.
     */
    public boolean prmFindCLPRName(String name)
    {
        boolean rc = true;
        int item = 0;

        // The name is checked against CLPR names under the current slprNo in every element. An
        // exact match rejects it.
        for(int i = 0;i < prmSLPRElementArray.size();i++){
	          RJPRMSLPRElement element = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
	          for(item = 0; item < element.getCLPRList(slprNo).size(); item++){
	              if(name.equals(((RJPRMCLPRData)element.getCLPRList(slprNo).get(item)).getName())){
	                  rc = false; break;
	              }
	          }
	          if(!rc) break;
        }
        if(rc){
            item = 0; 
            // Names of the form "CLPR0" to "CLPR31" are reserved for the CLPR with that number.
            // Only the CLPR whose clprNo matches may use its own default name.
            for(item = 0; item < 32; item++){
                if(name.equals("CLPR"+item)){
                    if(item != clprNo){
                        rc = false;
                    }
                    break;
                }
            }
        }
        return rc;
    }

    /**
     * Builds a copy of state with a single SLPR 0 named "No Name" that has no CU, port or SSID
     * entries. That SLPR holds one CLPR0 that takes the whole cache, DCR and extent maximum from
     * the class limits.
     */
    public PRMClass initializePRMClass(PRMClass state) {
        PRMClass ps = (PRMClass)state.clone();
        PRMSLPRClass s;
        PRMCLPRClass c;

        ps.prmSLPRClass = new PRMSLPRClass[1];
        ps.prmSLPRClass = ps.prmSLPRClass;
        ps.prmSLPRClass[0] = s = new PRMSLPRClass();
        
        s.nID = 0; 
        s.strName = "No Name";
        s.nKeyFlag = -1;
        s.strKey = "";
        s.nServerLoginLimit = ps.nServerLoginMax;
        s.strRegisteredDate = "";
        s.prmCLPRClass = new PRMCLPRClass[1];
        s.prmCUAddress = new PRMCUAddress[0];
        s.prmPortAddress = new PRMPortAddress[0]; 
        s.nSSIDAddress = new int[0];

        s.prmCLPRClass[0] = c = new PRMCLPRClass();
        c.nID = 0;
        c.strName = "CLPR0";
        c.nSLPRID = 0;
        c.nCacheCapacity = ps.nCacheUpperLimit;
        c.nDCRCapacity = ps.nDCRUpperLimit;
        c.nDCRExtentLimit = ps.nDCRExtentMax;
        c.strRegisteredDate = "";
        c.prmDiskAddress = new PRMDiskAddress[0];
     
	return ps;
    }

    void tbl_mouseClicked(MouseEvent e) {
        try {
            Object rc = null;
            DefaultTableViewRestorer tableViewRestorer =
             new DefaultTableViewRestorer(prmTable);
            // The restorer is created before the superclass handles the click, so it captures the
            // table view ahead of any changes made by the handler.
            super.tbl_mouseClicked(e);

            /* Restore the table view */
            tableViewRestorer
             .setRestoreMode(
              tableViewRestorer.getRestoreMode() | 0x3000);
            tableViewRestorer.setComponentParser(new RJComTableParser());
            String[] colNames;
            colNames = new String[2];
            // Rows are matched on columns 1 and 2 when the view is restored after the click.
            colNames[0] = prmTable.getColumnName(1);
            colNames[1] = prmTable.getColumnName(2);
            ((RJComTableParser) tableViewRestorer
                       .getComponentParser()).setColumnToSearch(colNames);
            tableViewRestorer.restoreViewComponent(prmTable);
            tableViewRestorer.releaseSavedViewComponent();
            tableViewRestorer = null;
            rc = null;

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }

    private void prmApplyCancelBtnEnabled()
    {
        // Apply is enabled only when prmGetInfFlg returns 0. Cancel is enabled in every case.
        if(prmGetInfFlg() == 0)
            prmBtnApply.setEnabled(true);
        else
            prmBtnApply.setEnabled(false);
        prmBtnCancel.setEnabled(true);
    }

    private void prmApplyCancelBtnDisabled()
    {
        prmBtnApply.setEnabled(false);
        prmBtnCancel.setEnabled(false);
    }

  /**
  *   Index of the SLPR element with the given SLPR number, or -1.
  */
    private int prmGetSLPRElement(int slprNo)
    {
        int i;

        for(i = 0;i < prmSLPRElementArray.size();i++){
            if(((RJPRMSLPRElement)prmSLPRElementArray.get(i)).getSLPRNo() == slprNo){
                break;
            }
        }
        // If the loop finished without a break, i equals the size, which signals that nothing was
        // found.
        if(i== prmSLPRElementArray.size())
             i = -1;
        return i;
     }

   /**
   *  Index of the SLPR element that holds the CLPR with the given ID, or -1.
   */
     private int prmGetSLPRIndex( int clprid)
     {
         int i = 0,j = 0;

         for(i = 0;i < prmSLPRElementArray.size();i++){
             RJPRMSLPRElement element = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
             for(j = 0; j < element.countCLPR(element.getSLPRNo()); j++){
                 if(element.getCLPRUseIndex(element.getSLPRNo(),j).getID() == clprid){
	                 break;
                 }
             }
         // The inner loop breaks early only when it finds a match, so j being less than the CLPR
         // count means this element holds the ID.
         if(element.countCLPR(element.getSLPRNo()) != j)
	         break;
         }
         if(i== prmSLPRElementArray.size())
             i = -1;

         return i;
     }

     private void prmCUTable_mouseClicked(MouseEvent e)
     {
         // A modifiers value of 4 is BUTTON3_MASK, so the right-click menu is shown only for a
         // pure right click with no modifier keys.
         if( e.getModifiers() == 4 )
         {
             Point tableSelectedPoint = new Point( e.getX() , e.getY() );
             RJPRMMakeTable.listRClickCtrl((JTable)prmCUTable,tableSelectedPoint);
             tableSelectedPoint = null;
         }
         // Delete is enabled only for a selection outside SLPR 0 and with write permission. This
         // method never disables the button.
         if(prmCUTable.getSelectedRowCount() > 0
           && slprNo != 0)
         {
             int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
             if(ret == 1)
                 prmBtnCuDel.setEnabled(true);
         }
         prmCUTable.repaint();
     }

     private void prmCUTableScrlPane_mouseClicked(MouseEvent e){
        prmTableSlpr_mouseClicked(e, prmCUTable);
     }

    private void prmCUFreeTable_mouseClicked(MouseEvent e)
    {
        if( e.getModifiers() == 4 )
        {
            Point tableSelectedPoint = new Point( e.getX() , e.getY() );
            RJPRMMakeTable.listRClickCtrl((JTable)prmCUFreeTable,tableSelectedPoint);
            tableSelectedPoint = null;
        }

        if(prmCUFreeTable.getSelectedRowCount() > 0
            && slprNo != 0)
        {
            int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
            if(ret == 1)
                prmBtnCuAdd.setEnabled(true);
        }
        prmCUFreeTable.repaint();
    }

    private void prmCUFreeTableScrlPane_mouseClicked(MouseEvent e)
    {
       prmTableSlpr_mouseClicked(e, prmCUFreeTable);
    }

     private void prmSSIDTable_mouseClicked(MouseEvent e)
     {
         if( e.getModifiers() == 4 )
         {
             Point tableSelectedPoint = new Point( e.getX() , e.getY() );
             RJPRMMakeTable.listRClickCtrl((JTable)prmSSIDTable,tableSelectedPoint);
             tableSelectedPoint = null;
         }

         if(prmSSIDTable.getSelectedRowCount() > 0
            && slprNo != 0)
         {
             int ret = hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase() );
             if(ret == 1)
                 prmBtnSSIDDel.setEnabled(true);
         }
         prmSSIDTable.repaint();
     }

}
