/*
 * Builds the data behind the licensed-capacity-for-SLPR screen and prepares the capacity changes
 * to send back. The constructor looks up labels, tooltips and colours through RJCom.getWinInf and
 * stores some of them in static fields that other classes such as RJPPKeyLPRInfoClass read.
 * Loading must start with CreateData_SLPR, because CreateData and CreateCapaData write into the
 * table list it creates. Each fetch waits until no request is running, issues the request, blocks
 * in WaitDataGet and then checks the shared m_ErrList. Edits are collected per SLPR with
 * SetApplyObjct, and setApplyDataCreate turns them into one SetPPKCapacity object handed to the
 * data control.
 */
package lanvivan.client.ppkeylpr;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serversx.data.PPKset1PPcapa;
import lanvivan.serversx.data.PPKsetCapaClass;
import lanvivan.serversx.data.SetPPKCapacity;

public class RJPPKeyLPRGuidance implements RJPPKeyLPRMacro {
                    //  Main panels
    public RJDataWndInf PPKEYPANEL       = null;
    public RJDataWndInf BASEPANEL        = null;
    public RJDataWndInf TITLEPANEL       = null;
    public RJDataWndInf TITLEMARK        = null;
    public RJDataWndInf TITLE            = null;
    public RJDataWndInf CTLPANEL         = null;
    public RJDataWndInf CTLWKPANEL       = null;

                    //  Settings panel
    public RJDataWndInf SETPNLBASEPANEL  = null;
    public RJDataWndInf SETPNLTOTALCAP   = null;
    public RJDataWndInf SETPNLREMAIN     = null;
    public RJDataWndInf SETPNLPARTITION  = null;
    public RJDataWndInf SETPNLSETTIING   = null;
    public RJDataWndInf SETTOTALCAP      = null;
    public RJDataWndInf SETREMAIN        = null;
    public RJDataWndInf SETSLPRTBLPANEL  = null;
    public RJDataWndInf SETSETTING       = null;
    public RJDataWndInf RAJIOENABLE      = null;
    public RJDataWndInf RAJIODISABLE     = null;

    RJDataControl			m_DataControl;

   	public RJDataWndInf SETBTN	         = null;
   	public RJDataWndInf APPLYBTN	     = null;
   	public RJDataWndInf CANCELBTN	     = null;
	/**
	 * These static tooltip entries, like TBLHEAD, SLPRTBLHEAD and the COM labels, are shared by
	 * every instance and are reassigned each time an instance is constructed.
	 */
	public static RJDataWndInf SETBTNTIP          = null;
	public static RJDataWndInf SETBTNDISATIP      = null;
	public static RJDataWndInf APPLYBTNTIP        = null;
	public static RJDataWndInf APPLYBTNDISATIP    = null;
	public static RJDataWndInf CANCELBTNTIP       = null;
	public static RJDataWndInf CANCELBTNDISATIP   = null;
	
	/**
	 * The array sizes match the constructor: five license-list headers at indices 0 to 4 and four
	 * SLPR-table headers at 0 to 3.
	 */
	public static RJDataWndInf TBLHEAD[]  = new RJDataWndInf[5];// license List header
	public static RJDataWndInf SLPRTBLHEAD[]  = new RJDataWndInf[4]; 


    			// License Display-Panel
    public static RJDataWndInf COMGB = null;				// " GB "
    public static RJDataWndInf COMINSTALL = null;			// "Install"
    public static RJDataWndInf COMNOTINSTALL = null;		// "Not Installed"
    public static RJDataWndInf COMUNLIMITED = null;			// "Unlimited"
    public static RJDataWndInf COMNOTENAOUGH = null;		// "Not Enaough"

					//  End status of the last data request
	public ArrayList				m_ErrList;
	/**
	 * Taken from the data control in the constructor; waitCtl polls its getDoing flag so that a
	 * fetch is not issued while another request is running.
	 */
	RJDataControlDoing		m_DataControlDoing;
    /**
     * Compared against the first element of m_ErrList after each wait; any other value makes the
     * fetch methods return null.
     */
    static final int		NOMAL_DATA	= 0;
    static final int		NULL_DATA	= 1;
	                            // Sort Kind
    static final int		SORT_STRING		= 0;
    static final int		SORT_INTEGER	= 1;
    static final int		SORT_INTEGEREX	= 3;

