/*
 * Plain holder pairing a CLPR number with its name; the constructor sets zero and an empty name.
 */
package lanvivan.client.virtualcv.data;

/**
 *  CLPRNumber、CLPRName情報
 */
public class RJVirtualCVCLPR {
	public	int 	iCLPRNo		;	//< CLPR番号

	public	String	sCLPRName	;	//< CLPR名

	/**
	 * コンストラクタ
	 */
	public RJVirtualCVCLPR() {
		iCLPRNo		= 0;
		sCLPRName	= "";
	}
}	// RJVirtualCVCLPR
