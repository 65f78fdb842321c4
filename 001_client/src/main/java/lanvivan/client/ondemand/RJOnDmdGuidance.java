/*
 * Loads the captions and colours used by the on-demand screens, and fetches cache on-demand data
 * from the server through the data control. The constructor fills every RJDataWndInf field from
 * guidance entries, each with a default text or colour. CreateData then makes two requests in
 * order, PRM class data and then cache on-demand data. Before each request it waits for the
 * control to go idle, and after it stores the end status in m_ErrList. MakeData turns the server
 * values into the shared fields m_data, ExtendMemory and the unit sizes, which callers read once
 * CreateData has run. getErrMojule and getErrCode read the status list left by the last of those
 * requests.
 */
package lanvivan.client.ondemand;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serversx.data.ONDgetCacheOnDemand;
import lanvivan.serversx.data.ONDsetCacheOnDemand;
import lanvivan.serverux.dataimpl.PRMClass;

/**
 * <br>Description: The OnDemand Guidance Class<br>
 */
public class RJOnDmdGuidance
{
	/**
	 * Each field is filled once by the constructor from the "OnDemand" or "COMMON" guidance
	 * section, falling back to the default text or colour passed there.
	 */
	public RJDataWndInf	ONDMDPANEL				 = null,	// OnDemand Panel
						BASEPANEL				 = null,	// Base Panel
						TITLEPANEL				 = null,	// Title Panel
						TITLEMARK				 = null,	// Title Mark
						TITLE					 = null,
						CTLPANEL				 = null,	// Control Panel
						CTLTITLEPANEL 			 = null,	// Control Title Panel
						CTLTITLELABEL 			 = null,
						CTLWKPANEL				 = null,
						TITLEPANEL2				 = null,	// Title Panel2
						TITLEMARK2				 = null,	// Title Mark2
						TITLE2					 = null,
						CTLPANEL2				 = null,	// Control Panel2
						CTLTITLEPANEL2 			 = null,	// Control Title Panel2
						CTLTITLELABEL2 			 = null,
						CTLTITLEPANEL3 			 = null,	// Control Title Panel3
						CTLTITLELABEL3 			 = null,
						CTLTITLELABEL4 			 = null,
						CTLTITLELABEL5 			 = null,
						CTLTITLELABEL6 			 = null,
						CTLTITLELABEL7 			 = null,
						CTLTITLELABEL8 			 = null,
						CTLTITLELABEL9 			 = null,
						CTLTITLELABEL10 		 = null,
						CTLTITLELABEL11 		 = null,
						CAPMB					 = null,	// AC Spec Label
						CAPGB					 = null,
						MSGOKBTN				 = null,
						MSGCANCELBTN			 = null;

	public RJDataWndInf		ATRCOUPLE				= null, // Attribute couple 
							ONDRELEASE				= null,	// Release
							ONDRESTRICT				= null,	// Restrict
    						ONDHDDRPM				= null;
	RJDataControl			m_DataControl;					// Data Control Class

	public RJDataWndInf[]	MODECBBOX				 = new RJDataWndInf[2];

	public RJDataWndInf		APPLYBTN				 = null,
							CANCELBTN				 = null;
	
	/**
	 * These are static, so every new instance overwrites the values seen by all users of the
	 * class.
	 */
	public static RJDataWndInf APPLYBTNTIP	 = null,
							   APPLYBTNDISATIP	 = null,
							   CANCELBTNTIP		 = null,
							   CANCELBTNDISATIP	 = null;
	
	/**
	 * The index order is the column order of the list table: 0 No, 1 Parity Group, through 8 PDEV.
	 */
	public static RJDataWndInf [] TBLHEAD	= new RJDataWndInf[9];  // OnDemand list Table Header
	
	public static RJDataWndInf CACHEDTLBTN		= null;
	
    public static RJDataWndInf 
		DLGTITLE			= null,
		DLGTITLEMARK		= null,
		ONDMDDLGBGCLR		= null,
		CACHEDTLTITLE		= null,
		CACHEPOOLTITLE		= null,
		CLPRLISTTITLE		= null,
		CLPRLISTCOL0		= null,
		CLPRLISTCOL1		= null,
		CLPRLISTCOL2		= null,
		CLPRLISTCOL3		= null,
		CLPRLISTCOL4		= null,
		EXTCACHETITLE		= null,
		SETBTN				= null,
		SETBTNTIP			= null;


