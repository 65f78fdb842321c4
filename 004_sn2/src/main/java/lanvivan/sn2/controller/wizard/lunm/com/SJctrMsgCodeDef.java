/*
 * Declares the LUNM message codes and the function number FUNC_LUNM (10) as int constants on a
 * subclass of SJctrMsgCodeComDef, so callers reach these codes and anything the parent declares
 * through one class name. The class holds no state and no methods; every member is a public static
 * final int set from a literal. For almost every code the value is the digits in its name, for
 * example LUNM_ERROR_CODE_105010 is 105010. A few codes, such as LUNM_ERROR_UUID_LEN_OVER
 * (205188), have a descriptive name and carry their number only in the initializer. All values
 * declared in this class are distinct from one another.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.controller.com.SJctrMsgCodeComDef;

/**
 * Each field is a constant expression, so the Java compiler copies its value into every class that
 * reads it. A changed number here reaches those classes only after they are recompiled too. The
 * same property lets these fields serve directly as case labels in a switch statement.
 */
public class SJctrMsgCodeDef extends SJctrMsgCodeComDef {


	/////////////////////////////////////////////////////////////////////////////////////////////
	//  共通機能の定義
	/////////////////////////////////////////////////////////////////////////////////////////////
	// LUNM機能
	public final static int FUNC_LUNM =  10;

	/////////////////////////////////////////////////////////////////////////////////////////////
	//  LunmErrorCodeInfo.java
	/////////////////////////////////////////////////////////////////////////////////////////////
	// ----------------------------------------
	//  RestAPIError (001xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_105009					= 105009;
	/**
	 * In this run each constant equals the number in its name, so comparing against
	 * LUNM_ERROR_CODE_105012 is comparing against the literal 105012. New entries should follow
	 * that pattern so that a logged number leads straight to its constant.
	 */
	public final static int LUNM_ERROR_CODE_105010					= 105010;
	public final static int LUNM_ERROR_CODE_105011                  = 105011;
	public final static int LUNM_ERROR_CODE_105012                  = 105012;
	public final static int LUNM_ERROR_CODE_105013                  = 105013;
	public final static int LUNM_ERROR_CODE_105014                  = 105014;
	public final static int LUNM_ERROR_CODE_105015                  = 105015;
	public final static int LUNM_ERROR_CODE_105016                  = 105016;
	public final static int LUNM_ERROR_CODE_105017                  = 105017;
	public final static int LUNM_ERROR_CODE_105018                  = 105018;
	public final static int LUNM_ERROR_CODE_105019                  = 105019;

	// add following alarm message for growing volume
	public final static int LUNM_ERROR_CODE_105020                  = 105020;
	/**
	 * These three continue from 105020 without gaps, giving four consecutive codes 105020 to
	 * 105023.
	 */
	public final static int LUNM_ERROR_CODE_105021                  = 105021;
	public final static int LUNM_ERROR_CODE_105022                  = 105022;
	public final static int LUNM_ERROR_CODE_105023                  = 105023;

	public final static int LUNM_ERROR_CODE_105024					= 105024;
	public final static int LUNM_ERROR_CODE_105025					= 105025;
	public final static int LUNM_ERROR_CODE_105026					= 105026;
	public final static int LUNM_ERROR_CODE_105027					= 105027;
	public final static int LUNM_ERROR_CODE_105028					= 105028;
	public final static int LUNM_ERROR_CODE_105029                  = 105029;
	public final static int LUNM_ERROR_CODE_105030                  = 105030;
	public final static int LUNM_ERROR_CODE_105031                  = 105031;
	public final static int LUNM_ERROR_CODE_105032                  = 105032;
	public final static int LUNM_ERROR_CODE_105033                  = 105033;
	/**
	 * The run skips 105034, and 105036 is absent as well. A new code with either value would not
	 * clash with anything in this class, though values inherited from SJctrMsgCodeComDef would
	 * also have to be checked.
	 */
	public final static int LUNM_ERROR_CODE_105035                  = 105035;

	// add following alarm messages for NAS(HNAS)
	public final static int LUNM_ERROR_CODE_105037					= 105037;
	public final static int LUNM_ERROR_CODE_105038					= 105038;
	public final static int LUNM_ERROR_CODE_105040					= 105040;
	public final static int LUNM_ERROR_CODE_105041					= 105041;
	public final static int LUNM_ERROR_CODE_105042					= 105042;
	public final static int LUNM_ERROR_CODE_105043					= 105043;
	public final static int LUNM_ERROR_CODE_105044					= 105044;
	public final static int LUNM_ERROR_CODE_105045					= 105045;
	public final static int LUNM_ERROR_CODE_105046					= 105046;
	public final static int LUNM_ERROR_CODE_105047					= 105047;
	public final static int LUNM_ERROR_CODE_105048					= 105048;
	public final static int LUNM_ERROR_CODE_105049                  = 105049;
	public final static int LUNM_ERROR_CODE_105050                  = 105050;
	public final static int LUNM_ERROR_CODE_105051                  = 105051;
	public final static int LUNM_ERROR_CODE_105052                  = 105052;
	/**
	 * The numbers jump from 105052 to 105070. Position in the source has no effect on a value, so
	 * grouping 105070 here does not tie it to the codes above.
	 */
	public final static int LUNM_ERROR_CODE_105070                  = 105070;


