/*
 * Draws an image icon at 40% opacity when its linked object reports it is not editable, and at
 * full opacity otherwise. setObj must be called before painting, because paintIcon reads obj.
 */
package lanvivan.client.account;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

public class RJAccChgIcon extends ImageIcon {
	private int w = 0;
	private int h = 0;
	private RJAccIconUseInf obj; 
	
	public RJAccChgIcon(Image image) {
		super(image);
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {

		float blend = 1.0f ;
		if(!obj.getEditable()){
			blend = 0.4f ;			
		}
		AlphaComposite ac=AlphaComposite.getInstance(AlphaComposite.SRC_OVER, blend);
		Graphics2D g2 = (Graphics2D)g;
		g2.setComposite(ac);

		g2.drawImage(getImage(),x,y,getIconWidth(),getIconHeight(),c);

		// Restores an opaque composite so that later painting with the same Graphics is not faded.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));

	}
	/**
	 * A width or height of 0, the default, falls back to the image's own size.
	 */
	public int getIconWidth(){
		int width = w;
		if(width == 0) width = super.getIconWidth();
		return width;
	}
	public int getIconHeight(){
		int height = h;
		if(height == 0) height = super.getIconHeight();
		return height;
	}
	public void setIconWidth(int width){
		w = width;
	}
	public void setIconHeight(int height){
		h = height;
	}

	public void setObj(RJAccIconUseInf func){
		obj= func;
	}
}