	/**
	 * Present cache size divided by 1024 with integer division, or 0 when no cache data came back.
	 */
	public		int							m_data;
	/**
	 * Index 0 holds the CTLTITLELABEL11 text and indices 1..n hold one entry per extend size from
	 * the server, so its length is always the number of extend sizes plus one.
	 */
	public		String[]					ExtendMemory;
	/**
	 * Element 0 is the module status and element 1 the error code. WaitDataGet replaces the list
	 * after each request.
	 */
	public		ArrayList					m_ErrList;
	
	RJDataControlDoing						m_DataControlDoing;			// Data Controldoing.

	/**
	 * Rows are never filled here: MakeData sets a zero-row array and MakeEmptyData a zero-size
	 * array.
	 */
	public String[][]  str;
	/**
	 * WaitDataGet reads getEndStatus for NOMAL_DATA and getEndStatusEx for any other value.
	 */
	static final int 	NOMAL_DATA = 0;
	static final int 	NULL_DATA  = 1;
	static final int 	PG_NORMAL_ON	= 0;
	static final int 	PG_NORMAL_OFF	= 1;
	static final int 	PG_BOSS_ON		= 2;
	static final int 	PG_BOSS_OFF		= 3;
	/**
	 * These are defaults until MakeData receives cache data. It then overwrites the cache unit,
	 * minimum size, DCR unit and both flags with the server values, each size divided by 1024.
	 */
	public int			nCacheExtendUnit	= 4;
	public int			nCacheMinimumSize	= 4 * 1024;
	public int			nDCRExtendUnit		= 512;
	public int			nPCRExtendUnit		= 512;
	public boolean		bCreatableCLPR		= false; 
	public boolean		bExtendableDCR		= false;
	/**
	 * Set by CreateData. It stays null when the status of the PRM request is nonzero or the
	 * control returns null.
	 */
	public PRMClass 	m_PRMClass 			= null;
	public boolean		m_IsLUNsetExist		= false;
	