	/**
	 * Cleared at the start of CreateData and set only when its fetch succeeds, so getData(String)
	 * must not be called before a successful CreateData.
	 */
	private RJPPKeyLPRDisplyData	m_retClass;

                    // SLPR support
    private RJPPKeyLPRTblList		m_SLPRTblList = null;

    /**
     * Created empty by CreateData_SLPR and holds one RJPPKeyLPRApplyObject per SLPR number;
     * SetApplyObjct, setApplyDataCreate and getApplyDataSize dereference it, so they depend on
     * that call having run.
     */
    private ArrayList				m_ApplyList = null;

    /**
     * Each getWinInf call passes the data control, the PPKeyLPR group, a key, a text and a Color.
     * The local colours are shared across entries: light gray for the background panels, and a
     * dark blue for the title mark and the setting-panel headings.
     */
    public RJPPKeyLPRGuidance(RJDataControl dc) {
		Color black = Color.black;
		Color white = Color.white;
		Color wc = Color.lightGray;
		Color bc = new Color(0, 0, 153);
        Color cc2 = new Color(153, 153, 255);
        Color yc = new Color(252, 233, 173);
        Color cc=new Color(250,215,107);
    	
		m_DataControl = dc;
        // Cached here because waitCtl polls it before each data fetch.
        m_DataControlDoing = m_DataControl.getControlDoing();

    	PPKEYPANEL	// Main Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","PPKEYBgClr", "Don't set",wc);
    	BASEPANEL	// Base Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","BASEPanelBgClr", "Don't set",wc);
        TITLEPANEL	// Title-Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TitlePanelBgClr", "Don't set",wc);
      	TITLEMARK	// Title Mark Color
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TitleMarkBgClr", "Don't set",bc);
      	TITLE	// Title
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","Title","Licensed Capacity for SLPR",black);
      	CTLPANEL	// Control-Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","CtlPanelBgClr", "Don't set",wc);
      	CTLWKPANEL	// Control-Work-Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","CtlWKPanelBgClr", "Don't set",cc2);

      	TBLHEAD[0]	// LicenseList Column header(ParityGroup)
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TblParityGroup", "Program Product Name", black);
 	  	TBLHEAD[1]	// LicenseList Column header(HDD)
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TblHDD", "KeyKind", black);
    	TBLHEAD[2]	// LicenseList Column header(ModelName)
	       	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TblModelName", "Permit Volume", black);
      	TBLHEAD[3]	// LicenseList Column header(RAID)
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TblRAID", "Term(days)", black);
      	TBLHEAD[4]	// LicenseList Column header(LDEV)
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TblLDEV", "Status", black);
            // SLPR Table Column header
		SLPRTBLHEAD[0] = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SLPRTblName", "SLPR Name", black);
		SLPRTBLHEAD[1] = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SLPRTblCap", "Used Volumes", black);	
		SLPRTBLHEAD[2] = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SLPRTblStatus", "Status", black);	
		SLPRTBLHEAD[3] = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SLPRTblLPR", "Permitted Volumes", black);	


        SETBTN	     	// Set Button
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetBtn", "Set",black);
		APPLYBTN	     	// Apply Button
		  = RJCom.getWinInf(m_DataControl,"PPKeyLPR","ApplyBtn", "Apply",black);
		CANCELBTN	     	// Cancel Button
		  = RJCom.getWinInf(m_DataControl,"PPKeyLPR","CancelBtn", "Cancel",black);

    	// Settings Panel
    	SETPNLBASEPANEL	// Base Panel BGColor
          	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetBASEPanelBgClr", "Don't set",wc);
		SETPNLTOTALCAP
		  = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetTotalCap", "Total Capacity",bc);
		SETPNLREMAIN
		  = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetRemain", "Remaining Capacity",bc);
		SETPNLPARTITION
		  = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetPartition", "Partition Status",bc);
        SETPNLSETTIING
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetSettings", "Setting",bc);

      	SETTOTALCAP	// Total Capacity
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","TotalCap", "Don't set",cc2);
      	SETREMAIN	// Remain
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","Remain", "Don't set",cc2);
      	SETSLPRTBLPANEL
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","SLPRTablePanel", "Don't set",cc2);
        SETSETTING	    // Settings
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","Settings", "Don't set",cc2);

        RAJIOENABLE
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","RajioEnable", "Enable",black);
        RAJIODISABLE
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","RajioDisable", "Disable",black);
       	SETBTNTIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetBtnTip", "Set",black);
       	SETBTNDISATIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","SetBtnDisaTip", "Set",black);
       	APPLYBTNTIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","ApplyBtnTip", "Apply",black);
       	APPLYBTNDISATIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","ApplyBtnDisaTip", "Apply",black);
       	CANCELBTNTIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","CancelBtnTip", "Cancel",black);
       	CANCELBTNDISATIP
          = RJCom.getWinInf(m_DataControl,"PPKeyLPR","CancelBtnDisaTip", "Cancel",black);

    	// License Display Panel
      	COMGB	// " GB "
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","COMGB", " GB ", black);
      	COMINSTALL	// "Install"
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","COMINSTALL", "Install", black);
      	COMNOTINSTALL	// "Not Installed"
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","COMNOTINSTALL", "Not Installed", black);
      	// RJPPKeyLPRInfoClass reads this static entry's text both to build an unlimited permit
      	// volume and to recognise one. An instance of this class must therefore be constructed
      	// before any RJPPKeyLPRInfoClass is built.
      	COMUNLIMITED	// "Unlimited"
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","COMUNLIMITED", "Unlimited", black);
      	COMNOTENAOUGH	// "Not Enaough"
        	= RJCom.getWinInf(m_DataControl,"PPKeyLPR","COMNOTENAOUGH", "Not Enaough", black);

    }


	
	/**
	 * Must run first in a load cycle: it replaces the apply list, discarding pending edits, and
	 * builds m_SLPRTblList from all SLPRs, which CreateData and CreateCapaData then fill. When the
	 * fetch fails it returns false and leaves the previous table list in place.
	 */
	public boolean CreateData_SLPR(){
		boolean	ret = true;
        RJDataLPRControler			lprData;

		m_ApplyList = new ArrayList();

        lprData = getLPRData();

		if (lprData != null){
			m_SLPRTblList = new RJPPKeyLPRTblList(lprData.getAllSLPR(),lprData);
		}else{
			ret = false;
		}

		return ret;
	}