	// ----------------------------------------
	//  RestAPIError (002xx-011xx)
	// ----------------------------------------
	// add following alarm message
	public final static int LUNM_ERROR_CODE_105071					= 105071;
	/**
	 * Another run where the name carries the value, from 105071 through 105075.
	 */
	public final static int LUNM_ERROR_CODE_105072					= 105072;
	public final static int LUNM_ERROR_CODE_105073					= 105073;
	public final static int LUNM_ERROR_CODE_105074					= 105074;
	public final static int LUNM_ERROR_CODE_105075					= 105075;

	public final static int LUNM_ERROR_CODE_105076					= 105076;
	public final static int LUNM_ERROR_CODE_105077					= 105077;

	/**
	 * 105078 is not declared, so this group runs 105076 to 105077 and then resumes at 105079.
	 */
	public final static int LUNM_ERROR_CODE_105079					= 105079;
	public final static int LUNM_ERROR_CODE_105080                  = 105080;
	public final static int LUNM_ERROR_CODE_105081					= 105081;
	public final static int LUNM_ERROR_CODE_105082					= 105082;
	public final static int LUNM_ERROR_CODE_105083					= 105083;
	public final static int LUNM_ERROR_CODE_105084					= 105084;
	public final static int LUNM_ERROR_CODE_105085					= 105085;
	public final static int LUNM_ERROR_CODE_105086					= 105086;

	public final static int LUNM_ERROR_CODE_105087                  = 105087;
	public final static int LUNM_ERROR_CODE_105088                  = 105088;
 	public final static int LUNM_ERROR_CODE_105089                  = 105089;
 	public final static int LUNM_ERROR_CODE_105090					= 105090;
	public final static int LUNM_ERROR_CODE_105091					= 105091;
	/**
	 * 105092 is not declared; the list moves from 105091 to 105093.
	 */
	public final static int LUNM_ERROR_CODE_105093					= 105093;
	public final static int LUNM_ERROR_CODE_105094					= 105094;

	// ストレージ機番が取得できている（機番はキャッシュにあるが実態はない場合）
	public final static int LUNM_ERROR_CODE_105145					= 105145;
	// 機番取得できない以外のストレージ取得失敗(下3桁03d fill 0があるとエラー出力に見やすい)
	public final static int LUNM_ERROR_CODE_105204					= 105204;
	/**
	 * 105204 differs from LUNM_ERROR_NOT_DPVOL (205204) only in the leading digit. Likewise 105207
	 * differs from LUNM_ERROR_MAPLUN_VIRT_MODE (205207). They are separate codes, so a test for
	 * one does not catch the other.
	 */
	public final static int LUNM_ERROR_CODE_105207					= 105207;
	public final static int LUNM_ERROR_CODE_105208                  = 105208;
	public final static int LUNM_ERROR_CODE_105209                  = 105209;
	public final static int LUNM_ERROR_CODE_105210					= 105210;
	public final static int LUNM_ERROR_CODE_105252					= 105252;
	public final static int LUNM_ERROR_CODE_105253					= 105253;
	public final static int LUNM_ERROR_CODE_105277					= 105277;


	/**
	 * Three consecutive codes, 105296 to 105298, followed by 105304 after a gap of five values.
	 */
	public final static int LUNM_ERROR_CODE_105296					= 105296;
	public final static int LUNM_ERROR_CODE_105297					= 105297;
	public final static int LUNM_ERROR_CODE_105298					= 105298;
	public final static int LUNM_ERROR_CODE_105304					= 105304;

	// N-Port ID Virtualization
	public final static int LUNM_ERROR_CODE_105421					= 105421;
	/**
	 * The N-Port ID Virtualization codes in this block run consecutively from 105421 to 105425.
	 * The 106519 to 106524 group further down holds more codes for the same feature.
	 */
	public final static int LUNM_ERROR_CODE_105422					= 105422;
	public final static int LUNM_ERROR_CODE_105423					= 105423;
	public final static int LUNM_ERROR_CODE_105424					= 105424;
	public final static int LUNM_ERROR_CODE_105425					= 105425;

	// Hardware Qos
	public final static int LUNM_ERROR_CODE_105505					= 105505;


