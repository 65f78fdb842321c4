/*
 * One row of status text; the dialog reads only sTable1 and sTable2.
 */
package lanvivan.client.port;

public class RJPortEndStatusDataInf
{
	public String sTable1;		
	public String sTable2;		
	public String sTable3;	
	public String sTable4;	
}