	/**
	 * Requires CreateData_SLPR to have succeeded, because the fetched key details are passed to
	 * m_SLPRTblList as well as being wrapped in a new RJPPKeyLPRDisplyData. On a failed fetch,
	 * m_retClass stays null and false is returned.
	 */
	public boolean CreateData(){

		boolean	ret = true;
        PPKgetKeyDetailPartial	keyDataPartial[];

        m_retClass = null;

		keyDataPartial = getDetailPartialData();

        if (keyDataPartial != null){
            m_retClass = new RJPPKeyLPRDisplyData(keyDataPartial);      
            m_SLPRTblList.SetPPKeyPartial(keyDataPartial);
        }else{
			ret = false;
        }
		return ret;
	}

	/**
	 * Has the same precondition as CreateData; the fetched license entries go only to the SLPR
	 * table list, and false is returned when the fetch fails.
	 */
	public boolean CreateCapaData(){

		boolean	ret = true;
        PPKgetKeyLicenseExPartial	CapaDataPartial[];

		CapaDataPartial = getKeyLicenseExPartial();

        if (CapaDataPartial != null){
			m_SLPRTblList.SetPPKeyLicense(CapaDataPartial);
        }else{
			ret = false;
        }
		return ret;

	}



    /**
     * Each fetch follows one sequence: wait for any running request, start the request, block
     * until it ends, and read the result only when the first end-status element equals NOMAL_DATA;
     * otherwise null is returned.
     */
    private RJDataLPRControler getLPRData(){
        RJDataLPRControler	data = null;
		waitCtl();
		m_DataControl.getLPRControler();

		WaitDataGet();

        // WaitDataGet has just reassigned m_ErrList, so this reads the status of the request
        // issued above.
        if ( ((Integer)m_ErrList.get(0)).intValue() == NOMAL_DATA){   
            //  Data normality
            data = m_DataControl.getLPRControlerData();
        }
        return data;
    }


