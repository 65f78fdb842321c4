/*
 * Reports a fault state to RJTitleApplet.EmergencyProc every Timer milliseconds on its own thread,
 * using the same sleep-and-sum timing as the lock checker. It runs until SetStopping clears the
 * loop flag, after which GetStopping reports true.
 */
package lanvivan.client.applet;

import lanvivan.client.data.RJDataObstacle;

public class RJCliObstacle extends Thread
{
	RJTitleApplet TitleApplet;

	RJDataObstacle DataObstacle;

	int Timer;

	volatile boolean loop;

	volatile boolean bStop = false;
	public static final int SYOUGAI_NASI = 0;
	public static final int SYOUGAI_ARI = 1;

	int ex_stat = SYOUGAI_NASI;

	public RJCliObstacle( RJTitleApplet title_applet, RJDataObstacle title, int T )
	{
		TitleApplet = title_applet;
		DataObstacle = title;
		Timer = T;

		loop = true;
	}

	public void run()
	{
		// Starting at Timer makes the first report immediate. With a Timer of 0 it reports on
		// every 100 ms pass.
		int count = Timer;
		while ( loop == true )
		{
			try
			{

				if ( count >= Timer )
				{
					// The message is always empty here, so each report sends SYOUGAI_NASI and
					// ex_stat stays SYOUGAI_NASI.
					String message = new String();
					if ( message.length() != 0 )
					{
						TitleApplet.EmergencyProc( SYOUGAI_ARI, message );
						ex_stat = SYOUGAI_ARI;
					}
					else
					{
						TitleApplet.EmergencyProc( SYOUGAI_NASI, message );
						ex_stat = SYOUGAI_NASI;
					}
					count = 0;
				}

				long start = System.nanoTime() / 1000000;
				sleep( 100L );
				long diff = System.nanoTime() / 1000000 - start;
				if ( diff <= 0 )
				{
					count = count + Timer;
				}
				else
				{
					count = count + ( int ) diff;
				}
			}
			catch ( Exception e )
			{
			}
		}
		System.out.println( "RJCliObstacle finished" );
		bStop = true;

	}

	public void SetStopping()
	{
		loop = false;
	}

	public boolean GetStopping()
	{
		return bStop;
	}
}