	/**
	 * Constructor
	 * @param con    Data control
	 */
	public RJOnDmdGuidance(RJDataControl con)
	{
		m_DataControl		= con;
		// waitCtl polls this object, so it must be taken before any request is made.
		m_DataControlDoing 	= m_DataControl.getControlDoing();

		// Get guidance information
		String 	lpszMemberName = "Don't set";
		Color	clrText0 = Color.black;
		Color	clrText1 = Color.white;
		Color	clrBk0 = Color.lightGray;
		Color	clrBk1 = new Color(0,0,153);
		Color	clrBk2 = new Color(153,153,255);
		// Arguments are the section, the key, the default text and the default colour used when
		// the entry is absent.
		ONDMDPANEL = RJCom.getWinInf (con, "OnDemand", "OnDemandPanelBgClr",	lpszMemberName, clrBk0);
		
		// Base Panel
		BASEPANEL = RJCom.getWinInf (con, "OnDemand", "BASEPanelBgClr",			lpszMemberName, clrBk0);

		// Title Panel
		TITLEPANEL = RJCom.getWinInf (con, "OnDemand", "TitlePanelBgClr",		lpszMemberName, clrBk0);
		// Title Mark
		TITLEMARK = RJCom.getWinInf (con, "OnDemand", "TitleMarkBgClr",			lpszMemberName, clrBk1);
		// Title
		TITLE = RJCom.getWinInf (con, "OnDemand", "Title",						"LUN On-Demand", clrText0);

		// Control Panel
		CTLPANEL = RJCom.getWinInf (con, "OnDemand", "CtlPanelBgClr",			lpszMemberName, clrBk0);
		// Control Title Panel
		CTLTITLEPANEL = RJCom.getWinInf (con, "OnDemand", "CtlTitlePanelBgClr",	lpszMemberName, clrBk1);
		// Control Title Label
		CTLTITLELABEL = RJCom.getWinInf (con, "OnDemand", "CtlTitle",			"LUN On-Demand List", clrText1);

		// Control WorkPanel
		CTLWKPANEL = RJCom.getWinInf (con, "OnDemand", "CtlWKPanelBgClr",		lpszMemberName, clrBk2);
		
		// OnDemand list Table Header
		TBLHEAD[0] = RJCom.getWinInf (con, "OnDemand", "TblNo",					"No",				clrText0);
		TBLHEAD[1] = RJCom.getWinInf (con, "OnDemand", "TblParityGroup",			"Parity Group",		clrText0);
		TBLHEAD[2] = RJCom.getWinInf (con, "OnDemand", "TblHDD",					"HDD",				clrText0);
		TBLHEAD[3] = RJCom.getWinInf (con, "OnDemand", "TblModelName",			"Model Name",		clrText0);
		TBLHEAD[4] = RJCom.getWinInf (con, "OnDemand", "TblRAID",				"RAID",				clrText0);
		TBLHEAD[5] = RJCom.getWinInf (con, "OnDemand", "TblCLPR",				"CLPR",				clrText0);
		TBLHEAD[6] = RJCom.getWinInf (con, "OnDemand", "TblSLPR",				"SLPR",				clrText0);
		TBLHEAD[7] = RJCom.getWinInf (con, "OnDemand", "TblLDEV",				"LDEV",				clrText0);
		TBLHEAD[8] = RJCom.getWinInf (con, "OnDemand", "TblPDEV",				"PDEV",				clrText0);

		// Title Panel
		TITLEPANEL2 = RJCom.getWinInf (con, "OnDemand", "TitlePanelBgClr2",		lpszMemberName, clrBk0);
		// Title Mark
		TITLEMARK2 = RJCom.getWinInf (con, "OnDemand", "TitleMarkBgClr2",		lpszMemberName, clrBk1);
		// Title
		TITLE2 = RJCom.getWinInf (con, "OnDemand", "Title2",					"Cache On-Demand", clrText0);

		// Control Panel2
		CTLPANEL2 = RJCom.getWinInf (con, "OnDemand", "CtlPanelBgClr2",			lpszMemberName, clrBk0);
		// Control Title Panel2
		CTLTITLEPANEL2 = RJCom.getWinInf (con, "OnDemand", "CtlTitlePanelBgClr2",lpszMemberName, clrBk1);
		// Control Title Label2
		CTLTITLELABEL2 = RJCom.getWinInf (con, "OnDemand", "CtlTitle2",			"Capacity", clrText1);

		// Control Title Panel3
		CTLTITLEPANEL3 = RJCom.getWinInf (con, "OnDemand", "CtlTitlePanelBgClr3",lpszMemberName, clrBk2);
		
		// Control Title Label3
		CTLTITLELABEL3 = RJCom.getWinInf (con, "OnDemand", "CtlTitle3",			"Current", clrText0);
		// Control Title Label4
		CTLTITLELABEL4 = RJCom.getWinInf (con, "OnDemand", "CtlTitle4",			"Extend", clrText0);
		// Control Title Label5
		CTLTITLELABEL5 = RJCom.getWinInf (con, "OnDemand", "CtlTitle5",			"+", clrText0);
		// Control Title Label6
		CTLTITLELABEL6 = RJCom.getWinInf (con, "OnDemand", "CtlTitle6",			"=", clrText0);
		// Control Title Label7
		CTLTITLELABEL7 = RJCom.getWinInf (con, "OnDemand", "CtlTitle7",			"0", clrText0);
		// Control Title Label8
		CTLTITLELABEL8 = RJCom.getWinInf (con, "OnDemand", "CtlTitle8",			"0", clrText0);
		// Control Title Label9
		CTLTITLELABEL9 = RJCom.getWinInf (con, "OnDemand", "CtlTitle9",			"GiB", clrText0);
		// Control Title Label10
		CTLTITLELABEL10 = RJCom.getWinInf (con, "OnDemand", "CtlTitle10",		"GiB", clrText0);
		// Control Title Label11
		CTLTITLELABEL11 = RJCom.getWinInf (con, "OnDemand", "CtlTitle11",		"-", clrText0);
		
		// Apply and Cancel each have two tooltips, one for the enabled state and one for the
		// disabled state.
		APPLYBTN = RJCom.getWinInf (con, "OnDemand", "ApplyBtn", "Apply", clrText0);
		CANCELBTN = RJCom.getWinInf (con, "OnDemand", "CancelBtn", "Cancel", clrText0);
		APPLYBTNTIP = RJCom.getWinInf (con, "OnDemand", "ApplyBtnTip", "Apply", clrText0);
		APPLYBTNDISATIP = RJCom.getWinInf (con, "OnDemand", "ApplyBtnDisaTip", "Apply", clrText0);
		CANCELBTNTIP = RJCom.getWinInf (con, "OnDemand", "CancelBtnTip", "Cancel", clrText0);
		CANCELBTNDISATIP = RJCom.getWinInf (con, "OnDemand", "CancelBtnDisaTip", "Cancel", clrText0);

		// AC Spec Label
		CAPMB				= RJCom.getWinInf( m_DataControl, "COMMON", "UNIT_MB",			"MB",	clrText0);
		CAPGB				= RJCom.getWinInf( m_DataControl, "COMMON", "UNIT_GB",			"GB",	clrText0);
		MSGOKBTN		= RJCom.getWinInf( m_DataControl, "OnDemand", "MsgOKBtn",		"OK",	clrText0);
		MSGCANCELBTN	= RJCom.getWinInf( m_DataControl, "OnDemand", "MsgCancelBtn",	"Cancel",	clrText0);
		ATRCOUPLE		= RJCom.getWinInf( m_DataControl, "OnDemand", "AtrCouple",		"couple",	clrText0);	// Attribute couple
		ONDRELEASE		= RJCom.getWinInf( m_DataControl, "OnDemand", "ONDRelease",		"Release",	clrText0);	// Release
		ONDRESTRICT		= RJCom.getWinInf (con, "OnDemand", "ONDRestrict",				"Restrict",	clrText0);	// Restrict
		ONDHDDRPM		= RJCom.getWinInf( m_DataControl, "OnDemand", "ONDHDDRPM",		"min^1",	clrText0);
		
		CACHEDTLBTN			= RJCom.getWinInf( m_DataControl, "OnDemand", "CacheDtlBtn",	"Detail",	clrText0);
        DLGTITLE			= RJCom.getWinInf (m_DataControl, "COMMON", "DialogTitle",			"Hitachi TagmaStore USP", clrText0);
        DLGTITLEMARK		= RJCom.getWinInf (m_DataControl, "OnDemand", "OnDemandDlgTitleMarkBgClr",	lpszMemberName, clrBk1);
        ONDMDDLGBGCLR		= RJCom.getWinInf( m_DataControl, "OnDemand", "OnDemandDlgBgClr",	lpszMemberName, clrBk0);
        CACHEDTLTITLE		= RJCom.getWinInf( m_DataControl, "OnDemand", "CacheDtlDlgTitle",	"Cache Detail",	clrText0);
        CACHEPOOLTITLE		= RJCom.getWinInf( m_DataControl, "OnDemand", "CachePoolTitle",		"Cache Pool",	clrText0);
        CLPRLISTTITLE		= RJCom.getWinInf( m_DataControl, "OnDemand", "ClprListTitle",		"CLPR List",	clrText0);
        CLPRLISTCOL0		= RJCom.getWinInf (m_DataControl, "OnDemand", "ClprListColumn0",	"CLPR", clrText0);
        CLPRLISTCOL1		= RJCom.getWinInf (m_DataControl, "OnDemand", "ClprListColumn1",	"Current", clrText0);
        CLPRLISTCOL2		= RJCom.getWinInf (m_DataControl, "OnDemand", "ClprListColumn2",	"Extend", clrText0);
        CLPRLISTCOL3		= RJCom.getWinInf (m_DataControl, "OnDemand", "ClprListColumn3",	"Total", clrText0);
        CLPRLISTCOL4		= RJCom.getWinInf (m_DataControl, "OnDemand", "ClprListColumn4",	"SLPR", clrText0);
        EXTCACHETITLE		= RJCom.getWinInf (m_DataControl, "OnDemand", "ExtendCacheTitle",	"Extend Cache", clrText0);
        SETBTN				= RJCom.getWinInf( m_DataControl, "OnDemand", "SetBtn",				"Set",	clrText0);
        SETBTNTIP			= RJCom.getWinInf( m_DataControl, "OnDemand", "SetBtnTip",			"Set",	clrText0);
	}

