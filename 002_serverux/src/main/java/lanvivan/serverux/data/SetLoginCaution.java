package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Sets the caution text shown at login.
 */
public class SetLoginCaution implements Serializable {
	public String strLoginCaution;
}
