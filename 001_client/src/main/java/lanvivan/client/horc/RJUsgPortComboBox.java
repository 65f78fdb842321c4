/*
 * A port selector whose items come from the HM or non-HM port list in the guide, skipping element
 * 0 of each list. It converts between the selected port name and an internal port ID.
 */
package lanvivan.client.horc;

import javax.swing.JComboBox;

import lanvivan.client.com.RJComKeySelectionForPort;

public class RJUsgPortComboBox extends JComboBox implements RJRmcpMacro{
	//define guide
	RJRmcpGuide RJHorcGuide;
	RJRmcpDataControl rmcpData;

	public RJUsgPortComboBox(RJRmcpDataControl rmcpData){
		RJHorcGuide = rmcpData.getRmcpGuide();
		this.rmcpData = rmcpData;
        addText();
        this.setKeySelectionManager(new RJComKeySelectionForPort());
	}

	private void addText(){
		int i;
		if(rmcpData.getDataControl().isHM())
		{
			for ( i = 1; i < RJHorcGuide.PortList_HM700.length; i++)
				this.addItem(RJHorcGuide.PortList_HM700[i]);	
		}
		else
		{
			for ( i = 1; i < RJHorcGuide.PortList_700.length; i++)
				this.addItem(RJHorcGuide.PortList_700[i]);
		}
		
	}

	public int getValue(){

		int ret = -1;
		int i;
		for(i=1;i<RJHorcGuide.PortList.length;i++)
		{
			if((((String)this.getSelectedItem()).compareTo(RJHorcGuide.PortList[i]))==0)
			{
				// The i-1 offset matches the skipped element 0. If no name matches, the method
				// returns -1.
				ret = rmcpData.getInternalPortIDfromComboIndex(i-1);
				break;
			}
		}
		return(ret);
	}
	
	public void setText(int port){

		// If the name is not among the items, the uneditable combo box keeps its current
		// selection.
		this.setSelectedItem(rmcpData.getPortNamefromInternalPortID(port));
	}
}