	//Data Making [1]
	public boolean CreateData( RJDataControl con, JPanel sender)
	{
		// Result is false only when a request reports a nonzero status or the PRM class data is
		// null. Null cache data alone shows a dialog but still returns true.
		System.out.println("CreateData = START");	
		ONDgetCacheOnDemand GetCacheOnDemand = null;
		boolean result =true;
		boolean IsError = false;
		// Waiting for idle first keeps this request from overlapping one already running on the
		// shared control.
		waitCtl();
		m_DataControl.getPRMClass();
		WaitDataGet(NOMAL_DATA);
		
		// On failure MakeData still runs with all nulls, so ExtendMemory holds only its index 0
		// entry and m_data is 0.
		if(((Integer)m_ErrList.get(0)).intValue() != 0){
			System.out.println("getPRMClassData NG!");
			MakeData(null, null, null, null);
			result = false;
		}else{
			m_PRMClass = m_DataControl.getPRMClassData();
			// A null PRM class does not stop the flow. The cache request still runs, and the error
			// is only reported in the dialog further down.
			if( m_PRMClass == null )
			{
				System.out.println("m_PRMClass = null!");		
				IsError = true;
				result = false;
			}
			// Get the cache on-demand information
			waitCtl();
			m_DataControl.getChacheOnDemand();
			WaitDataGet(NOMAL_DATA);
			// Only a zero status means data are available, though the data object itself may still
			// be null.
			if(((Integer)m_ErrList.get(0)).intValue() == 0){
				GetCacheOnDemand = m_DataControl.getChacheOnDemandData();
				if( GetCacheOnDemand == null )
				{
					System.out.println("getCacheOnDemand = null");		
					RJCom.putLog( con, "[On-Demand]", "getCacheOnDd", "return server data null", 0);
					IsError = true;
				}
				// Example: PRM data present but cache data null gives IsError true. The dialog
				// (message 510/7060, OK button only) is shown, MakeData takes its no-cache path,
				// and the method returns true.
				if(IsError){//err
					System.out.println("getOnDemand != NOMAL");		
					RJDataMsg msgdata = RJCom.getMsg(con, 510, 7060);
					Object[] oText = new Object[] { MSGOKBTN.getGuidance() };
					RJComDialog.show(sender, msgdata, 0, oText, oText[0]);
				}
				MakeData(null, null, null, GetCacheOnDemand);
			}else{
				// No dialog is shown on this path. The caller can read the status with
				// getErrMojule and getErrCode.
				System.out.println("getCacheOnDemand NG!");
				MakeData(null, null, null, null);
				result = false;
			}
		}
		System.out.println("MakeData ="+result);		
		return result;

	}
	
