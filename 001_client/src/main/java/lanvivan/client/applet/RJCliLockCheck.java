/*
 * Polls RJDataLockCheck.isLock() about every 5000 ms on its own thread and passes the lock or
 * unlock icon name to RJTitleApplet.ExclusionProc. SetStopping ends the loop, and GetStopping
 * turns true once run has returned.
 */
package lanvivan.client.applet;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataLockCheck;

public class RJCliLockCheck extends Thread
{

	RJTitleApplet TitleApplet;

	RJDataLockCheck DataLockCheck;

	final static String LOCK_IMG = RJIconTBL.tbl[ 45 ];

	final static String UNLOCK_IMG = RJIconTBL.tbl[ 46 ];

	int Timer;

	/**
	 * Volatile so that a SetStopping call from another thread is seen by the loop.
	 */
	volatile boolean loop;

	volatile boolean bStop = false;

	public RJCliLockCheck( RJTitleApplet title_applet, RJDataLockCheck datalock, int T )
	{
		TitleApplet = title_applet;
		DataLockCheck = datalock;
		// The polling interval is fixed; the passed value is not used.
		Timer = 5000;

		loop = true;
	}

	public void run()
	{
		int count = Timer;
		while ( loop == true )
		{
			try
			{

				if ( count >= Timer )
				{

					if ( DataLockCheck.isLock() )
					{
						TitleApplet.ExclusionProc( LOCK_IMG );
					}
					else
					{
						TitleApplet.ExclusionProc( UNLOCK_IMG );
					}

					count = 0;
				}

				// Elapsed time is summed from 100 ms sleeps, so about 50 passes make one poll. A
				// zero or negative measurement forces the next pass to poll.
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
			catch ( InterruptedException e )
			{
			}
			catch ( Exception e )
			{
			}
		}
		System.out.println( "RJCliLockCheck finished" );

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
