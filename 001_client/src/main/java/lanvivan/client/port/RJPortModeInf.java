package lanvivan.client.port;

/**
 * One port row; each Color field is NO_EDIT_COLOR or MODIFY_COLOR.
 */
public class RJPortModeInf  
{
	public String 	PortName ;
	public String 	PortType ;
	public int    	PortColor ;				//information change color 
	public String 	HostSpeed ;
	public int    	HostSpeedColor ;		//information change color 
	public String 	FibreAdr ;
	public int    	FibreAdrColor ;			//information change color 
	public String 	Fabric ;
	public int    	FabricColor ;			//information change color 
	public String 	Connection ;
	public int    	ConnectionColor ;		//information change color 
	public String 	Attribute;
	/**
	 * Sixteen upper case hex digits made from the first eight WWN bytes.
	 */
	public String	WWN;					//wwn
	
	public short	PortID;
	
	public int		PortSpeed;
	public int 		SLPR;
	public String 	PortNumber;                                          
	public int      PortNumberColor;      
	
}
