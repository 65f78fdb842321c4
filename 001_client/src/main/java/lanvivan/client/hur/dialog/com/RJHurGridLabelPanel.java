/*
 * Builds a grid of small caption labels for one dialog section, chosen by an integer type code.
 * The constructor lets the parent set up a GridLayout, then initInstance asks getLabelPanel for
 * the labels that match the code. It gives each label the same preferred size and adds the labels
 * in array order. The same array is kept and handed out by getAllLabel. The grid's rows times
 * columns must equal the label count for that code, or no label is added.
 */
package lanvivan.client.hur.dialog.com;

import javax.swing.JLabel;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurGridLabelPanel extends RJHurGridLayoutPanel implements RJHurMacro
{
	// class name
	private static final String CLASSNAME = "RJHurGridLabelPanel";
	
	// type of grid panel
	public static final int JNLGRPDTL_ITEM_LEFT = 1;
	/**
	 * Type codes passed to the constructor; each one picks a case in getLabelPanel, and any value
	 * outside 1 to 33 yields no labels.
	 */
	public static final int JNLGRPDTL_ITEM_RIGHT = 2;
	public static final int CHGJNLGRPOPT_ITEM = 3;
	public static final int PAIRSPLITR_ITEM = 4;
	public static final int RESYNC_RANPRI_ITEM = 5;
	public static final int RESYNC_RCU_ITEM = 6;
	public static final int RESYNC_PATH_ITEM = 7;
	public static final int RESYNC_JNLCTRL_ITEM = 8;
	public static final int RESYNC_SUSCOND_ITEM = 9;
	public static final int RESYNC_JNLFULL_ITEM = 10;
	public static final int RESYNC_MJNLFAIL_ITEM = 11;
	public static final int RESYNC_RJNLFAIL_ITEM = 12;
	public static final int FILTER_PORT_ITEM = 13;
	public static final int FILTER_HSTGRP_ITEM = 14;
	public static final int FILTER_CU_ITEM = 15;
	public static final int FILTER_JNLGRP_ITEM = 16;
	public static final int FILTER_MIRROR_ITEM = 17;
	public static final int FILTER_PSVOL_ITEM = 18;
	public static final int FILTER_STATUS_ITEM = 19;
	public static final int SYSOPT_ITEM = 20;
	public static final int CLPROPT_CLPR_ITEM = 21;
	public static final int CLPROPT_MJNL_ITEM = 22;
	public static final int CLPROPT_STHRE_ITEM = 23;
	public static final int CLPROPT_ETHRE_ITEM = 24;
	public static final int CLPROPT_RJNL_ITEM = 25;
	public static final int RESYNC_ERRLBL_ITEM = 26;
	public static final int RESYNC_CFW_ITEM = 27;
	public static final int FILTER_CLPR_ITEM = 28;
	public static final int FILTER_SUBSTATUS_ITEM = 29;
	public static final int PAIROPT_ERRLV_ITEM = 30;
	public static final int PAIROPT_CFW_ITEM = 31;
	public static final int FILTER_INTEXT_ITEM = 32;
	public static final int ADD_UC_PATH = 33;
	
	// all of component
	private JLabel pnlAll[] = null;
	
	// public construct
	public RJHurGridLabelPanel(int iRow, int iCol, int iWidth, int iHeight, int iType)
	{
		// The parent constructor must run first so the GridLayout exists before initInstance adds
		// children.
		super(iRow, iCol, iWidth, iHeight);
		
		initInstance(iType);
	}
	
	// initialize
	private void initInstance(int iType)
	{
		// An unknown type code returns null, which leaves the panel empty and makes getAllLabel
		// return null.
		pnlAll = getLabelPanel(iType);
		
		if (null != pnlAll)
		{
			// Every label gets the cell width and height given to the constructor, regardless of
			// its text length.
			adjustSize(pnlAll);
			// Adds nothing if the label count differs from rows times columns. For example,
			// JNLGRPDTL_ITEM_LEFT gives six labels, so a 3 by 2 or 6 by 1 grid shows them, but a 2
			// by 2 grid stays blank.
			addComponent(pnlAll);
		}
	}
	
	// get panel
	private JLabel[] getLabelPanel(int iType)
	{
		// Stays null when no case matches, and the caller checks for that.
		JLabel lableSelect[] = null;
		
		// Array order is the fill order of the grid, left to right and then top to bottom, so
		// reordering entries moves captions to other cells.
		switch (iType)
		{
		case JNLGRPDTL_ITEM_LEFT:
			// Six cells; the fourth is a plain unstyled JLabel with no text, which keeps a blank
			// slot in the grid.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblJnlGrp")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblJnlVol2")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblDataVol")),
										new JLabel(),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblDelay")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_UseCache")) };
			break;
		case JNLGRPDTL_ITEM_RIGHT:
			// Six cells, meant to pair with JNLGRPDTL_ITEM_LEFT as the right-hand column of
			// captions.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblAttr")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblJnlSize")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblDataCapa")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblDataCapaCylinder")),
										new RJHurSmallLabel(RJHurGuide.text("JNLDT_LblDataWatch")),
										new RJHurSmallLabel(RJHurGuide.text("TimerType")) };
			break;
		case CHGJNLGRPOPT_ITEM:
			// Ten captions in one array, so this type needs a grid with ten cells.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("JNLOP_LblDelay")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_LblDataWatch2")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_UseCache")),
										new RJHurSmallLabel(RJHurGuide.text("TimerType")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_LblUntPW")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_LblPWch")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_Forward")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_LblCopyRate2")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_LineSpeed")),
										new RJHurSmallLabel(RJHurGuide.text("JNLOP_DeltaFail")) };
			break;
		case PAIRSPLITR_ITEM:
			// Three captions for this type, so rows times columns must be 3.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRSP_LblSVolWrite")),
										new RJHurSmallLabel(RJHurGuide.text("PAIRSP_LblRange")),
										new RJHurSmallLabel(RJHurGuide.text("PAIRSP_LblSusMode")) };
			break;
		case RESYNC_RANPRI_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblRange")),
										new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblPriority")) };
			break;
		case RESYNC_RCU_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblRCU")),
										new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblResMode")) };
			break;
		case RESYNC_PATH_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblPath")) };
			break;
		case RESYNC_JNLCTRL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblJNLCtrl")) };
			break;
		case RESYNC_SUSCOND_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblSusCnd")) };
			break;
		case RESYNC_JNLFULL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblJNLFull")) };
			break;
		case RESYNC_MJNLFAIL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblMJNLFail")) };
			break;
		case RESYNC_RJNLFAIL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRRS_LblRJNLFail")) };
			break;
		case FILTER_PORT_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblPort")) };
			break;
		case FILTER_HSTGRP_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblHostGrp")) };
			break;
		case FILTER_CU_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblCU")) };
			break;
		case FILTER_JNLGRP_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblJNLGrp")) };
			break;
		case FILTER_MIRROR_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblMirror")) };
			break;
		case FILTER_PSVOL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblPVOLSVOL")) };
			break;
		case FILTER_STATUS_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblStatus")) };
			break;
		case SYSOPT_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("SYSOP_LblInitCopy")) };
			break;
		case CLPROPT_CLPR_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblClpr")) };
			break;
		case CLPROPT_MJNL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblMJLCache")) };
			break;
		case CLPROPT_STHRE_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblStAsynJL")),
										new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblStSynJL")) };
			// The second caption is built but hidden; GridLayout still gives it a cell, and a
			// caller can show it later through getAllLabel.
			lableSelect[1].setVisible(false);
			break;
		case CLPROPT_ETHRE_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblEdAsynJL")),
										new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblEdSynJL")) };
			break;
		case CLPROPT_RJNL_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CLPROP_LblRJLCache")) };
			break;
		case RESYNC_ERRLBL_ITEM:
			// RESYNC_ERRLBL_ITEM and PAIROPT_ERRLV_ITEM produce the same caption text, as do the
			// two CFW codes.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("ErrorLevel")) };
			break;
		case RESYNC_CFW_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CFW")) };
			break;
		case FILTER_CLPR_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRTAB_CLPR")) };
			break;
		case FILTER_SUBSTATUS_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblSubStatus")) };
			break;
		case PAIROPT_ERRLV_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("ErrorLevel")) };
			break;
		case PAIROPT_CFW_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("CFW")) };
			break;
		case FILTER_INTEXT_ITEM:
			lableSelect = new JLabel[]{ new RJHurSmallLabel(RJHurGuide.text("PAIRFI_LblIntExt")) };
			break;
		case ADD_UC_PATH:
			// The first cell has empty text and is hidden just below, so it only reserves grid
			// space ahead of the two path captions.
			lableSelect = new JLabel[]{ new RJHurSmallLabel(""),
										new RJHurSmallLabel(RJHurGuide.text("JNLADDUC_LblUCPath1")),
										new RJHurSmallLabel(RJHurGuide.text("JNLADDUC_LblUCPath2")) };
			lableSelect[0].setVisible(false);
			break;
		// Unlisted codes fall through with no labels.
		default:
			break;
		}
		
		return lableSelect;
	}
	
	// all of label
	public JLabel[] getAllLabel()
	{
		// Returns the stored array itself, so changes to its labels show in the panel; it is null
		// for an unknown type code.
		return pnlAll;
	}
}
