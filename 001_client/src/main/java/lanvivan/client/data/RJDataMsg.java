/*
 * Holds a message built for display: the text with the part ID and error code appended in
 * parentheses and with escaped line breaks turned into line feeds, the icon name, an error level,
 * and an Icon object set later. For example, msg "Disk full" with id 5 and error 12 is stored as
 * "Disk full(5 12)".
 */
package lanvivan.client.data;

import javax.swing.Icon;

public class RJDataMsg{
	
	String 		m_Msg;
	String 		m_Icon;
	Icon 		m_IconClass;
	
	int m_PartID;
	int m_error;
	int m_ErrorLevel;
	
	/**
	 * The icon name must not be null, since new String(icon) throws NullPointerException; this
	 * constructor sets the error level to 0.
	 */
	public RJDataMsg(String msg,String icon,int id,int error){
		String str= new String(msg + "(" + id + " " + error + ")");
		
		m_Msg = str;
		m_Msg = CRconv(m_Msg);
		
		m_Icon= new String(icon);
		
		m_error = error;
		m_PartID = id;
		
		m_ErrorLevel = 0;
	}
	
	public RJDataMsg(String msg,String icon,int id,int error,int errorLevel){
		String str= new String(msg + "(" + id + " " + error + ")");
		
		m_Msg = str;
		m_Msg = CRconv(m_Msg);
		
		m_Icon= new String(icon);
		
		m_error = error;
		m_PartID = id;
		
		m_ErrorLevel = errorLevel;
	}
	
	public String getMessage(){
		return m_Msg;
	}
	
	public String getIconName(){
		return m_Icon;
	}

	public Icon getIconClass(){
		return m_IconClass;
	}

	public void setIconClass(Icon IconClass){
		m_IconClass = IconClass;
	}
	
	public int getErrorCode(){
		return m_error;
	}
	
	public int getPartId(){
		return m_PartID;
	}
	
	public int getErrorLevel(){
		return m_ErrorLevel;
	}
	
	//Replaces every three-character sequence backslash, backslash, n with a line feed
	public String CRconv(String str){
		String ret="";
		String str2 = new String(str);
		String temp=new String();
		int size  = 0;
		char crcode = 0x0a;
		String conv = new String();
		boolean loopOn = true;
		// Each pass copies the text before the next match, adds a line feed and skips the three
		// matched characters, so a, two backslashes, n, b becomes a, a line feed, then b.
		while(loopOn){
			size = str2.indexOf("\\\\n");
			if(size!=-1){
				temp = new String(conv+str2.substring(0,size));
				conv = new String(temp+crcode);
				str2 = str2.substring(size+3);
			}else{
				conv = new String(conv+str2);
				loopOn=false;
			}
		}
		if(loopOn)	ret = new String(str);
		else 		ret = new String(conv);
		return ret;
	}
}
