/*
 * Label with a styled look: opaque, with background and foreground colors looked up by key through
 * RJHurGuide.color, the shared label font, and an 8-pixel left text indent.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Color;

import javax.swing.BorderFactory;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurSmallLabel extends RJHurBaseLabel implements RJHurMacro
{
	// class name
	private static final String CLASSNAME = "RJHurSmallLabel";
	
	// public construct
	public RJHurSmallLabel(String stText)
	{
		super(stText);
		initInstance();
	}
	
	// initialize
	private void initInstance()
	{
		Color bgColor = RJHurGuide.color("Label_BGClr");
		Color foreColor = RJHurGuide.color("Label_FOREClr");
		
		// JLabel is not opaque by default, so without this the background color would not be
		// painted.
		setOpaque(true);
		setBackground(bgColor);
		setForeground(foreColor);
		setFont(RJComFont.labelFont);
		setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
	}
}
