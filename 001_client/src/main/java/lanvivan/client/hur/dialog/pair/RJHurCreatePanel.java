/*
 * Lays out the pair-create dialog as four part panels stacked vertically with Set and Cancel
 * buttons, and steps through the stages held by RJHurCreateInfo. init must be called before
 * showPanel or Set, since both read the stored info. Set applies the current stage, then walks the
 * remaining stages, applying each one that needs no user input and stopping at the first that
 * does; when none is left, the dialog closes. buttonStatus records whether any stage was applied
 * and is passed to the dialog when either button closes it.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;

public class RJHurCreatePanel extends RJHurBaseDialogPanel {

    private JPanel centerPanel = new JPanel();
    private GridBagLayout centerLayout = new GridBagLayout();

    private RJHurCreatePart1Panel part1Panel;
    private RJHurCreatePart2Panel part2Panel;
    private RJHurCreatePart3Panel part3Panel;
    private RJHurCreatePart4Panel part4Panel;

    private RJHurBaseButton setButton;
    private RJHurBaseButton cancelButton;

	private boolean buttonStatus = false;

    private RJHurBaseDialog dialog;

	private RJHurCreateInfo info = null;
	private RJHurCreateStage currentStage = null;

    public RJHurCreatePanel( RJHurBaseDialog dialog ) {
        this.dialog = dialog;

        add(new RJHurBaseTitlePanel(RJHurGuide.text("PAIRCR_DialogTitle")), BorderLayout.NORTH);
        add( centerPanel, BorderLayout.CENTER );

        centerPanel.setLayout(centerLayout);
        centerPanel.setOpaque(false);

        part1Panel = new RJHurCreatePart1Panel(dialog.getHurDC());
        part2Panel = new RJHurCreatePart2Panel();
        part3Panel = new RJHurCreatePart3Panel(dialog.getHurDC());
        part4Panel = new RJHurCreatePart4Panel();

        // Rows 0 to 3 share space equally and are separated by an 8-pixel bottom inset, which the
        // last row omits.
        centerPanel.add(part1Panel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 8, 0), 0, 0));
        centerPanel.add(part2Panel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 8, 0), 0, 0));
        centerPanel.add(part3Panel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 8, 0), 0, 0));
        centerPanel.add(part4Panel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        setButton = newButton( "PAIRCR_SetBtn" );

        setButton.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ) {
                setButton_actionPerformed(e);
            }
        });

        cancelButton = newButton("PAIRCR_CancelBtn");
        cancelButton.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ) {
                cancelButton_actionPerformed(e);
            }
        });

        addButton( setButton, 0 );
        addButton( cancelButton, 0 );

        putButtons();
    }

    protected Color getForeColor() {
        return RJHurGuide.color("PAIRCR_Panel_BGClr");
    }


    /**
     * Part 2 gets its references to parts 1 and 4 only after those parts have been initialized.
     */
    public void init( RJHurCreateInfo info ){
		this.info = info;

		part1Panel.init(info);
        part2Panel.init(info);
        part2Panel.setPart1Panel(part1Panel);
		part3Panel.init(info);
		part4Panel.init(info);

        part2Panel.setPart4Panel(part4Panel);
    }
    /**
     * Part 2 is shown before the others. When the current stage has an error with a component, Set
     * is disabled and the focus request is queued with invokeLater, so it runs after the current
     * event finishes.
     */
    public void showPanel(){
		currentStage = info.getCurrentStage();

        part2Panel.showPanel();
		part1Panel.showPanel();
		part3Panel.showPanel();
		part4Panel.showPanel();

		if( currentStage.isError() && currentStage.getErrComponent() != null ){
			setButton.setEnabled(false);
			EventQueue.invokeLater( new Runnable(){
					public void run(){
						currentStage.getErrComponent().requestFocus();
					}
				});
		}
    }
    /**
     * checkCopyType is called first with true; a true result keeps the dialog on this stage.
     * Otherwise the stage's SVOL takes the RCU's pair LDKC and the stage's preset is stored.
     */
    private void setButton_actionPerformed(ActionEvent e){

		boolean preCheck = true;

		currentStage = info.getCurrentStage();

		if( currentStage.checkCopyType(preCheck) )
			return;

		// Later stages are checked with the negation of isShowed65813 from the stage just applied.
		preCheck = !currentStage.isShowed65813();

		RJHurItemRCU rcu = currentStage.getRCU();
		currentStage.getSVOL().ldkc = rcu.getPairLDKC();

		currentStage.setPresetData();
		buttonStatus = true;

		RJHurCreateStage usedStage = currentStage;
		currentStage = null;

		// For each following stage, one that needs input or has an error refreshes data and
		// masters and is shown. One rejected by checkCopyType is shown as is, and any other is
		// applied like the first. currentStage is reset to null after each applied stage, so it
		// ends null only when every stage was applied.
		while( info.hasNextStage() ){
			currentStage = info.nextStage();

			if( info.isSelectInputNext() || currentStage.isError() ){
				info.refreshInfoData();
				info.refreshMaster();
				showPanel();
				break;
			}
			else if( currentStage.checkCopyType( preCheck ) ){
				showPanel();
				break;
			}
			else{
				preCheck = !currentStage.isShowed65813();
				rcu = currentStage.getRCU();
				currentStage.getSVOL().ldkc = rcu.getPairLDKC();
				currentStage.setPresetData();
				usedStage = currentStage;
				currentStage = null;
			}
		}

		// Closing with buttonStatus true tells the dialog that at least one stage was set.
		if( currentStage == null ){
	        dialog.setClosedBtn( buttonStatus );
			dialog.windowClose();
		}
    }
    /**
     * Cancel passes true if an earlier Set already applied stages.
     */
    private void cancelButton_actionPerformed(ActionEvent e){
        dialog.setClosedBtn( buttonStatus );
        dialog.windowClose();
	}
}
