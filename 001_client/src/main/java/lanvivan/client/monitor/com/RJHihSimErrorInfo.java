/*
 * Loads simulated error settings from the HIHSM change table and answers per command. getEndStatus
 * must run before getErrorLevel, since it picks the entry that getErrorLevel reads.
 */
package lanvivan.client.monitor.com;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

public class RJHihSimErrorInfo implements RJHihDef
{
	private RJHihAbstractDataSupplier supplier;
	private RJDataControl controller;
	private HashMap errorInfo = new HashMap();
	private int errInfoNo = 0;
	private ArrayList currentInfo = null;

	public RJHihSimErrorInfo( RJHihAbstractDataSupplier supplier )
	{
		this.supplier = supplier;
		controller = supplier.getDataControl();
		if( controller != null )
		{
			// Without a controller nothing is loaded, so getEndStatus returns null for any
			// command.
			init();
		}
	}

	private void init()
	{
		String errParam = null;

		// Reads ErrorParam0, ErrorParam1 and so on until one is missing. With ErrorParam0 and
		// ErrorParam2 defined but no ErrorParam1, only ErrorParam0 is loaded.
		while( ( errParam = getErrParam() ) != null )
		{
			ArrayList param = new ArrayList();

			int pos1 = 0;
			int pos2 = errParam.indexOf( ":" );
			int cnt = 0;

			// The first field ends at ":" and later ones at ",": "CMD:1,2,3" gives "CMD", "1",
			// "2", "3". With no ":" or one at position 0, the whole string becomes the only field.
			while( pos2 > 0 )
			{
				param.add( errParam.substring( pos1, pos2 ) );
				pos1 = pos2 + 1;
				pos2 = errParam.indexOf( ",", pos1 );
				cnt++;
			}
			param.add( errParam.substring( pos1 ) );

			if( param.size() > 0 )
			{
				// The first field is the command name key; a duplicate name replaces the earlier
				// entry.
				errorInfo.put( param.get( 0 ), param );
			}
		}
	}

	private String getErrParam()
	{
		String result = null;

		// パラメータの取得
		String title = "ErrorParam" + errInfoNo++;
		RJDataWndInf info = controller.getChangeTbl().getWndInf( "HIHSM", title );
		if( info != null )
		{
			result = info.getGuidance();
			supplier.putLog( "[HIHSM]", "[SimError]", "Param = " + result );
		}

		return result;
	}

	public ArrayList getEndStatus( String commandName )
	{
		ArrayList result = null;

		// Set even when the command is unknown, so a later getErrorLevel then returns null.
		currentInfo = ( ArrayList )errorInfo.get( commandName );
		if( currentInfo != null )
		{
			try
			{
				result = new ArrayList();
				// Fields 1 and 2 give the two end status numbers. A non-numeric or missing field
				// is logged and gives null instead.
				result.add( new Integer( ( String )currentInfo.get( 1 ) ) );
				result.add( new Integer( ( String )currentInfo.get( 2 ) ) );
			}
			catch( NumberFormatException e )
			{
				supplier.putLog( "[HIHSM]", "[SimError]", "getEndStatus:NumberFormatException " + e.getMessage() );
				result = null;
			}
			catch( IndexOutOfBoundsException e2 )
			{
				supplier.putLog( "[HIHSM]", "[SimError]", "getEndStatus:IndexOutOfBoundsException " + e2.getMessage() );
				result = null;
			}
		}

		return result;
	}

	public Integer getErrorLevel()
	{
		Integer result = null;

		if( currentInfo != null )
		{
			try
			{
				// Field 3 of the entry chosen by the last getEndStatus call; bad or missing values
				// are logged and give null.
				result = new Integer( ( String )currentInfo.get( 3 ) );
			}
			catch( NumberFormatException e )
			{
				supplier.putLog( "[HIHSM]", "[SimError]", "getErrorLevel:NumberFormatException " + e.getMessage() );
				result = null;
			}
			catch( IndexOutOfBoundsException e2 )
			{
				supplier.putLog( "[HIHSM]", "[SimError]", "getErrorLevel:IndexOutOfBoundsException " + e2.getMessage() );
				result = null;
			}
		}

		return result;
	}
}
