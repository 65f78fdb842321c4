/*
 * Holds one function entry of a user: its number, name, detail and permission, with an RJAccModify
 * that tracks whether the permission changed from its initial value. Its icon is an RJAccChgIcon
 * whose opacity follows getEditable, which asks the owning user element. setUserElement must
 * therefore be called before the icon is painted.
 */
package lanvivan.client.account;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.com.RJcElement;

public class RJAccFuncElement extends RJcElement implements RJAccGuideDef,RJAccIconUseInf{

	private int no;
	private String detail;
	private String initPermission = null;
	private String permission = null;	//※＊＊＊今回のプロジェクトではA,V以外なし文字列型
	protected RJAccModify modify = new RJAccModify();

	private RJAccUserElement userelement;
	Icon icon = null;
	

	public RJAccFuncElement(int no,String name, String detail,String permission, Icon iconDB) {
		super(name);
		this.no = no;
		this.detail = detail;
		this.permission = permission;
		this.initPermission = permission;
		// setIcon casts the given icon to ImageIcon, so any other Icon type fails here.
		setIcon(iconDB);
		// Links the modify tracker back to this element.
		modify.setFuncElement(this);
	}

	public int getNo() 
	{
		return no;
	}

	public String getDetial() 
	{
		return detail;
	}

	public String getPermission() 
	{
				
		return permission;
	}
	
	public void setPermission(String permission)
	{
		this.permission = permission;
		modify.setModify(permission != initPermission);
	}
		
	public RJAccModify getModify()
	{
		return modify;
	}
	
	/**
	 * Equality and ordering both use toString, which gives name/detail. Two entries with the same
	 * name and detail are equal whatever their number or permission.
	 */
	public boolean equals(Object o)
	{
		boolean bRtn = false;

		if (o instanceof RJAccFuncElement)
		{	
			bRtn = this.toString().equals(o.toString());
		}
		
		return bRtn;
	}
	public int compareTo(Object o)
	{
		int iRtn = 1;
		
		if (o instanceof RJAccFuncElement)
		{	
			iRtn = this.toString().compareTo(o.toString());
		}
		
		return iRtn;
	}
	
	public String toString()
	{
		return name + "/" + detail;
	}
	

	/**
	 * プライベートメンバーの設定
	 * 
	 */	 
	 public void setUserElement(RJAccUserElement uElement){
	 	userelement = uElement;
	 }

	public boolean getEditable(){
		return userelement.getFuncEditable();
	}
	
	public void setIcon(Icon vicon) {
		ImageIcon imageIcon = (ImageIcon) vicon;
		RJAccChgIcon Chgicon = new RJAccChgIcon(imageIcon.getImage());
		Chgicon.setObj(this);
		// Fixed 12 by 12 size from RJAccDef, whatever the image's own size.
		Chgicon.setIconWidth(RJAccDef.funcIcon_Width);
		Chgicon.setIconHeight(RJAccDef.funcIcon_Height);
		icon = Chgicon;
	}
	public Icon getIcon(){
		return icon;	
	}

	/**
	 * Draws the image at a fixed 12 by 12 size, with the same 40% fading as RJAccChgIcon when its
	 * element is not editable.
	 */
	protected static class FuncIcon extends ImageIcon {

		private final static int w = 12;
		private final static int h = 12;
		
		private final RJAccFuncElement element;
		
		public FuncIcon(RJAccFuncElement e, Image image) {
			super(image);
			element = e;
		}
		
		public void paintIcon(Component c, Graphics g, int x, int y) {

			float blend = 1.0f ;
			if(!element.getEditable()){
				blend = 0.4f ;			
			}
			AlphaComposite ac=AlphaComposite.getInstance(AlphaComposite.SRC_OVER, blend);
			Graphics2D g2 = (Graphics2D)g;
			g2.setComposite(ac);

			g2.drawImage(getImage(),x,y,w,h,c);

			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));

		}
		public int getIconWidth(){
			return w;
		}
		public int getIconHeight(){
			return h;
		}
		
	}
}
