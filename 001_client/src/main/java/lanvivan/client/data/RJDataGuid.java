/*
 * A mutable pair of a window name and an index; the name starts as an empty string and the index
 * as 0.
 */
package lanvivan.client.data;

public class RJDataGuid{
	String m_WnddName	= "";
	int m_Index;

    public RJDataGuid(){
    }

	public void setWndName(String name){
		m_WnddName			= name;
	}

	public void setWndIndex(int index){
		m_Index				= index;
	}

	public String getWndName(){
		return m_WnddName;
	}

	public int  getWndIndex(){
		return m_Index;
	}
}