    private PPKgetKeyDetailPartial[] getDetailPartialData(){
        PPKgetKeyDetailPartial	data[] = null;
		waitCtl();
		m_DataControl.getKeyDetailPartial();

		WaitDataGet();
        if ( ((Integer)m_ErrList.get(0)).intValue() == NOMAL_DATA){   
            //  Data normality
            data = m_DataControl.getKeyDetailDataPartial();
        }
        return data;
    }

    private PPKgetKeyLicenseExPartial[] getKeyLicenseExPartial(){
        PPKgetKeyLicenseExPartial	data[] = null;
												// Reading in license information getting[KeyLicenseExPartial] 
		waitCtl();
		m_DataControl.getKeyLicenseExPartial();

		WaitDataGet();
        if ( ((Integer)m_ErrList.get(0)).intValue() == NOMAL_DATA){   
            //  Data normality
            data = m_DataControl.getKeyLicenseExPartialData();
        }
        return data;
    }


	/**
	 * If the wait succeeds, m_ErrList is replaced by the data control's end status. If it throws,
	 * m_ErrList is replaced by a new list holding code 4 and count 0.
	 */
	private void WaitDataGet()
	{
		try{
			m_DataControl.waitDC();
		}catch(Exception e){
			
			Integer errNo = new Integer(4);
			Integer Count = new Integer(0);
			m_ErrList = new ArrayList();
			m_ErrList.add(errNo);
			m_ErrList.add(Count);
			return;
		}

		m_ErrList = m_DataControl.getEndStatus();
	}

	/**
	 * Busy-waits in 5 ms sleeps until the data control reports no request in progress. There is no
	 * timeout, and an exception during the sleep is swallowed so the loop simply continues.
	 */
	private void waitCtl(){
		while(m_DataControlDoing.getDoing() == true){
			try{
				Thread.sleep(5);
			}catch(Exception e){}
		}
	}

    /**
     * Skips waitCtl, unlike the fetch methods; its caller (RJPPKeyLPRPanel.applyEnd) waits for a
     * running request before calling it.
     */
    public void getConfcpyBackup(String strDir) {

		m_DataControl.getConfcpyBackupExec(strDir);
        WaitDataGet();
	}


	/**
	 * Returns null before the first successful CreateData, or after a failed one.
	 */
	public RJPPKeyLPRDisplyData getData(){
		return m_retClass;
	}

	/**
	 * Linear search by exact program product name. The first match is returned, or null when none
	 * matches; m_retClass must be non-null here.
	 */
	public RJPPKeyLPRInfoClass getData(String PPName){
		RJPPKeyLPRInfoClass retClass = null;

		for(int i = 0; i < m_retClass.m_PPInfoList.size(); i++){
			RJPPKeyLPRInfoClass obj = (RJPPKeyLPRInfoClass)m_retClass.m_PPInfoList.get(i);
			if ( obj.m_strPPName.equals(PPName) == true){
				retClass = obj;
				break;
			}
		}

		return retClass;
	}

	/**
	 * Runs the same search over the SLPR table list's models, keyed by m_PPName, so it needs the
	 * list that CreateData_SLPR builds.
	 */
	public RJPPKeyLPRTbl getSLPRData(String PPName){
		RJPPKeyLPRTbl retClass = null;
		
		for(int i = 0; i < m_SLPRTblList.m_ModelList.size(); i++){
			RJPPKeyLPRTbl obj = (RJPPKeyLPRTbl)m_SLPRTblList.m_ModelList.get(i);
		
			if ( obj.m_PPName.equals(PPName) == true){
				retClass = obj;
				break;
			}
		}
		
		return retClass;
	}


	