	private void WaitDataGet( int method )
	{
		// Blocks until the pending request ends, so the status read next belongs to that request.
		m_DataControl.waitDC();
		if( method == NOMAL_DATA )
		{
			m_ErrList		= m_DataControl.getEndStatus();
		}
		else
		{
			m_ErrList		= m_DataControl.getEndStatusEx();
		}
	}

	private void waitCtl(){// Wait until the data control is idle
		// Polls every 5 ms with no timeout, so it returns only once the control reports it is
		// idle.
		while( m_DataControlDoing.getDoing() ){//Doing
			try{ Thread.sleep( 10/2 );}catch( Exception e ){}
		}
	}
	
	
	/**
	 * Data Making
	 * <br>Acm = Get by Data Control
	 */
	private void MakeData( Object ParityGroupList, Object LDEVList,
							Object lunInfo,
							ONDgetCacheOnDemand AcmGetCacheOnDemand){
		
		System.out.println("MakeData = START");
		int i; 
		// Every call in CreateData passes null for the first three arguments, so str always
		// becomes a zero-row array with 10 columns here.
		if(LDEVList== null || lunInfo == null || m_PRMClass == null){
			str = new String[0][10];
			System.out.println("MakeData = getLUNOnDemands NULL");	
		}
	
		if(AcmGetCacheOnDemand != null){
			System.out.println("getCacheOnDemand != null");
			// Slot 0 holds the present size and slots 1..n the extend sizes, one more slot than
			// the server array.
			int[] MinVol = new int[ AcmGetCacheOnDemand.nExtendCacheSize.length+1];
			MinVol[0]= AcmGetCacheOnDemand.nPresentCacheSize/1024;
			m_data= AcmGetCacheOnDemand.nPresentCacheSize/1024;
			ExtendMemory= new String[AcmGetCacheOnDemand.nExtendCacheSize.length+1];
			System.out.println("getCacheOnDemand.nExtendCacheSize.length = "+AcmGetCacheOnDemand.nExtendCacheSize.length);
			System.out.println("getCacheOnDemand.nPresentCacheSize = "+AcmGetCacheOnDemand.nPresentCacheSize);
			// Server entry i-1 fills slot i. Example: nExtendCacheSize {4096, 5000} gives
			// MinVol[1]=4 and MinVol[2]=4 through integer division, so ExtendMemory[1] and [2]
			// both read "4 GB" with the default unit text.
			for(i=1; i<= AcmGetCacheOnDemand.nExtendCacheSize.length; i++){
				 int j=AcmGetCacheOnDemand.nExtendCacheSize[i-1];
				MinVol[i] = (j /1024);
				ExtendMemory[i] = new String(""+MinVol[i]+" "+CAPGB.getGuidance());
				System.out.println("ExtendMemory[i4] = = "+ExtendMemory[i]);
			}
			// Each size is truncated by integer division, for example 4096 becomes 4.
			nCacheExtendUnit = AcmGetCacheOnDemand.nCacheExtendUnit/1024;
			System.out.println("getCacheOnDemand.nCacheExtendUnit = "+nCacheExtendUnit);
			nCacheMinimumSize = AcmGetCacheOnDemand.nCacheMinimumSize/1024;
			System.out.println("getCacheOnDemand.nCacheMinimumSize = "+nCacheMinimumSize);
			nDCRExtendUnit = AcmGetCacheOnDemand.nDCRExtendUnit/1024;
			System.out.println("getCacheOnDemand.nDCRExtendUnit = "+nDCRExtendUnit);
			bCreatableCLPR = AcmGetCacheOnDemand.bCreatableCLPR;
			System.out.println("getCacheOnDemand.bCreatableCLPR = "+bCreatableCLPR);
			bExtendableDCR = AcmGetCacheOnDemand.bExtendableDCR;
			System.out.println("getCacheOnDemand.bExtendableDCR = "+bExtendableDCR);
			
		}else{
			System.out.println("getCacheOnDemand == null");	
			// The unit fields and flags keep whatever values they held before, so defaults or
			// values from an earlier call remain.
			ExtendMemory= new String[1];
			m_data = 0;
		}
			// Runs on both paths, so index 0 is never left null.
			ExtendMemory[0] = CTLTITLELABEL11.getGuidance();
			System.out.println("MakeData = END");
	}
	
	public void setCacheOnDemand(ONDsetCacheOnDemand extend){
		// A zero extend size sends nothing. No wait or status read follows, so m_ErrList still
		// holds the status of the previous request.
		if(extend.nExtendCacheSize != 0){
			m_DataControl.setCacheOnDemand(extend);
		}
	}
	public void MakeEmptyData() {
		// Zero rows and zero columns, unlike the zero-row, 10-column array set by MakeData.
		str = new String[0][0];
		return;
	}
	public int getErrMojule(){
		// Assumes a request has already stored a status list with at least one element.
		return ((Integer)m_ErrList.get(0)).intValue();
	}
	
	public int getErrCode(){
		// Reads the second element of the same status list, so that list needs at least two
		// entries.
		return ((Integer)m_ErrList.get(1)).intValue();
	}
}
