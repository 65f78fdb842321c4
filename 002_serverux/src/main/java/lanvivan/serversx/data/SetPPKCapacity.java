package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Sets the licensed capacities of the program products listed.
 */
public class SetPPKCapacity implements Serializable {
	public PPKsetCapaClass ppksetcapa[];
}