	// ----------------------------------------
	//  RestAPIError (002xx-011xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_205019					= 205019;
	public final static int LUNM_ERROR_CODE_205058					= 205058;
	/**
	 * This name has no digits, so its value has to be read here: 205188. That number lies well
	 * above the 2050xx codes it is declared between.
	 */
	public final static int LUNM_ERROR_UUID_LEN_OVER				= 205188;
	public final static int LUNM_ERROR_CODE_205059					= 205059;
	public final static int LUNM_ERROR_CODE_205060					= 205060;
	public final static int LUNM_ERROR_CODE_205061					= 205061;
	// add following LUN class parameter check error
	public final static int LUNM_ERROR_CODE_205104					= 205104;
	/**
	 * A consecutive block of five parameter-check codes, 205104 to 205108.
	 */
	public final static int LUNM_ERROR_CODE_205105					= 205105;
	public final static int LUNM_ERROR_CODE_205106					= 205106;
	public final static int LUNM_ERROR_CODE_205107					= 205107;
	public final static int LUNM_ERROR_CODE_205108					= 205108;

	// Domお知らせ
	public final static int LUNM_ERROR_CODE_205140					= 205140;
	/**
	 * Six consecutive codes, 205140 to 205145.
	 */
	public final static int LUNM_ERROR_CODE_205141					= 205141;
	public final static int LUNM_ERROR_CODE_205142					= 205142;
	public final static int LUNM_ERROR_CODE_205143					= 205143;
	public final static int LUNM_ERROR_CODE_205144					= 205144;
	/**
	 * 205145 shares its last five digits with LUNM_ERROR_CODE_105145 earlier in the class. They
	 * remain distinct ints, so matching on one never matches the other.
	 */
	public final static int LUNM_ERROR_CODE_205145					= 205145;

	// rsg関わる
	public final static int LUNM_ERROR_CODE_SysRSG_HG				= 205164;
	/**
	 * These four named codes take the consecutive values 205164 to 205167. Callers must use the
	 * names, because the values cannot be read from them.
	 */
	public final static int LUNM_ERROR_CODE_SysRSG_LDEV				= 205165;
	public final static int LUNM_ERROR_CODE_vPort					= 205166;
	public final static int LUNM_ERROR_CODE_LunPathDel_HnasUser_NotAll		= 205167;


	/**
	 * Two more named codes whose values (205179 and 205202) appear only in the initializer.
	 */
	public final static int LUNM_ERROR_CODE_Hnas_LDEV 	            = 205179;
	public final static int LUNM_ERROR_MAPLUN_POOLONLY_LDEV 	            = 205202;

	/**
	 * 205203 and 205204 are adjacent values under unrelated names. Only the names show which one a
	 * caller means.
	 */
	public final static int LUNM_ERROR_CODE_T10PI_PORT_RSG_ERROR    = 205203;
	public final static int LUNM_ERROR_NOT_DPVOL 					= 205204;

	/**
	 * 205207 is the highest of the 2052xx named codes. It sits apart from LUNM_ERROR_CODE_105207,
	 * which differs only in its leading digit.
	 */
	public final static int LUNM_ERROR_MAPLUN_VIRT_MODE 		 		= 205207;

	// ----------------------------------------
	//  RestAPIError (003xx-010xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_106039					= 106039;
	/**
	 * The 106xxx codes again equal the digits in their names, with gaps between 106039, 106073 to
	 * 106075 and 106089.
	 */
	public final static int LUNM_ERROR_CODE_106073					= 106073;
	public final static int LUNM_ERROR_CODE_106074					= 106074;
	public final static int LUNM_ERROR_CODE_106075					= 106075;
	public final static int LUNM_ERROR_CODE_106089					= 106089;
	public final static int LUNM_ERROR_CODE_106501					= 106501;
	public final static int LUNM_ERROR_CODE_106502					= 106502;
	public final static int LUNM_ERROR_CODE_106503					= 106503;
	public final static int LUNM_ERROR_CODE_106504					= 106504;
	public final static int LUNM_ERROR_CODE_106505					= 106505;
	public final static int LUNM_ERROR_CODE_106506					= 106506;
	/**
	 * 106510 comes after 106506, leaving 106507 to 106509 undeclared.
	 */
	public final static int LUNM_ERROR_CODE_106510					= 106510;

	// ACP Domain
	public final static int LUNM_ERROR_CODE_106511					= 106511;
	/**
	 * 106511 and 106514 are not adjacent; 106512 and 106513 are undeclared.
	 */
	public final static int LUNM_ERROR_CODE_106514					= 106514;

