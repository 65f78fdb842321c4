/*
 * Holds on/off states for 27 check items, where 1 means checked. The y-axis title and kind come
 * from the first checked item, looked up through RJUsgMacro.ItemKind and the guide's YAxisTitle
 * table.
 */
package lanvivan.client.horc;

public class RJUsgChkData
	implements RJUsgMacro {
	int [ ] chkState = new int [ 27 ];
	RJRmcpGuide RJHorcGuide;

	public RJUsgChkData( RJRmcpDataControl RJHorcDATAControl) {
		this.RJHorcGuide = RJHorcDATAControl.getRmcpGuide();
		for ( int i = 0; i < this.chkState.length; i++ ) {
			this.chkState[ i ] = 0;
		}
	}

	/**
	 * チェックがONになっている項目の数を返します。<br>
	 *
	 * @return int
	 */
	public int isAnyChecked( ) {
		// Returns a count, not a boolean: three checked items give 3.
		int count = 0;
		for ( int i = 0; i < this.chkState.length; i++ ) {
			if ( 1 == this.chkState[ i ] ) {
				count++;
			}
		}
		return count;
	}
	public int isChecked( int key ){
		return this.chkState[key];
	}
	public int[] getValue( ){
		// Returns the stored array itself, so changes made by the caller alter this object's
		// state; setValue likewise keeps the array it is given.
		return this.chkState;
	}
	public void setValue( int[] Value ){
		this.chkState = Value;
	}
	public void setClear( ){
		for( int i=0; i<this.chkState.length; i++) {
			this.chkState[i] = 0;
		}
	}

	public String getYAxisTitle( ){
		String result = "";
		for(int i=0; i<this.chkState.length; i++){
			// Only the lowest-index checked item decides the title; with none checked, the initial
			// value is returned.
			if( 1 == this.chkState[i] ){
				result = RJHorcGuide.YAxisTitle[RJUsgMacro.ItemKind[i]];
				break;
			}
		}
		return result;
	}
	public int getYAxisKind(){
		int result = 0;
		for(int i=0; i<this.chkState.length; i++){
			if( 1 == this.chkState[i] ){
				// With nothing checked, the kind stays 0.
				result = RJUsgMacro.ItemKind[i];
				break;
			}
		}
		return result;
	}

}
