/*
 * Holds update values for the suspend settings, each with a flag telling whether that setting was
 * selected.
 */
package lanvivan.client.hur;

//
// 内容 遠隔コピー休止時の Update設定値を保持するデータ
//
public class RJHurPresetSuspendPairDataUpdate
{
	// Parameters

 	public	String	 svolWrite	= "Disable";
 	public	String   range    	= "LU";
 	public	String   release  	= "Purge";

 	// Parameter Select
 	public	boolean			bSVolW	= false;
	public	boolean 		bRange	= false;
 	public	boolean 		bRelease= false;

}
