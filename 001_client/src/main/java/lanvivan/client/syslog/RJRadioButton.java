/*
 * A radio button that forwards every item change to an attached mediator and carries a changed
 * flag that the mediator sets and reads.
 */
package lanvivan.client.syslog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

public class RJRadioButton extends JRadioButton
			implements ItemListener,RJColleague {

	private RJMediator mediator;
	boolean mediator_on = false;
	/**
	 * Set only through setstate, by the mediator, when the selection differs from the stored
	 * value; the button never changes it on its own.
	 */
	boolean chg_state = false;

	public RJRadioButton(){
		addItemListener( this );
	}

	public RJRadioButton( String message ){
		super( message );
			addItemListener( this );
	}

	public RJRadioButton( String message, boolean on ){
		super( message, on );
		addItemListener( this );
	}

	public void setstate(boolean state){
		chg_state = state;
	}

	public boolean getstate(){
		return( chg_state );
	}

	public void setMediator( RJMediator mediator ){
		this.mediator = mediator;
		mediator_on = true;
	}
// コーディネータ参照を取得し、当フィールドの状態遷移を報告する。


	public void itemStateChanged( ItemEvent event ){

		// Fires on both selection and deselection, so one click inside a ButtonGroup notifies
		// twice. Events before setMediator is called are dropped.
		if( mediator != null ){
			mediator.colleagueChanged();
		}
	}
}
