/*
 * Listens for both item and action events and only logs each one through RJCom.putLog. The item
 * log reports eventMask and eventSkip, and the action log reports eventMask. eventMask is static,
 * so one flag is shared by every adapter, while eventSkip belongs to each instance.
 */
package lanvivan.client.com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class RJcEventAdapter implements ItemListener ,ActionListener  {
  protected static boolean   eventMask = true;
  protected       boolean   eventSkip = false;

  public RJcEventAdapter() {}

  public void itemStateChanged(ItemEvent e) {
    int stateChange = e.getStateChange();
    // Any state change other than SELECTED is logged as DESELECTED.
    putLog("[EventAdp]", "[Item]", "["+(stateChange==ItemEvent.SELECTED?"SELECTED":"DESELECTED")+"]"+" eventMask:"+eventMask+", eventSkip:"+eventSkip);
  }

  public void actionPerformed(ActionEvent e) {
    putLog("[EventAdp]", "[Action]",e.getActionCommand()+" "+eventMask);
  }

  protected void putLog(String a1, String a2, String a3) {
    RJCom.putLog(a1, a2, a3, 0);
  }

}
