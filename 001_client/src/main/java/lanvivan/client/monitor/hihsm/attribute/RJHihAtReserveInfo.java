/*
 * PG index that also carries a reserved count and a total LDEV count, both stored as given and
 * returned by the getters.
 */
package lanvivan.client.monitor.hihsm.attribute;

import lanvivan.serversx.data.RJiPGIndex;

  public class RJHihAtReserveInfo 		extends 	RJiPGIndex  {
private int reserve;
private int total;
public RJHihAtReserveInfo(int ifb4,int pg,int reserv,int totalLdev){
setIFB4( ifb4 );
setIPG( pg );
this.total=totalLdev;
this.reserve=reserv;
}
public int getReserve(){
return this.reserve;
}
public int getTotalLdev(){
return this.total;
}

}