	/**
	 * Keeps at most one apply object per SLPR number: an existing one receives the new product
	 * name and capacity through setApplyData, otherwise a new object is appended. For example,
	 * calls for SLPR 1, SLPR 2 and SLPR 1 again leave two objects, and the first has been given
	 * both SLPR 1 settings.
	 */
	public void SetApplyObjct(int SLPR,String PPName, int Cap){
		
		if (m_ApplyList.size() != 0){
			boolean flag = false;
			for(int i = 0; i < m_ApplyList.size(); i++){
				RJPPKeyLPRApplyObject obj = (RJPPKeyLPRApplyObject)m_ApplyList.get(i);
				if (obj.m_SLPR == SLPR){
					obj.setApplyData(PPName,Cap);
					flag = true;
					break;
				}
			}

			if (flag == false){
				RJPPKeyLPRApplyObject obj = new RJPPKeyLPRApplyObject(SLPR,PPName,Cap);
				m_ApplyList.add(obj);
			}
		}else{
			RJPPKeyLPRApplyObject obj = new RJPPKeyLPRApplyObject(SLPR,PPName,Cap);
			m_ApplyList.add(obj);
		}
	}

	/**
	 * Rebuilds the data control's apply data from m_ApplyList. It clears the existing apply data,
	 * makes one PPKsetCapaClass per SLPR holding new PPKset1PPcapa entries, and logs each entry to
	 * standard output.
	 */
	public void setApplyDataCreate(){
		m_DataControl.getApplyData().clear();

		RJPPKeyLPRApplyObject	obj;
		PPKset1PPcapa			capa[];
		SetPPKCapacity			setClass;
		PPKsetCapaClass			setCapa[];

		setClass=new SetPPKCapacity();

		setCapa = new PPKsetCapaClass[m_ApplyList.size()];

		for(int i = 0; i < m_ApplyList.size(); i++){
			System.out.println("*****SetObj[" + i
							   + "]*****");
			obj = (RJPPKeyLPRApplyObject)m_ApplyList.get(i);
			capa = new PPKset1PPcapa[obj.m_ApplyData.size()];

			for(int j = 0; j < obj.m_ApplyData.size(); j++){
				PPKset1PPcapa objCapa = (PPKset1PPcapa)obj.m_ApplyData.get(j);

				// New objects are built and only the ID and capacity are copied, so the structure
				// being sent shares no entry objects with the pending apply objects.
				capa[j]	= new PPKset1PPcapa(); 
				capa[j].strPPID  = objCapa.strPPID;
				capa[j].nPPCapa  = objCapa.nPPCapa;
				System.out.println("-----------------------");
				System.out.println("PPCnt[" + j + "]");
				System.out.println("strPPID       = "+ capa[j].strPPID);
				System.out.println("nPPCapa       = "+ capa[j].nPPCapa);
			}
			System.out.println("-----------------------");
				
			setCapa[i] = new PPKsetCapaClass(); 
			setCapa[i].nSLPR         = obj.m_SLPR;
			// The count is taken from the array itself, so it matches the length of ppk1ppcapa.
			setCapa[i].nNumOf1PPInfo = capa.length;
			setCapa[i].ppk1ppcapa    = capa;

			System.out.println("nSLPR         = "+ setCapa[i].nSLPR);
			System.out.println("nNumOf1PPInfo = "+ setCapa[i].nNumOf1PPInfo);
		}

        // With no pending edits, nothing is passed to setObject and the apply data is left just
        // cleared.
        if (setCapa.length > 0){
            setClass.ppksetcapa = setCapa;
		    m_DataControl.setObject(setClass);
        }

	}

	/**
	 * Counts the SLPRs with pending edits, not the product entries within them.
	 */
	public int getApplyDataSize(){
		return m_ApplyList.size();
	}

}
