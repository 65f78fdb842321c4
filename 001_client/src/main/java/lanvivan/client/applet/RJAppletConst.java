/*
 * Holds fixed values for the applet's login dialog and startup: layout sizes, dialog titles,
 * English and Japanese labels, vendor OEM codes, lists of launch parameter names, and image file
 * names for each OEM. Classes implementing the interface also inherit RJbConst's constants, and
 * every field is implicitly public, static and final.
 */
package lanvivan.client.applet;

import java.awt.Color;

import lanvivan.client.base.RJbConst;

public interface RJAppletConst
		extends RJbConst
{
	int		dlg_height				= 390;
	int		dlg_width				= 638;
	int		heigh_margin			= 140;
	int		warning_height			= 100;
	int		heigh_Pos_HP			= 187;
	int		width_Pos_HP			= 264;
	int		pass_login_margin		= 12;

	/**
	 * The two non-HP titles hold the same text, so the language does not change that title, while
	 * the HP pair differs.
	 */
	String	DlgTitleJ				= "Hitachi Device Manager - Storage Navigator";
	String	DlgTitleE				= "Hitachi Device Manager - Storage Navigator";
	String	DlgTitleHPJ				= "Hitachi Remote Web Console";
	String	DlgTitleHPE				= "HP XP7 Remote Web Console";
	String	IPs						= "IP:";
	String	SNs						= "S/N:";
	String	DNs						= "D/N:";
	String	Extend					= " - ";
	Color	BgColor					= new Color(122, 122, 122);
	String	IDTitle					= "User ID";
	String	PASSTitle				= "Password";
	String	LoginButtonTitle		= "Login";
	String	CancelButtonTitle		= "Cancel";
	/**
	 * Japanese counterparts of the four labels above, in the same order.
	 */
	String	IDTitle_J				= "ユーザID";
	String	PASSTitle_J				= "パスワード";
	String	LoginButtonTitle_J		= "ログイン";
	String	CancelButtonTitle_J		= "キャンセル";
	/**
	 * Codes ending in 0 go with the J-suffixed names and codes ending in 1 with the E-suffixed
	 * ones. LoginDlg_Picz uses these codes as its row keys.
	 */
	int		OEM_HITACHIJ			= 10;
	int		OEM_HITACHIE			= 11;
	int		OEM_HPJ					= 20;
	int		OEM_HPE					= 21;
	int		VENDER_FLAG				= 10000;
	String	VENDER_HP_HEAD_HX		= ( "4366767478736870" );
	String	VENDER_HC_HEAD_HX		= ( "4844564D" );
	String	VENDER_TM_HEAD_HX		= ( "48544E4D" );
	String	VENDER_HP_HEAD_AS		= "Cfvtxshp";
	String	VENDER_HC_HEAD_AS		= "HDVM";
	String	VENDER_TM_HEAD_AS		= "HTNM";
	String	PROGRESS_TITLE			= "Progress";
	String	PROGRESS_TITLE_J		= "進捗";
	String	DIGESTKEY				= "KKKDIGEST";
	String	DIGESTKEY_SSO			= "SSODIGEST";
	/**
	 * Holds fifteen parameter names. Several of them match the JNLP_ keys below, such as RSDJAVAV
	 * for JNLP_VENDER and PRD for JNLP_PASS.
	 */
	String	target[]				= {
										"RSDJAVAU" ,
										"PRD" ,
										"RSDJAVAT" ,
										"RSDJAVAP" ,
										"RSDJAVAV" ,
										"RSDJAVACV",
										"RSDJAVAG",
										"WebConsole.start",
										"HiddenStatus",
										"RSDJAVAIA" ,
										"RSDJAVAIB" ,
										"RSDJAVAIV" ,
										"RSDJAVAE" ,
										"RSDJAVAWM" ,
										"RSDVersion" ,
									};
	/**
	 * Same as target with RSDJAVAUA (JNLP_UAFLAG) inserted before RSDVersion, giving 16 entries.
	 * The two lists therefore agree by index only up to index 13.
	 */
	String	target_SSO[]			= {
										"RSDJAVAU" ,
										"PRD" ,
										"RSDJAVAT" ,
										"RSDJAVAP" ,
										"RSDJAVAV" ,
										"RSDJAVACV",
										"RSDJAVAG",
										"WebConsole.start",
										"HiddenStatus",
										"RSDJAVAIA" ,
										"RSDJAVAIB" ,
										"RSDJAVAIV" ,
										"RSDJAVAE" ,
										"RSDJAVAWM" ,
										"RSDJAVAUA" ,
										"RSDVersion" ,
									};
	int		MAX_STRING				= 256;
	String	Def_StartUpTab			= "Install/PPKeyTab";
	int		CVFlag_CV				= 2;
	int		CVFlag_Direct			= 3;
	int		CVFlag_SSO				= 4;
	String	LOCAL_IP				= "127.0.0.1";
	String	LOCAL_HOST				= "localhost";

	// for CV by JNLP
	String	JNLP_VENDER				= "RSDJAVAV";
	String	JNLP_CVFLAG				= "RSDJAVACV";
	String	JNLP_UAFLAG				= "RSDJAVAUA";
	String	JNLP_JAVAC				= "RSDJAVAC";
	String	JNLP_OEMTYPE			= "RSDJAVAE";
	String	JNLP_USR				= "RSDJAVAU";
	String	JNLP_PASS				= "PRD";
	String	JNLP_JAVAX				= "RSDJAVAX";
	String	JNLP_PORT				= "RSDJAVAPO";
	String	JNLP_BIND				= "RSDJAVABN";
	String	JNLP_MODEL				= "RSDJAVAMD";
	String	JNLP_SERIAL				= "RSDJAVASE";
	/**
	 * These keys differ from JNLP_USR and JNLP_PASS, which reuse RSDJAVAU and PRD.
	 */
	String	JNLP_USR_REAL			= "RSDJAVAUR";
	String	JNLP_PASS_REAL			= "PRDR";

	// for CV by HIC
	public String HIC_KEY_HDVMTOKEN= "HDVMTOKEN";

	int		warning_width			= 625;
	String	LoginPrg_TITLE			= "Logging in...";
	String	LoginPrg_TITLE_J		= "認証中...";
	String	LoginPrg_TITLE_WithSN2	= "Loading...";
	String	LoginPrg_TITLE_J_WithSN2= "処理中...";

	/**
	 * Each row is a boxed OEM code followed by three image names. The rows are not in code order,
	 * so a row is found by matching its first element rather than by indexing with the code. For
	 * example, code 20 selects B_HPJ.gif, A_HPJ.gif and C_HPJ.gif.
	 */
	Object	LoginDlg_Picz[][]		= {
											{
												new Integer(OEM_HITACHIE),
														"B_E.gif", "A_E.gif", "C_E.gif"
											},
											{
												new Integer(OEM_HITACHIJ),
														"B_J.gif", "A_J.gif", "C_J.gif"
											},
											{
												new Integer(OEM_HPJ),     "B_HPJ.gif", "A_HPJ.gif", "C_HPJ.gif"
											},
											{
												new Integer(OEM_HPE),     "B_HPE.gif", "A_HPE.gif", "C_HPE.gif"
											},
										};

	/**
	 * Both label colors are white.
	 */
	Color	usrLabelFG_HP			= new Color(0xff, 0xff, 0xff);
	Color	passLabelFG_HP			= new Color(0xff, 0xff, 0xff);

	String	HiCommand_WritePrm		="FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	String	HiCommand_TabPrm		="FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	int		Applet_width			= 812;
	int		Applet_Height			= 684;
}
