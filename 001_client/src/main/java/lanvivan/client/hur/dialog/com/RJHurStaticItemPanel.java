/*
 * Panel that shows one text item in a single label at the WEST position, with a fixed height of 24
 * pixels and insets of 8 pixels on the left and 4 on the right; setText changes the label's text.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurMacro;

public class RJHurStaticItemPanel extends RJHurBaseStaticPanel implements RJHurMacro
{
	private static final String CLASSNAME = "RJHurStaticItemPanel";
	
	/*
	 * Component
	 */
	private RJHurBaseLabel m_lblItem = null;
	
	
	/***************************************************************
	 * <<Constructor>>
	 * 
	 * RJHurStaticItemPanel
	 * 
	 **************************************************************/
	public RJHurStaticItemPanel(String item)
	{
		super();
		initInstance(item);
	}
	
	private void initInstance(String item)
	{
		m_lblItem = new RJHurBaseLabel(item);
		Dimension dim = m_lblItem.getPreferredSize();
		// Only the height is fixed; the width comes from the text given at construction and does
		// not change when setText supplies longer text later.
		dim.height = 24;
		m_lblItem.setPreferredSize(dim);
		m_lblItem.setFont(RJComFont.itemFont);
		add(m_lblItem, BorderLayout.WEST);
	}
	
	public Insets getInsets()
	{
		// A new Insets object is returned on each call, so callers that change it do not affect
		// the panel.
		return new Insets(0, 8, 0, 4);
	}
	
	public void setText(String item)
	{
		m_lblItem.setText(item);
	}
}
