/*
 * Creates the group element used in history table rows; when either the group number or the
 * element number is zero or negative, the name set by the superclass is replaced with the
 * placeholder "XX-XX".
 */
package lanvivan.client.monitor.hihsm.history;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPGrpElement;

/**  
 *<br>程序说明：历史记录（操作记录）的画面管理画面的迁移Pair定义的PG的元素情报模型
 *<br>	
 */

public class RJHihHisPGrpElement extends RJHihPGrpElement {
	
	public RJHihHisPGrpElement( int groupNo, int elementNo, RJHihDataSupplier supplier, RJcTreePanel tree ){
		super( groupNo, elementNo, supplier, tree );
		
		initializeName( groupNo, elementNo );
	}
	
	private void initializeName( int groupNo, int elementNo ){
		if( groupNo <=0 || elementNo <= 0 ){
			setName( "XX-XX" );
		}
	}
}
