/*
 * Runnable that stores a base panel reference; its run method has an empty body.
 */
package lanvivan.client.prm;

class RJPRMBasePanelClosure43
	implements Runnable
	{
		private final RJPRMBasePanel basePanel;


		RJPRMBasePanelClosure43(RJPRMBasePanel rjprmbasepanel)
		{
			basePanel = rjprmbasepanel;
			
		}

		@Override
		public void run()
		{
		}
	}
