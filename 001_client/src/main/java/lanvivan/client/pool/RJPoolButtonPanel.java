/*
 * Transparent panel holding one RJcButton built from the key Pool/AddBtn in its center, with icon
 * 3 from RJPoolIconTable painted across the panel behind it.
 */
package lanvivan.client.pool;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcPanel;

public class RJPoolButtonPanel extends RJcPanel implements RJPoolGuideDef
{	
	private Image image		= null;
	private RJcButton button;

	public RJPoolButtonPanel()
	{
		super();
		setLayout(new BorderLayout());
		setOpaque(false);
		// The image is read once here and reused on every repaint; the cast requires getIcon to
		// return an ImageIcon.
		image	= ((ImageIcon)RJPoolIconTable.getIcon(3)).getImage();

		button	= new RJcButton("Pool/AddBtn");
		button.setMargin(new Insets(2, 8, 2, 8));
		add(button,BorderLayout.CENTER);
	}
	

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int x	= this.getWidth();
		int y	= this.getHeight();
		int h	= image.getHeight(null);
		int w	= image.getWidth(null);
		// stretch the image over the whole panel, mirrored horizontally
		g.drawImage(image,x,y,0,0,0,h,w,0,null);
	}
	
	public RJcButton getButton(){ return button; }

	/**
	 * Fixed insets of 12, 48, 4 and 48 pixels around the centered button.
	 */
	public Insets getInsets(){ return new Insets(12,48,4,48); }
}
