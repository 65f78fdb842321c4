/*
 * Base for table data built from one RMI object and a pp kind, both fixed at construction and
 * returned unchanged by getRMI and getPPKind; subclasses build their rows and set their colour.
 */
package lanvivan.client.hur;

public abstract class RJHurAbsTableData implements RJHurMacro{

	private Object rmiData;
	private int ppKind;
	
	public RJHurAbsTableData( int pp, Object obj ){
		rmiData = obj;
		ppKind = pp;
	}
	
	/*
	 * 自分のテーブルデータを構築します.
	 */
	public abstract void createTableData() throws Exception;

	/*
	 * 自分のテーブルデータを黒にします.
	 */
	public abstract void toBlack();

	/*
	 * 自分のテーブルデータをcolorになります。
	 *
	*/
	public abstract void toColor(int color);
	/*
	 * 自分のテーブルデータを青に変えます。
	 */
	public abstract void toBlue(RJHurAbsPreset pr);

	/*
	* 自分のテーブルデータの色コードを返す。
	*/
	public abstract int getColor();

	public Object getRMI(){
		return rmiData;
	}

	public int getPPKind(){
		return ppKind;
	}
}