	// N-Port ID Virtualization
	public final static int LUNM_ERROR_CODE_106519				= 106519;
	/**
	 * This group pairs two consecutive codes, 106519 and 106520, with 106523 and 106524, whose
	 * trailing comments tell them apart.
	 */
	public final static int LUNM_ERROR_CODE_106520				= 106520;
	public final static int LUNM_ERROR_CODE_106523				= 106523;		// Domain違い
	public final static int LUNM_ERROR_CODE_106524				= 106524;		// CTL違い

	// Hardware Qos
	public final static int LUNM_ERROR_CODE_106533					= 106533;


	// ----------------------------------------
	//  RestAPIError (004xx-011xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_206001					= 206001;
	/**
	 * Three consecutive 206xxx codes, 206001 to 206003.
	 */
	public final static int LUNM_ERROR_CODE_206002					= 206002;
	public final static int LUNM_ERROR_CODE_206003					= 206003;
	// ACP Domain
	public final static int LUNM_ERROR_CODE_206517					= 206517;
	/**
	 * With 206517 above, this block forms the consecutive run 206517 to 206519.
	 */
	public final static int LUNM_ERROR_CODE_206518					= 206518;
	public final static int LUNM_ERROR_CODE_206519					= 206519;		// ACP Domain

	// N-Port ID Virtualization
	public final static int LUNM_ERROR_CODE_206521					= 206521;		// 最大保護管理数超え
	public final static int LUNM_ERROR_CODE_206522					= 206522;		// 最大マッピング数超え

	/**
	 * Two named codes with adjacent values. The one with MODE in its name is 206294 and the other
	 * is 206295.
	 */
	public final static int LUNM_ERROR_CODE_T10PIMODE_NOT_SUPPORT	= 206294;
	public final static int LUNM_ERROR_CODE_T10PI_NOT_SUPPORT		= 206295;


	// ----------------------------------------
	//  RestAPIError (006xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_107001					= 107001;
	/**
	 * A consecutive run of seven codes, 107001 to 107007, each equal to the number in its name.
	 */
	public final static int LUNM_ERROR_CODE_107002					= 107002;
	public final static int LUNM_ERROR_CODE_107003					= 107003;
	public final static int LUNM_ERROR_CODE_107004					= 107004;
	public final static int LUNM_ERROR_CODE_107005					= 107005;
	public final static int LUNM_ERROR_CODE_107006					= 107006;
	public final static int LUNM_ERROR_CODE_107007					= 107007;


	// ----------------------------------------
	//  RestAPIError (006xx)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_108002					= 108002;
	/**
	 * The 108xxx codes start at 108002; 108001 is not declared in this class.
	 */
	public final static int LUNM_ERROR_CODE_108003					= 108003;
	public final static int LUNM_ERROR_CODE_108004					= 108004;
	public final static int LUNM_ERROR_CODE_108005					= 108005;
	public final static int LUNM_ERROR_CODE_108006					= 108006;
	public final static int LUNM_ERROR_CODE_108007					= 108007;
	public final static int LUNM_ERROR_CODE_108008					= 108008;
	public final static int LUNM_ERROR_CODE_108009					= 108009;
	public final static int LUNM_ERROR_CODE_108010					= 108010;
	public final static int LUNM_ERROR_CODE_108011					= 108011;
	public final static int LUNM_ERROR_CODE_108012					= 108012;
	public final static int LUNM_ERROR_CODE_108013					= 108013;
	public final static int LUNM_ERROR_CODE_108014					= 108014;
	public final static int LUNM_ERROR_CODE_108015					= 108015;
	public final static int LUNM_ERROR_CODE_108016					= 108016;
	public final static int LUNM_ERROR_CODE_108027					= 108027;
	public final static int LUNM_ERROR_CODE_108028					= 108028;
	/**
	 * 108017 and 108018 are declared after 108027 and 108028. Static final int fields with literal
	 * values do not depend on declaration order, so reordering these lines changes nothing.
	 */
	public final static int LUNM_ERROR_CODE_108017					= 108017;
	public final static int LUNM_ERROR_CODE_108018					= 108018;
	public final static int LUNM_ERROR_CODE_108025					= 108025;
	public final static int LUNM_ERROR_CODE_108026					= 108026;
	/**
	 * 108034 is the highest 108xxx code; the values 108029 to 108033 are not declared.
	 */
	public final static int LUNM_ERROR_CODE_108034					= 108034;



	// ----------------------------------------
	//  Intel Edition
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_208004					= 208004;


	// ----------------------------------------
	//  CmdisError (109xx-)
	// ----------------------------------------
	public final static int LUNM_ERROR_CODE_109201					= 109201;
	/**
	 * The last block is three consecutive codes, 109201 to 109203, under its own banner.
	 */
	public final static int LUNM_ERROR_CODE_109202					= 109202;
	public final static int LUNM_ERROR_CODE_109203					= 109203;
	/////////////////////////////////////////////////////////////////////////////////////////////

}
