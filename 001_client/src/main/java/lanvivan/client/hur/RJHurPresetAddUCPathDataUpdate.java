package lanvivan.client.hur;

/**************************************************************************/
/** UCパス追加のセルアップデート用作業領域						<BR>
 */
/**************************************************************************/
public class RJHurPresetAddUCPathDataUpdate 
{
	/** 作業フラグ												*/
	public int iOperation;
	
	/** ミラー番号												*/
	public int iMirrorID;
	
	/** リモートコマンドデバイス								<br>
	 * int例{78,14,0}→4E:0E:00
	 */
	public int iRCmdDev;
}
