/*
 * Tree node for one pool, keyed by pool id. A null pool leaves value as the parent constructor set
 * it and leaves poolIdx null. For a valid node, toString fills the pool id into the localized
 * NodePool pattern with MessageFormat.
 */
package lanvivan.client.baseinfo.aou;

import java.text.MessageFormat;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.com.RJcGuide;
import lanvivan.common.Robj_interface_POOLIndex;

public class RJBaseInfoItemPool extends RJBaseInfoItem
{
	private Robj_interface_POOLIndex poolIdx = null;

	public RJBaseInfoItemPool( Robj_interface_POOLIndex pool )
	{
		super( null );
		if( pool != null )
		{
			value =  Integer.valueOf( pool.getSPoolId() );
			poolIdx = pool;
		}
	}

	public Robj_interface_POOLIndex getPool(){ return poolIdx; }

	public String toString()
	{
		String ret = super.toString();

		if( isValidity() )
		{
			String msg = RJcGuide.text( "BasicInfo/NodePool" );


			Object[] objs = new Object[]{ value };

			ret = new MessageFormat( msg ).format( objs );
		}

		return ret;
	}

}
