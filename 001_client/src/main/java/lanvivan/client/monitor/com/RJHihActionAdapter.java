/*
 * Blocks re-entry: while actionButtonPerformed is handling one event, any further event that
 * arrives in that time is dropped.
 */
package lanvivan.client.monitor.com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RJHihActionAdapter implements ActionListener{
	private boolean action = false;
	public void actionPerformed(ActionEvent evt){
		if(!action){
			try{
				action = true;
				actionButtonPerformed(evt);
			}finally{
				action = false;
			}
		}
	}
	public void actionButtonPerformed(ActionEvent evt){}
}
