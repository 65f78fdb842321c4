/*
 * Constants shared by the spreadsheet classes that implement this interface, so they can use the
 * names unqualified. Most strings are guide-text keys of the form "SPREAD/<name>", passed to
 * RJcGuide.text or to dialog helpers to get labels, tooltips and colours. The ints are filter
 * kinds, dialog modes, a function ID and message codes used to look up user messages. All fields
 * are implicitly public, static and final, whether or not the modifiers are written.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcConst;

public interface RJSPDGuideDef extends RJcConst {

											/**
											 * Prefix for every SPREAD key below. Changing it
											 * renames all of them at once.
											 */
											String  W_SPD =  "SPREAD";
	public static final String  SPD_TabTitle 	 			   = W_SPD + "/SpreadTab";

	/**
	 * The only key here under COMMON instead of the SPREAD prefix.
	 */
	public static final String  kFTCDLGCLR  					   = "COMMON/COMMON_DLG_COLOR";
	public static final String  kTEXTPANELBGCLR								   = W_SPD + "/TextPanelBgClr";
	public static final String  kDLGTITLEIMPORT								   = W_SPD + "/DlgTitleImport";
	public static final String  kDLGTITLEEXPORT								   = W_SPD + "/DlgTitleExport";
	public static final String  kDLGFILEPATHBGCLR							   = W_SPD + "/DlgFilePathPanelBgClr";
	/**
	 * Used by the filter component as the title of its file-path row.
	 */
	public static final String  kDLGFILEPATH								   = W_SPD + "/DlgFilePath";
	/**
	 * Passed to the dialog's newButton to create the browse button.
	 */
	public static final String  kREFERENCEBTN					 			   = W_SPD + "/ReferenceBtn";
	public static final String  kREFERENCEBTNBGCLR							   = W_SPD + "/ReferenceBtnBgClr";
	public static final String  kREFERENCEBTNTIP    						   = W_SPD + "/ReferenceBtnTip";
	public static final String  kIMPORTBTN		   						   	   = W_SPD + "/ImportBtn";
	public static final String  kIMPORTBTNBGCLR								   = W_SPD + "/ImportBtnBgClr";
	public static final String  kIMPORTBTNTIP	   							   = W_SPD + "/ImportBtnTip";
	public static final String  kEXPORTBTN 		   						   	   = W_SPD + "/ExportBtn";
	public static final String  kEXPORTBTNBGCLR							       = W_SPD + "/ExportBtnBgClr";
	public static final String  kEXPORTBTNTIP	   							   = W_SPD + "/ExportBtnTip";
	public static final String  kEXITBTN  							    	   = W_SPD + "/ExitBtn";
	public static final String  kEXITBTNBGCLR				    			   = W_SPD + "/ExitBtnBgClr";
	public static final String  kEXITBTNTIP						  	    	   = W_SPD + "/ExitBtnTip";
	public static final String  kVRFILTER1	   							   	   = W_SPD + "/VrFilter1";
	public static final String  kVRFILTER2  	   		   						   = W_SPD + "/VrFilter2";


 	/**
 	 * Guide keys for function names. The LUNM one is what RJSPDLunmFilterCompo returns as its
 	 * dialog name.
 	 */
 	public static final String  kSEL_VR 	 			   				   		   = W_SPD + "/SelectFunc_VR";
 	public static final String  kSEL_LU		 				   					   = W_SPD + "/SelectFunc_LUNM";
	public static final String  kSEL_EX	 			   							   = W_SPD + "/SelectFunc_External";

	public static final String	SPREADSHEETPANEL = W_SPD + "/SpreadSheetPanelBgClr";
	public static final String	BASEPANEL = W_SPD + "/BasePanelBgClr";
	public static final String	TITLEPANEL = W_SPD + "/TitlePanelBgClr";

	public static final String	TITLEMARK = W_SPD + "/TitleMarkBgClr";
	public static final String	TITLE = W_SPD + "/Title";
	public static final String	BORDER = W_SPD + "/Border";

	public static final String	APPLYBTN = W_SPD + "/ApplyBtn";
	public static final String	APPLYBTNBGCLR = W_SPD + "/ApplyBtnBgClr";
	public static final String	APPLYBTNTIP =   W_SPD + "/ApplyBtnTip";
	public static final String	CANCELBTN = W_SPD + "/CancelBtn";
	public static final String	CANCELBTNBGCLR = W_SPD + "/CancelBtnBgClr";
	public static final String	CANCELBTNTIP = W_SPD + "/CancelBtnTip";
	public static final String	UPLOADBTN = W_SPD + "/UploadBtn";
	public static final String	UPLOADBTNBGCLR = W_SPD + "/UploadBtnBgClr";
	public static final String	UPLOADBTNTIP = W_SPD + "/UploadBtnTip";
	public static final String	DOWNLOADBTN = W_SPD + "/DownloadBtn";
	public static final String	DOWNLOADBTNBGCLR = W_SPD + "/DownloadBtnBgClr";
	public static final String	DOWNLOADBTNTIP = W_SPD + "/DownloadBtnTip";

	public static final String	COMBOBOXPANEL =  W_SPD + "/ComboBoxPanel";
	/**
	 * Keys for the sheet selector, its panel and its label text.
	 */
	public static final String	SELECTSHEETCMB = W_SPD + "/selectSheetCmb";
	public static final String	SELECTSHEETPANEL = W_SPD + "/selectSheetPanel";
	public static final String	SELECTSHEET = W_SPD + "/SelectSheet";

	/**
	 * Keys for the tag selector area, used as they are spelled.
	 */
	public static final String	SELECTTAGPANEL = W_SPD + "/SelectTagPanel";
	public static final String	SELECTTAG = W_SPD + "/CelectTag";
	public static final String	SELECTTAGCMB = W_SPD + "/CelectTagCmb";
	public static final String	TAGCOMBOPANEL = W_SPD + "/TagComboPanel";
	public static final String	ERRORLISTPANEL = 	W_SPD + "/ErrorListPanel";
	public static final String	ERRORTBL = 			W_SPD + "/ErrorTbl";
	public static final String	ERRORINFPANEL = 	W_SPD + "/ErrorInfPanel";
	public static final String	ERRORINFLABEL = 	W_SPD + "/ErrorInfLabel";

	/**
	 * Header keys for the four columns of the error table model.
	 */
	public static final String	NO = 				W_SPD + "/No";
	public static final String	ERRORCODE = 		W_SPD + "/ErrorCode";
	public static final String	COLUMN = 			W_SPD + "/Column";
	public static final String	INFORMATION= 		W_SPD + "/Information";

	public static final String	STATUSPANELCLR = 	W_SPD + "/StatusPanelClr";
	public static final String	STATUSNORMAL = 		W_SPD + "/StatusNormal";
	public static final String	STATUSERROR= 		W_SPD + "/StatusError";
	public static final String	STATUSDEFAULT= 		W_SPD + "/StatusDefault";

	/**
	 * The same key that makeCmbData spells out literally to suffix tags that have errors.
	 */
	public static final String	ERRORMARK=		 	W_SPD + "/ErrorMark";

	public static final String	FILTERBGCLR 		=	W_SPD + "/FilterBgClr";

	/**
	 * Filter kinds used as indexes into RJSPDFilterCompo.m_filter. K_VR equals that array's
	 * length, so setFilter rejects it.
	 */
	public final static int K_LUNM = 0;
	public final static int K_UVM  = 1;

	public final static int K_VR = 2;

	/**
	 * Compared with the dialog's m_Kind. IMPORT opens an open dialog, and any other value opens a
	 * save dialog.
	 */
	public final static int FTC_EXPORT = 1;
	public final static int FTC_IMPORT = 2;
	/**
	 * Passed with an EC code to RJCom.getMsg to pick the message shown for a file-access failure.
	 */
	public final static int FUNC_ID = 8110;
	public final static int EC_STARTING= 5001;
	public final static int EC_DATAERROR= 5002;
	public final static int EC_NODATA=5003;
	public final static int EC_NOTAG=5004;
	public final static int EC_FILENAMEOVER=5627;
	public final static int EC_INVALIDCHAR=5628;
	public final static int EC_NONEXIST=5629;
	public final static int EC_NOTREAD=5630;
	public final static int EC_NOTFILE=5631;
	/**
	 * EC_NOTMODIFY and EC_MODIFYLOST share the value 5772, so a lookup by either gives the same
	 * message.
	 */
	public final static int EC_NOTMODIFY=5772;
	public final static int EC_FILEPATHOVER=5633;
	public final static int EC_SUPPORTCENTER=5634;
	public final static int EC_MODIFYLOST=5772;
	public final static int EC_INVALIDFILEPATH=5773;
	public final static int EC_NOTWRITE=5774;
	public final static int EC_FILEACCESS=5775;
	public final static int EC_FILEKIND = 5776;
	public final static int EC_REPLACE_MSG = 59036;

	public final static int EC_SUPPORT = 7060;
	public final static int EC_WEBNOTINST = 9338;
	public final static int EC_GOTOEXIT = 9339;

}
